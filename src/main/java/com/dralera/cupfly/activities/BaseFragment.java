package com.dralera.cupfly.activities;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the home tabs. mParent is the host activity, set in onAttach, so it is ready when a
 * subclass's onCreateView runs.
 */
public class BaseFragment extends Fragment {

	protected BaseActivity mParent;

	protected View mRootView;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mParent = (BaseActivity) context;
	}
}
