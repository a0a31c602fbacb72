/*
 * Base for the app's activities: it registers each one with the application's activity list and
 * loads the stored user info and data address into USIF and DATA_IP on create and on each resume.
 * It also supplies a shared Handler, inflater, toast and display metrics. For 500 ms after
 * onCreate, transitionEnd is false and both startActivity and onBackPressed do nothing. A detached
 * copy of the splash layout serves as a cover that setBackgroundAction lays over the content and
 * setForegroundActon fades out.
 */
package com.dralera.cupfly.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dralera.cupfly.BaseApplication;
import com.dralera.cupfly.R;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.dto.UserInfoDto;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.GeneralUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.RecycleUtils;
import com.dralera.cupfly.utils.StringUtils;

@SuppressLint("InflateParams")
public class BaseActivity extends FragmentActivity {
	public static final String TAG = "BaseActivity";
	
	/**
	 * 기기 고유 DPI 값을 담는 변수
	 */
	public static int DENSITY = -1;
	
	/**
	 * Pixel heights per density bucket, each about 25 scaled by the density, e.g. 1.5 × 25 = 37.5,
	 * rounded to 38 for high density.
	 */
	private static final int LOW_DPI_STATUS_BAR_HEIGHT = 19;
	private static final int MEDIUM_DPI_STATUS_BAR_HEIGHT = 25;
	private static final int HIGH_DPI_STATUS_BAR_HEIGHT = 38;
	
	/**
	 * ApplicationContext를 담고 있는 클래스<br>
	 * 필요할 때 {@link BaseActivity#mApp} 변수를 통해 ApplicationContext에 접근할 수 있다
	 */
	public BaseApplication mApp;
	
	public LayoutInflater mInflater;
	
	/**
	 * BaseActivity 의 인스턴스를 담는 변수
	 */
	protected BaseActivity mActivity;
	
	/**
	 * DisPlay 정보를 담는 변수
	 */
	public DisplayMetrics mDisplayMetrics;
	
	/**
	 * 메시지 전달과 처리를 위한 공통 Handler
	 */
	public Handler mHandler;
	
	/**
	 * Softkeboard Handler Class
	 */
	protected InputMethodManager mSoftKeyboard;
	
	/**
	 * Toast 형태의 메세지를 위한 클래스.
	 */
	protected Toast mToast;
	
	/**
	 * While true, startActivity drops ACTION_VIEW intents; reset in onCreate and after each start
	 * attempt that passes the transition gate.
	 */
	protected boolean isLongclicked;
	
	protected int keyboardHeight;
	
	/**
	 * User info read from shared storage by setBaseInfo; forcedLogOut sets it to null.
	 */
	public UserInfoDto USIF;
	
	/**
	 * 통신서버의 데이터 주소를 담을 변수
	 */
	public String DATA_IP;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 저장된 상태로 다시 생성되면 잠시 후 ActivitySplash 부터 앱을 다시 시작하고 현재 프로세스를 종료한다.
		if(savedInstanceState != null) {
			Intent mStartActivity = new Intent(getApplicationContext(), ActivitySplash.class);
			// FLAG_CANCEL_CURRENT replaces any pending intent held under this request code, and
			// the RTC alarm fires 100 ms later. System.exit ends the process before
			// super.onCreate, so nothing below runs on this path.
			int mPendingIntentId = 123456;
			PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
			mgr.set(AlarmManager.RTC, System.currentTimeMillis()+100, mPendingIntent);
			System.exit(0);
		}

		isLongclicked = false;
		StrictMode.enableDefaults();
		super.onCreate(savedInstanceState);
		// mApp must be set before setBaseInfo, and handlerEvent must create mHandler before the
		// delayed task below, which subclasses such as ActivitySplash also use after
		// super.onCreate returns.
		mApp = (BaseApplication) getApplication();
		mApp.addActivity(this);
		mActivity 		= this;
		mInflater 		= LayoutInflater.from(mActivity);
		mToast 			= Toast.makeText(mActivity, "", Toast.LENGTH_SHORT);
		handlerEvent(mHandler);
		mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		
		// DENSITY is static, so the first activity created in the process fixes it for all later
		// ones.
		if (DENSITY == -1) {
			DENSITY = mDisplayMetrics.densityDpi;
		}

		mSoftKeyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		LogUtil.I("TAG_LIFE_CYCLE", getExtendedClassName() + ":onCreate ();");
		keyboardHeight = (int) GeneralUtils.DptoPixel(DENSITY, 300f);
		setBaseInfo();
		rootView = (ViewGroup) findViewById(android.R.id.content);
		// Inflated with no parent and hidden, so it stays detached until setBackgroundAction adds
		// it.
		resumeCover = mInflater.inflate(R.layout.activity_splash, null);
		resumeCover.setVisibility(View.GONE);
		// Opens the gate that startActivity and onBackPressed check, 500 ms after creation.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				transitionEnd = true;
			}
		}, 500);
	}

	private View resumeCover;
	private ViewGroup rootView;
	public boolean isPaused = false;
	public boolean transitionEnd = false;
	/**
	 * 안드로이드 statusBar 높이
	 */
	public int getStatusBarSizeOnCreate() {
		int statusBarHeight = 0;
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(mDisplayMetrics);
		// Medium density returns 25; a density of 3.0 falls to the default case and returns
		// Math.round(25 × 3.0) = 75.
		switch (mDisplayMetrics.densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			statusBarHeight = HIGH_DPI_STATUS_BAR_HEIGHT;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			statusBarHeight = MEDIUM_DPI_STATUS_BAR_HEIGHT;
			break;
		case DisplayMetrics.DENSITY_LOW:
			statusBarHeight = LOW_DPI_STATUS_BAR_HEIGHT;
			break;
		default:
			// Higher densities scale the medium height, 25dp, by the density.
			statusBarHeight = Math.round(MEDIUM_DPI_STATUS_BAR_HEIGHT * mDisplayMetrics.density);
		}

		return statusBarHeight;
	}
	
	/**
	 * BaseActivity 생성 시 Base 정보 설정하는 메서드
	 */
	public void setBaseInfo() {
		// Called from onCreate and every onResume, so values saved by another activity through
		// saveBaseInfo are picked up when this one returns to the front.
		USIF = AppSharedData.getUserInfo(mApp.getApplicationContext());
		DATA_IP = AppSharedData.getString(mApp.getApplicationContext(), "preference", "DATA_IP", "");
	}
	
	/**
	 * BaseActivity 접근 중 Base 정보 변경 후 저장하는 메서드
	 */
	public void saveBaseInfo() {
		// A null USIF or an empty DATA_IP is skipped so it never overwrites the stored value.
		if(USIF != null) {
			AppSharedData.setUserInfo(mApp.getApplicationContext(), USIF);
		}
		if(!StringUtils.isEmpty(DATA_IP)) {
			AppSharedData.put(mApp.getApplicationContext(), "preference", "DATA_IP", DATA_IP);
		}
	}
	
	/**
	 * Return getClass ().getSimpleName ()
	 */
	private String getExtendedClassName() {
		return getClass().getSimpleName();
	}
	
	@Override
	public void startActivity(Intent intent) {
		// Before transitionEnd every start request is dropped silently; afterwards an ACTION_VIEW
		// intent is dropped only while isLongclicked is true, and the flag is cleared either way.
		if(transitionEnd) {
			if (TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW) && isLongclicked) {
	
			} else {
				super.startActivity(intent);
			}
	
			LogUtil.I("TAG_LIFE_CYCLE", getExtendedClassName() + ":startActivity ();");
			isLongclicked = false;
		}
	}
	
	@Override
	protected void onResume() {
		LogUtil.I("TAG_LIFE_CYCLE", getExtendedClassName() + ":onResume ();");
		super.onResume();
		isPaused = false;
		setBaseInfo();
		mApp.setAppForeground();
	}
	
	@Override
	protected void onRestart() {
		LogUtil.I("TAG_LIFE_CYCLE", getExtendedClassName() + ":onRestart ();");
		super.onRestart();
	}
	
	@Override
	protected void onPause() {
		LogUtil.I("TAG_LIFE_CYCLE", getExtendedClassName() + ":onPause ();");
		isPaused = true;
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		LogUtil.I("TAG_LIFE_CYCLE", getExtendedClassName() + ":onStop ();");
		GeneralUtils.showBadgeOnIcon(mApp.getApplicationContext(), 0);
		// The app is marked as backgrounded only when the process has moved to the background and
		// the resume cover is hidden.
		if(GeneralUtils.isApplicationBroughtToBackground(mApp.getApplicationContext()) && resumeCover.getVisibility() == View.GONE) {
			LogUtil.I("나 백그라운드에 들어갔어요!!!!!!!!!");
			mApp.setAppBackground();
		}
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		LogUtil.I("TAG_LIFE_CYCLE", getExtendedClassName() + ":onDestroy ();");
		LogUtil.I(TAG, "onDestroy ();");
		// Releases drawables under the decor view, the Picasso cache and this activity's list
		// entry, then detaches content views before super.onDestroy; exceptions in those last two
		// steps are swallowed.
		RecycleUtils.recursiveRecycle(getWindow().getDecorView());
		if(mApp.getPicassoCache() != null) {
			mApp.getPicassoCache().clear();
		}
		mApp.removeActivity(this);
		try {
			unbindDrawables(rootView);
			super.onDestroy();
		} catch (Exception e) {
		
		}
	}
	
	@Override
	public void onBackPressed() {
		LogUtil.I("TAG_LIFE_CYCLE", getExtendedClassName() + ":onBackPressed ();");
		LogUtil.I("TAG_LIFE_CYCLE", getExtendedClassName() + ":onBackPressed ();");
		if(transitionEnd) {
			// With more than one activity on the application's list the normal back runs; from the
			// last one every activity is finished and home is reopened instead of closing the app.
			if (mApp.getStackCount() > 1) {
				super.onBackPressed();
			} else {
				mApp.finishAll();
				ActivityControl.openHomeActivity(getIntent(), mActivity);
			}
		}
	}
	
	
    /**
     * Unbind Drawables
     *
     * @param view
     * view
     *
     */
    protected void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException;
        // its children stay attached.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

	
	/**
	 * 메시지 처리를 위한 Handler 이벤트 등록.<br>
	 * 상속받는 하위 클래스에서 필요하다면 Override하여 처리.
	 */
	protected void handlerEvent(Handler handler) {
		// The handler is created only once, on the thread running onCreate, and routes every
		// message to handlerCustomWork for subclasses to override.
		if (mHandler == null) {
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					handlerCustomWork(msg);
				}
			};
		}
	}
	
	/**
	 * 사용자 정의 메시지 처리를 위한 사용자 정의 클래스<br>
	 * 상속받는 하위 클래스에서 필요하다면 Override하여 처리.
	 */
	protected void handlerCustomWork(Message msg) {
	
	}
	
	/**
	 * Soft Keyboard hide Method
	 *
	 * @param v
	 * view
	 * @param option
	 * option
	 */
	public void hideKeyboard(View v, int option) {
		mSoftKeyboard.hideSoftInputFromWindow(v.getWindowToken(), option);
	}
	
	/**
	 * Soft Keyboard show Method
	 *
	 * @param v
	 * view
	 * @param option
	 * option
	 */
	public void showKeyBoard(View v, int option) {
		mSoftKeyboard.showSoftInput(v, option);
	}

	public void forcedLogOut() {
		forcedLogOut(true);
	}

	/**
	 * 다른 기기에서 로그인하였을 경우
	 */
	
	public void forcedLogOut(boolean showAlert) {
		// Stored data and USIF are cleared before any dialog appears; both paths then finish every
		// activity and open the login screen.
		AppSharedData.clearAll(mApp.getApplicationContext());
		USIF = null;
		if(showAlert) DialogUtils.alert(mActivity, R.string.error_login_duplicate , new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				mApp.finishAll();
				ActivityControl.openLoginActivity(getIntent(), mActivity);
				overridePendingTransition(0, R.anim.anim_slow_fade_out);
			}
		});
		else {
			mApp.finishAll();
			ActivityControl.openLoginActivity(getIntent(), mActivity);
			overridePendingTransition(0, R.anim.anim_slow_fade_out);
		}
	}
	
	public void forcedFinish (final boolean quit) {
		// With quit true, dismissing the network alert finishes every activity; with false the
		// current screen stays.
		DialogUtils.alert(mActivity, R.string.error_network, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				if(quit) mApp.finishAll();
			}
		});
	}
	
	/**
	 * 앱 재개 보임 동작
	 */
	public void setBackgroundAction() {
		// The cover must not already be attached, since adding a view that has a parent throws
		// IllegalStateException; setForegroundActon removes it after fading.
		resumeCover.setVisibility(View.VISIBLE);
		resumeCover.setAlpha (1f);
		rootView.addView(resumeCover);
	}
	
	public void setForegroundActon() {
		// Acts only while the cover is showing: it waits 500 ms, fades to transparent over 1000
		// ms, then hides and removes it so setBackgroundAction can add it again.
		if(resumeCover.getVisibility() == View.VISIBLE) {
			ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(resumeCover, View.ALPHA, 1f, 0f);
			fadeAnimator.setStartDelay(500);
			fadeAnimator.setDuration(1000);
			fadeAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				
				}
				
				@Override
				public void onAnimationEnd(Animator animation) {
					try {
						resumeCover.setVisibility(View.GONE);
						rootView.removeView(resumeCover);
					} catch (Exception e) {
					
					}
				}
				
				@Override
				public void onAnimationCancel(Animator animation) {
				
				}
				
				@Override
				public void onAnimationRepeat(Animator animation) {
				
				}
			});
			fadeAnimator.start();
		}
	}
}
