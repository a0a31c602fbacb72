package com.dralera.cupfly.dto;

import android.app.Activity;

import java.io.Serializable;

public class HistoryStackInfoDto extends BaseDto implements Serializable {

    /**
     * A new object starts closed, with stack_idx -1 and no activity.
     */
    public boolean is_open;
    public boolean is_same_room;
    public int stack_idx;
    public Activity activity_instance;

    public HistoryStackInfoDto() {
        is_open = false;
        is_same_room = false;
        stack_idx = -1;
        activity_instance = null;
    }
}
