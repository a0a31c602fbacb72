/*
 * Base tab pager adapter that serves each page's fragment, title, on and off icons and action bar
 * view from a list of FragmentTabMenuItemDto. The constructor calls setFragmentAndTab, which here
 * only creates an empty list, so a subclass overrides it to fill menuDtos. That override runs
 * during super construction, before the subclass's own field initializers.
 */
package com.dralera.cupfly.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.FragmentTabMenuItemDto;

import java.util.ArrayList;

public class TabsPagerAdapterBase extends FragmentPagerAdapter implements IBaseTabsPagerAdapter {
    protected ArrayList<FragmentTabMenuItemDto> menuDtos ;
    protected BaseActivity mActivity;
    public TabsPagerAdapterBase(FragmentManager fm, BaseActivity mParent) {
        super(fm);
        setFragmentAndTab(mParent);
    }
    protected void setFragmentAndTab(BaseActivity mParent) {
        menuDtos = new ArrayList<FragmentTabMenuItemDto>();
    }
    @Override
    public Fragment getItem(int position) {
        // fragClass must already hold a Fragment instance, or the cast throws ClassCastException;
        // FragmentPagerAdapter calls this only when the manager holds no fragment for the
        // position.
        return (Fragment) menuDtos.get(position).fragClass;
    }
    /**
     * An overload that reads the stored view for a position; mInflater is not used.
     */
    public View getActionBar (LayoutInflater mInflater, int position) {
        return menuDtos.get(position).actionbar;
    }
    @Override
    public String getTabTitle(int position) {
        return menuDtos.get(position).title;
    }
    @Override
    public int getTabIconOff(int position) {
        return menuDtos.get(position).icon_off;
    }

    @Override
    public int getTabIconOn(int position) {
        return menuDtos.get(position).icon_on;
    }
    @Override
    public int getCount() {
        return menuDtos.size();
    }
    /**
     * The interface version returns null; only the per-position overload above reads the dto.
     */
    @Override
    public View getActionBar(BaseActivity mParent) {
        return null;
    }
}
