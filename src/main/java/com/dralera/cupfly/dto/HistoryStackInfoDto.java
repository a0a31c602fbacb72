package com.dralera.cupfly.dto;

import android.app.Activity;

import java.io.Serializable;

public class HistoryStackInfoDto extends BaseDto implements Serializable {

    /**
     * Fields start at Java defaults, so stack_idx is 0 until the method below sets it to -1.
     */
    public boolean is_open;
    public boolean is_same_room;
    public int stack_idx;
    public Activity activity_instance;

    public void HistoryStackInfoDto() {
        is_open = false;
        is_same_room = false;
        stack_idx = -1;
        activity_instance = null;
    }
}
