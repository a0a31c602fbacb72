/*
 * Contract a host activity uses to drive a fragment: loading, scrolling, results and back.
 */
package com.dralera.cupfly.activities;

import android.content.Intent;

public interface IBaseFragment {
	void initFragmentData();
	void moveScrollToTop();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	boolean onBackPressed();
}
