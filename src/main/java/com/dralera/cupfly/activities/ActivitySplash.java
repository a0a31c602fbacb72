/*
 * Shows an animated logo, then one second later refreshes the stored user's data from the server
 * and checks the app version before opening the home screen. initData picks one of two refresh
 * paths, and both lead into checkVersion on success. Key errors log the user out, and network
 * errors show an alert that closes every activity. checkVersion turns each dotted version into one
 * integer with versionNumber, so a plain integer comparison chooses between a forced update, an
 * optional update and going straight home.
 */
package com.dralera.cupfly.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.UserInfoDto;
import com.dralera.cupfly.http.AccountAPI;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.GeneralUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Map;

public class ActivitySplash extends BaseActivity implements View.OnClickListener {
	private SimpleDraweeView login_img_logo;
	
	/**
	 * Left empty so the back key does nothing on the splash screen.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		setLayout();
		// Runs initData one second after onCreate on mHandler, which BaseActivity.onCreate has
		// already created by the time super returns. The delay also outlasts the 500 ms window in
		// which BaseActivity ignores startActivity and back presses.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				initData();
			}
		}, 1000);
		GeneralUtils.getAppKeyHash(mApp.getApplicationContext());
	}
	
	@Override
	public void onClick(View view) {
	
	}
	
	private void setLayout() {
		login_img_logo = (SimpleDraweeView) findViewById(R.id.login_img_logo);
		// Passes the drawable's resource id as the path of a res-scheme URI so Fresco loads the
		// bundled logo; auto-play starts it if the image is animated.
		Uri uri = new Uri.Builder().scheme("res")
		                           .path(String.valueOf(R.drawable.login_img_logo))
				                 .build();
		
		DraweeController controller = Fresco.newDraweeControllerBuilder()
		                                    .setUri(uri)
		                                    .setAutoPlayAnimations(true)
		                                    .build();
		
		login_img_logo.setController(controller);
	}
	
	private void initData() {
		// A key that is non-empty and not the literal "firstofall" goes through
		// GeneralUtils.initUserData; an empty key or that literal asks the server for user info
		// directly.
		if(!USIF.accesskey.equals("firstofall") && !StringUtils.isEmpty(USIF.accesskey)){
			initUserData();
		} else {
			AccountAPI.requestGetUserInfo(
					mApp.getApplicationContext(),
					false,
					USIF.accesskey,
					new BaseAPI.ApiMapListenerWithFailed() {
						@Override
						public void onComplete(Map<String, Object> map) {
							APIResultDto apiResultDto = (APIResultDto) map.get("result");
							int error_code = BaseAPI.getErrorCode(apiResultDto.error_code);
							// Any code other than the four handled falls through with no action
							// and leaves the splash screen in place; a failed request ends in
							// forcedFinish(true).
							switch (error_code) {
							case BaseAPI.SUCCESS:
								
								UserInfoDto userInfoDto = (UserInfoDto) map.get("accountResultDto");
								GeneralUtils.checkDtoData("USER_INFO_FLOW", userInfoDto);
								AppSharedData.setUserInfo(mApp.getApplicationContext(), userInfoDto);
								
								checkVersion();
								
								break;
							case BaseAPI.WRONG_ACCESS_KEY:
								// A wrong key logs out after an alert, while an empty key goes to
								// login at once without one.
								forcedLogOut();
								break;
							case BaseAPI.EMPTY_ACCESS_KEY:
								forcedLogOut(false);
								break;
							case BaseAPI.ERROR_FAILED:
								forcedFinish(true);
								break;
							}
						}
						
						@Override
						public void onFailed(AjaxStatus status) {
							forcedFinish(true);
						}
					});
		}
	}
	
	/**
	 * Refreshes data for an already stored key and maps its status onto the same outcomes as the
	 * direct request; with no ERROR_FAILED case here, only onFailed shows the network alert.
	 */
	private void initUserData() {
		GeneralUtils.initUserData (
				mApp.getApplicationContext(),
				false,
				USIF.accesskey,
				new GeneralUtils.InitDataCallbackListener() {
					
					@Override
					public void onComplete(int status) {
						switch (status) {
						case BaseAPI.SUCCESS:
							checkVersion();
							break;
						case BaseAPI.WRONG_ACCESS_KEY:
							forcedLogOut();
							break;
						case BaseAPI.EMPTY_ACCESS_KEY:
							forcedLogOut(false);
							break;
						}
					}
					
					@Override
					public void onFailed(AjaxStatus ajaxStatus) {
						forcedFinish(true);
					}
				});
	}
	
	/**
	 * Asks the server for the latest and minimum Android versions; if that request itself fails,
	 * the user is sent home anyway.
	 */
	private void checkVersion() {
		BaseAPI.checkupdateversion(
				mApp.getApplicationContext(),
				false,
				USIF.accesskey,
				new BaseAPI.ApiMapListenerWithFailed () {
					@Override
					public void onFailed(AjaxStatus ajaxStatus) {
						ActivityControl.openHomeActivity(getIntent(), mActivity);
						overridePendingTransition(0, R.anim.anim_slow_fade_out);
					}
					
					@Override
					public void onComplete(Map<String, Object> map) {
						APIResultDto apiResultDto = (APIResultDto) map.get("result");
						int error_code = BaseAPI.getErrorCode(apiResultDto.error_code);
						switch (error_code) {
						case BaseAPI.SUCCESS:
							
							String nowVersion = GeneralUtils.getAppVersion(mApp.getApplicationContext());
							String finalVersion = (String) map.get("android_app_version");
							String minVersion = (String) map.get("android_app_min_version");
							
							// Each version becomes one integer part by part, e.g. "1.2.10" gives
							// 1002010. Each version must be digits and dots only.
							int intNowVersion   = versionNumber(nowVersion);
							int intFinalVersion = versionNumber(finalVersion);
							int intMinVersion   = versionNumber(minVersion);
							
							LogUtil.I("현재버전 ====> " + nowVersion + " - " + intNowVersion);
							LogUtil.I("미니멈버전 ====> " + minVersion + " - " + intMinVersion);
							LogUtil.I("최종버전 ====> " + finalVersion + " - " + intFinalVersion);
							
							// Example: running 1.2.0 (1002000) with minimum 1.3.0 (1003000) forces
							// the update; with minimum 1.1.0 but latest 1.2.5 (1002005) the
							// optional dialog appears; otherwise home opens.
							if(intNowVersion < intMinVersion) {
								// 강제 업데이트
								DialogUtils.alert (
										mActivity,
										getResources().getString(R.string.alert_forced_update),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												// Opens the app's store listing with a view intent,
												// then finishes every activity;
												// BaseActivity.startActivity drops view intents
												// while isLongclicked is set.
												Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dralera.cupfly"));
												startActivity(policyIntent);
												mApp.finishAll();
											}
										});
							} else if(intNowVersion < intFinalVersion) {
								// 노말 업데이트
								DialogUtils.confirm (mActivity,
										getResources().getString(R.string.confirm_normal_update), new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dralera.cupfly"));
												startActivity(policyIntent);
												mApp.finishAll();
											}
										}, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												ActivityControl.openHomeActivity(getIntent(), mActivity);
												overridePendingTransition(0, R.anim.anim_slow_fade_out);
											}
										});
							} else {
								ActivityControl.openHomeActivity(getIntent(), mActivity);
								overridePendingTransition(0, R.anim.anim_slow_fade_out);
							}
							break;
						case BaseAPI.WRONG_ACCESS_KEY:
							forcedLogOut();
							break;
						case BaseAPI.EMPTY_ACCESS_KEY:
							forcedLogOut(false);
							break;
						case BaseAPI.ERROR_FAILED:
							forcedFinish(true);
							break;
						}
					}
				});
	}

	/** Up to three dotted parts, each worth a thousand of the next: "1.2.10" gives 1002010. */
	private static int versionNumber(String version) {
		String[] parts = version.split("\\.");
		int number = 0;
		for (int i = 0; i < 3; i++) {
			number = number * 1000 + (i < parts.length ? Integer.valueOf(parts[i]) : 0);
		}
		return number;
	}
}
