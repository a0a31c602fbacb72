/*
 * A full-screen guide that slides up over the previous screen when it opens and slides down when
 * it closes. The close button and the back key both go through onBackPressed, so they share one
 * exit animation.
 */
package com.dralera.cupfly.activities.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;

/**
 * First-run guide over the home screen. The close button dismisses it.
 */
public class ActivityGuide extends BaseActivity implements View.OnClickListener {

	private ImageView guide_btn_close;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		overridePendingTransition(R.anim.slide_up_in_fast, R.anim.empty);

		guide_btn_close = (ImageView) findViewById(R.id.guide_btn_close);
		guide_btn_close.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.guide_btn_close:
			onBackPressed();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Set after super.onBackPressed finishes the screen: the screen below stays still while
		// this one slides down.
		overridePendingTransition(R.anim.empty, R.anim.slide_down_out_fast);
	}
}
