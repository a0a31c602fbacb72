/*
 * Describes one tab: its title, on and off icon ids, action bar view and fragment; a tab starts
 * enabled and visible.
 */
package com.dralera.cupfly.dto;

import android.view.View;

import com.dralera.cupfly.activities.IBaseFragment;

public class FragmentTabMenuItemDto extends BaseDto {
    public String title;
    public int icon_on;
    public int icon_off;
    public boolean enabled = true;
    public boolean visible = true;

    public View actionbar;
    public IBaseFragment fragClass;

}
