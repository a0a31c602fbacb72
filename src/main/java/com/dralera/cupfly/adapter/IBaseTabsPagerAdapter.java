/*
 * Contract for tab pager adapters: the fragment, title and off and on icon ids for each position,
 * plus an action bar view for an activity.
 */
package com.dralera.cupfly.adapter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dralera.cupfly.activities.BaseActivity;

public interface IBaseTabsPagerAdapter {
    public Fragment getItem(int position);
    public int getCount();
    public String getTabTitle(int position);
    public int getTabIconOff(int position);
    public int getTabIconOn(int position);

    public View getActionBar(BaseActivity mParent);
}
