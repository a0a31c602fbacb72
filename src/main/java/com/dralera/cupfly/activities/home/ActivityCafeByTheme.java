/*
 * Shows four rows of theme tags from the layout and opens the cafe recommendation screen for
 * whichever tag is tapped. setLayout attaches one shared listener to every direct child of each
 * row, and the listener reads the tapped view's tag as the search keyword. The top back button and
 * the system back key both close the screen with the same slide-out animation.
 */
package com.dralera.cupfly.activities.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;

public class ActivityCafeByTheme extends BaseActivity implements
		View.OnClickListener {

	private ImageView top_btn_back;

	private LinearLayout tag_row_1;
	private LinearLayout tag_row_2;
	private LinearLayout tag_row_3;
	private LinearLayout tag_row_4;

	/**
	 * Expects each tag view's tag to be a String, which is passed as the keyword with 0 and 0 as
	 * the first two values and empty strings for the last two; a tag of any other type throws
	 * ClassCastException.
	 */
	private View.OnClickListener themeCafeItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			String keyword = (String) view.getTag();

			ActivityControl.openCafeRecommandActivity(getIntent(), mActivity,
					0, 0, keyword, "", "");
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cafe_by_theme);
		overridePendingTransition(R.anim.push_left_in_fast,
				R.anim.push_left_out_half);

		setLayout();
		initData();
	}

	private void setLayout() {
		top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
		top_btn_back.setOnClickListener(this);

		tag_row_1 = (LinearLayout) findViewById(R.id.tag_row_1);
		// Each of the four rows is wired the same way, and only direct children of a row get the
		// listener, so each tag view must sit directly in its row.
		for (int i = 0; i < tag_row_1.getChildCount(); i++) {
			View tmpVIew = tag_row_1.getChildAt(i);
			tmpVIew.setOnClickListener(themeCafeItemClickListener);
		}

		tag_row_2 = (LinearLayout) findViewById(R.id.tag_row_2);
		for (int i = 0; i < tag_row_2.getChildCount(); i++) {
			View tmpVIew = tag_row_2.getChildAt(i);
			tmpVIew.setOnClickListener(themeCafeItemClickListener);
		}

		tag_row_3 = (LinearLayout) findViewById(R.id.tag_row_3);
		for (int i = 0; i < tag_row_3.getChildCount(); i++) {
			View tmpVIew = tag_row_3.getChildAt(i);
			tmpVIew.setOnClickListener(themeCafeItemClickListener);
		}
		tag_row_4 = (LinearLayout) findViewById(R.id.tag_row_4);
		for (int i = 0; i < tag_row_4.getChildCount(); i++) {
			View tmpVIew = tag_row_4.getChildAt(i);
			tmpVIew.setOnClickListener(themeCafeItemClickListener);
		}
	}

	private void initData() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_btn_back: {
			onBackPressed();
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so this transition replaces the default closing animation.
		overridePendingTransition(R.anim.push_right_in_half,
				R.anim.slide_right_out_no_fade);
	}
}
