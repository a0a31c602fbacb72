/*
 * ViewPager adapter that builds a new FragmentSlidinImageItem for each page from a
 * SlidingImageItemDto and a shared click listener. As a FragmentStatePagerAdapter it may destroy
 * off-screen fragments and call getItem again later. The banner list is held by reference, and
 * addItem, addItems and clear each change it and then call notifyDataSetChanged.
 */
package com.dralera.cupfly.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.dralera.cupfly.activities.cafe.FragmentSlidinImageItem;
import com.dralera.cupfly.dto.SlidingImageItemDto;

import java.util.ArrayList;

public class SlidingImageAdapter extends FragmentStatePagerAdapter {
	private  ArrayList<SlidingImageItemDto> banners = new ArrayList<SlidingImageItemDto>() ;
	private View.OnClickListener itemClickListener;
	
	public SlidingImageAdapter(FragmentManager fm, ArrayList<SlidingImageItemDto> items, View.OnClickListener aLister) {
		super(fm) ;
		banners = items ;
		this.itemClickListener = aLister;
	}
	
	@Override
	public Fragment getItem(int position) {
		return new FragmentSlidinImageItem(banners.get(position), itemClickListener) ;
	}

	@Override
	public int getCount() {
		return banners.size() ;
	}
	public void addItem (SlidingImageItemDto tItem) {
		banners.add(tItem) ;
		this.notifyDataSetChanged() ;
	}
	public void addItems (ArrayList<SlidingImageItemDto> tItems) {
		banners.addAll(tItems) ;
		this.notifyDataSetChanged() ;
	}
	/**
	 * No notify here; the pager sees the shorter list only after the caller calls
	 * notifyDataSetChanged.
	 */
	public void removeItem (int position) {
		banners.remove(position) ;
	}
	/**
	 * Returns the live list, so any edits made through it change the pages directly.
	 */
	public ArrayList<SlidingImageItemDto> getItems() {
		return banners ;
	}
	
	public void clear() {
		banners.clear() ;
		this.notifyDataSetChanged() ;
	}
	
}
