/*
 * Hosts three tab fragments (home list, cafe, my) in one canvas and switches between them through
 * a radio group of three menu buttons. The intent extra picks the first tab. initData checks that
 * tab's radio button, which fires onCheckedChanged, which calls changeTabMenu; that replaces the
 * canvas fragment only when a different fragment class is shown. Tapping the button of the tab
 * already shown asks its fragment to scroll to top. Back presses, activity results and destroy are
 * routed to the fragments through IBaseFragment. setlayout must run before initData, because
 * openFragment uses the radio buttons.
 */
package com.dralera.cupfly.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.activities.IBaseFragment;
import com.dralera.cupfly.activities.home.fragments.FragmentCafe;
import com.dralera.cupfly.activities.home.fragments.FragmentHomeListView;
import com.dralera.cupfly.activities.home.fragments.FragmentMy;

public class ActivityHomeNoSwipe extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * Intent extra key whose int value is one of the TAB_FRAGMENT constants below; onCreate reads
	 * it with TAB_FRAGMENT_HOME as the fallback.
	 */
	public static final String EXTRA_KEY_FIRST_TAB = "extraKeyFirstTab";
	public static final int TAB_FRAGMENT_DEFAULT = -1;
	public static final int TAB_FRAGMENT_HOME = 0;
	public static final int TAB_FRAGMENT_CAFE = 1;
	public static final int TAB_FRAGMENT_MY = 2;

	/** 탭 처리를 위한 값들 */
	private int firstTab = TAB_FRAGMENT_DEFAULT;
	/**
	 * Index of the tab shown; set from firstTab in initData and updated by changeTabMenu after
	 * each replace.
	 */
	private int CURRENT_TAB = TAB_FRAGMENT_DEFAULT;

	/** 프래그먼트 매니져와 트랜잭션 */
	private FragmentManager mFragManager;
	/**
	 * A new transaction is begun for every tab switch, because a committed transaction cannot be
	 * committed again.
	 */
	private FragmentTransaction mFragTransaction;

	/** 메인 캔버스 (프래그먼트를 붙일 곳) */
	private FrameLayout fragment_canvas;
	private FrameLayout menu_container;

	/* 프래그먼트들 */
	private FragmentHomeListView fragHome;
	/**
	 * Tab fragments are created on first selection and then reused, so returning to a tab shows
	 * the same instance.
	 */
	private FragmentCafe fragCafe;
	private FragmentMy fragMy;

	private RadioGroup main_menu_asset;
	private RadioButton menu1;
	private RadioButton menu2;
	private RadioButton menu3;

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.activity_home_no_swipe);

		// A missing extra falls back to the home tab, so firstTab is not TAB_FRAGMENT_DEFAULT
		// after this line.
		firstTab = getIntent().getIntExtra(EXTRA_KEY_FIRST_TAB, TAB_FRAGMENT_HOME);

		double widthUnit = mDisplayMetrics.widthPixels / 5;

		// Views must be found first, because initData's openFragment calls setChecked on menu1 to
		// menu3.
		setlayout();
		initData();
	}

	private void setlayout() {
		mFragManager = getSupportFragmentManager();

		/** 메인 캔버스 FrameLayout :: 프래그먼트를 표시할 놈 */
		fragment_canvas = (FrameLayout) findViewById(R.id.fragment_canvas);

		/** 메뉴 컨테이너 */
		menu_container = (FrameLayout) findViewById(R.id.menu_container);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menu_container.getLayoutParams();

		/** 메인 메뉴 아이콘들을 포함하는 레이아웃 */
		main_menu_asset = (RadioGroup) findViewById(R.id.main_menu_asset);
		// Checking a button triggers onCheckedChanged, which performs the fragment switch; plain
		// clicks are handled separately in onClick.
		main_menu_asset.setOnCheckedChangeListener(this);

		menu1 = (RadioButton) findViewById(R.id.menu1);
		menu1.setOnClickListener(this);
		menu2 = (RadioButton) findViewById(R.id.menu2);
		menu2.setOnClickListener(this);
		menu3 = (RadioButton) findViewById(R.id.menu3);
		menu3.setOnClickListener(this);
	}

	public void initData() {
		/** SET DEFAULT & CURRENT TABS */
		CURRENT_TAB = firstTab;
		// Fragments are switched only through the checked-change listener, so checking the button
		// here is what shows the first fragment.
		openFragment();
	}

	/** 메인 메뉴 선택 이벤트 */
	private void changeTabMenu(int checkedId) {
		// Each case replaces the canvas fragment only when the canvas is empty or holds a
		// different class, so reselecting the shown tab adds no back-stack entry. For example,
		// with FragmentCafe shown, checking menu1 replaces it with fragHome and sets CURRENT_TAB
		// to 0.
		switch (checkedId) {
			case R.id.menu1:
				if (mFragManager.findFragmentById(R.id.fragment_canvas) == null || //
						!mFragManager.findFragmentById(R.id.fragment_canvas).getClass().equals(FragmentHomeListView.class)) {
					if (fragHome == null) {
						fragHome = new FragmentHomeListView();
					}
					mFragTransaction = mFragManager.beginTransaction();
					mFragTransaction.replace(R.id.fragment_canvas, fragHome, "fragHome");
					mFragTransaction.addToBackStack(null);
					mFragTransaction.commit();
					CURRENT_TAB = TAB_FRAGMENT_HOME;
				}
				break;
			case R.id.menu2:
				if (mFragManager.findFragmentById(R.id.fragment_canvas) == null || //
						!mFragManager.findFragmentById(R.id.fragment_canvas).getClass().equals(FragmentCafe.class)) {
					if (fragCafe == null) {
						fragCafe = new FragmentCafe();
					}

					mFragTransaction = mFragManager.beginTransaction();
					mFragTransaction.replace(R.id.fragment_canvas, fragCafe, "fragCafe");
					mFragTransaction.addToBackStack(null);
					mFragTransaction.commit();
					CURRENT_TAB = TAB_FRAGMENT_CAFE;
				}
				break;
			case R.id.menu3:
				if (mFragManager.findFragmentById(R.id.fragment_canvas) == null || //
						!mFragManager.findFragmentById(R.id.fragment_canvas).getClass().equals(FragmentMy.class)) {
					if (fragMy == null) {
						fragMy = new FragmentMy();
					}
					mFragTransaction = mFragManager.beginTransaction();
					mFragTransaction.replace(R.id.fragment_canvas, fragMy, "fragMy");
					mFragTransaction.addToBackStack(null);
					mFragTransaction.commit();
					CURRENT_TAB = TAB_FRAGMENT_MY;
				}
				break;
			default:
				break;
		}
		System.gc();
	}

	private void openFragment() {
		// Maps CURRENT_TAB to its radio button; a value outside 0 to 2 checks nothing, and the
		// canvas then stays empty.
		switch (CURRENT_TAB) {
			case TAB_FRAGMENT_HOME:
				menu1.setChecked(true);
				break;
			case TAB_FRAGMENT_CAFE:
				menu2.setChecked(true);
				break;
			case TAB_FRAGMENT_MY:
				menu3.setChecked(true);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (menu1.isChecked() && mFragManager.findFragmentById(R.id.fragment_canvas).equals(FragmentCafe.class)) {
			((IBaseFragment) mFragManager.findFragmentById(R.id.fragment_canvas)).initFragmentData();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result is forwarded only when the fragment in the canvas is of the class that handles
		// that code: 63000 is the code FragmentCafe uses for region selection, and 63002 goes to
		// the home list fragment.
		switch (requestCode) {
			case 63000:
				IBaseFragment tFragment;
				tFragment = (IBaseFragment) mFragManager.findFragmentById(R.id.fragment_canvas);
				if (tFragment != null && tFragment.getClass().equals(FragmentCafe.class)) {
					tFragment.onActivityResult(requestCode, resultCode, data);
				}
				break;
			case 63002:
				tFragment = (IBaseFragment) mFragManager.findFragmentById(R.id.fragment_canvas);
				if (tFragment != null && tFragment.getClass().equals(FragmentHomeListView.class)) {
					tFragment.onActivityResult(requestCode, resultCode, data);
				}
				break;
		}
	}

	@Override
	public void onClick(View src) {
		// Scroll to top runs only when the canvas already holds the fragment class for the clicked
		// button, that is, when the user taps the tab that is already shown.
		switch (src.getId()) {
			case R.id.menu1:
				// same action with fragHome's Scroll 2 Top
				if (menu1.isChecked()) {
					if (mFragManager.findFragmentById(R.id.fragment_canvas).getClass().equals(FragmentHomeListView.class)) {
						((IBaseFragment) mFragManager.findFragmentById(R.id.fragment_canvas)).moveScrollToTop();
					}
				}
				break;
			case R.id.menu2:
				if (menu2.isChecked()) {
					if (mFragManager.findFragmentById(R.id.fragment_canvas).getClass().equals(FragmentCafe.class)) {
						((IBaseFragment) mFragManager.findFragmentById(R.id.fragment_canvas)).moveScrollToTop();
					}
				}
				break;
			case R.id.menu3:
				if (menu3.isChecked()) {
					if (mFragManager.findFragmentById(R.id.fragment_canvas).getClass().equals(FragmentMy.class)) {
						((IBaseFragment) mFragManager.findFragmentById(R.id.fragment_canvas)).moveScrollToTop();
					}
				}
				break;
		}
	}

	/**
	 * Kept across back presses so that a second press while the toast is still on screen can be
	 * detected.
	 */
	private Toast finishConfirmToast;

	/** 뒤로 가기 키 블럭처리 */
	@Override
	public void onBackPressed() {
		// A true result from the fragment lets the activity handle the key; FragmentCafe always
		// returns true. From any other tab the press returns to home. On home, the first press
		// shows a toast, and a second press while that toast is displayed (its view still has a
		// window token) cancels it and calls finishAll.
		if (((IBaseFragment) mFragManager.findFragmentById(R.id.fragment_canvas)).onBackPressed()) {
			if (!menu1.isChecked()) {
				menu1.setChecked(true);
			} else {
				if (finishConfirmToast != null && finishConfirmToast.getView().getWindowToken() != null) {
					finishConfirmToast.cancel();
					mApp.finishAll();
				} else {
					finishConfirmToast = Toast.makeText(mActivity, R.string.message_finish, Toast.LENGTH_SHORT);
					finishConfirmToast.show();
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		// Calls each cached fragment's onDestroy directly and drops the reference before the
		// activity's own teardown.
		if (fragHome != null) {
			fragHome.onDestroy();
			fragHome = null;
		}
		if (fragCafe != null) {
			fragCafe.onDestroy();
			fragCafe = null;
		}
		if (fragMy != null) {
			fragMy.onDestroy();
			fragMy = null;
		}
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId > 0 filters out -1, which RadioGroup reports when the check is cleared.
		if (checkedId > 0) {
			switch (group.getId()) {
				case R.id.main_menu_asset:
					changeTabMenu(checkedId);
					break;
			}
		}
	}
}
