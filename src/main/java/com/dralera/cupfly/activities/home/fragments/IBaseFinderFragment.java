/*
 * Declares two queries: whether the store list shows, and fragment data as ints.
 */
package com.dralera.cupfly.activities.home.fragments;

public interface IBaseFinderFragment {
	public boolean isStoreListShown();
	public int[] getFragmentData();
}
