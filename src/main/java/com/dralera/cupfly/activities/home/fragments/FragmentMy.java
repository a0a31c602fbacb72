/*
 * Shows the My tab: five image buttons, each of which opens another screen through
 * ActivityControl. All five are routed through one onClick switch keyed by view id. The tab loads
 * no data, and initData, initFragmentData and moveScrollToTop all do nothing, so the screen shows
 * only its inflated layout. Back handling returns true in every case.
 */
package com.dralera.cupfly.activities.home.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseFragment;
import com.dralera.cupfly.activities.IBaseFragment;

public class FragmentMy extends BaseFragment implements IBaseFragment, View.OnClickListener {

	private View mRootView;

	private ImageView settingBtn;
	private ImageView notiBtn;
	
	private ImageView zzimBtn;
	private ImageView accountBtn;
	private ImageView eventBtn;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStatus) {
		super.onCreateView(inflater, container, savedInstanceStatus);

		mRootView = inflater.inflate(R.layout.fragment_my, container, false);

		
		setLayout();
		initData();
		return mRootView;
	}

	private void setLayout() {
			
			settingBtn = (ImageView) mRootView.findViewById(R.id.top_btn_setting);
			notiBtn = (ImageView) mRootView.findViewById(R.id.top_btn_alarm);
			
			zzimBtn = (ImageView) mRootView.findViewById(R.id.zzimBtn);
			accountBtn = (ImageView) mRootView.findViewById(R.id.accountBtn);
			eventBtn = (ImageView) mRootView.findViewById(R.id.eventBtn);
			
			// All five buttons share this fragment as their listener, so any new button also needs
			// a matching case in onClick.
			settingBtn.setOnClickListener(this);
			notiBtn.setOnClickListener(this);
			zzimBtn.setOnClickListener(this);
			accountBtn.setOnClickListener(this);
			eventBtn.setOnClickListener(this);
	}

	public void initData() {
	}
	
	@Override
	public void initFragmentData() {
	}

	@Override
	public boolean onBackPressed() {
		return true;
	}
	
	@Override
	public void moveScrollToTop() {
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.zzimBtn:
			
			ActivityControl.openZzimActivity(mParent.getIntent(), mParent);
			
			break;

		// The account button and the top setting button open the same settings screen.
		case R.id.accountBtn:
			
			ActivityControl.openSettingActivity(mParent.getIntent(), mParent);
			
			break;
			
		case R.id.eventBtn:
			
			ActivityControl.openEventActivity(mParent.getIntent(), mParent);

			break;
			
		case R.id.top_btn_setting:
			
			ActivityControl.openSettingActivity(mParent.getIntent(), mParent);

			break;

		case R.id.top_btn_alarm:
	
			ActivityControl.openNotiActivity(mParent.getIntent(), mParent);

			break;
		// Clicks from any other view do nothing.
		default:
			break;
		}
	}
}
