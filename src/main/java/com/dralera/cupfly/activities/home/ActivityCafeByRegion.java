/*
 * Shows a fixed list of region entries defined in the layout and opens the region detail screen
 * for whichever entry is tapped. setLayout attaches one shared listener to every direct child of
 * the list, and that listener reads the region codes from the tapped view's tag. The top back
 * button and the system back key both close the screen through onBackPressed, so both play the
 * same slide-out animation.
 */
package com.dralera.cupfly.activities.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;

public class ActivityCafeByRegion extends BaseActivity implements
		View.OnClickListener {

	private ImageView top_btn_back;

	private LinearLayout list_available_cafe;
	/**
	 * Expects each entry's tag to be a String of two comma-separated integers, for example "3,12"
	 * gives AREA 3 and AREA_DETAIL 12. A tag without a comma throws
	 * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
	 */
	private View.OnClickListener availableCafeItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			String tInfo = (String) view.getTag();
			String infos[] = tInfo.split(",");
			int AREA = Integer.valueOf(infos[0]);
			int AREA_DETAIL = Integer.valueOf(infos[1]);

			ActivityControl.openCafeByRegionDetail(getIntent(), mActivity, AREA,
					AREA_DETAIL);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cafe_by_region);
		overridePendingTransition(R.anim.push_left_in_fast,
				R.anim.push_left_out_half);

		setLayout();
		initData();
	}

	private void setLayout() {
		top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
		top_btn_back.setOnClickListener(this);

		list_available_cafe = (LinearLayout) findViewById(R.id.list_available_cafe);
		// Only direct children of the list get the listener, so each tappable region entry must
		// sit directly under list_available_cafe.
		for (int i = 0; i < list_available_cafe.getChildCount(); i++) {
			View tView = list_available_cafe.getChildAt(i);
			tView.setOnClickListener(availableCafeItemClickListener);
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
