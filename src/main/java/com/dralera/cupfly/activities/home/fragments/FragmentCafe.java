/*
 * Cafe-finder tab: shows a region map whose tappable areas come from a BaseAreaInfo chosen by a
 * saved area index, plus a keyword search box and eight theme shortcut buttons. onCreateView reads
 * the saved index, then setLayout binds views and listeners before initData builds the area info
 * and lays out the map, so initData relies on setLayout having run. Tapping an area, searching or
 * pressing a shortcut opens another activity through ActivityControl. A region chosen elsewhere
 * comes back through onActivityResult with request code 63000, which rebuilds the area info and
 * stores the new index.
 */
package com.dralera.cupfly.activities.home.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.activities.BaseFragment;
import com.dralera.cupfly.activities.IBaseFragment;
import com.dralera.cupfly.activities.cafe.ActivityMapNational;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.data.finder_area.BaseAreaInfo;
import com.dralera.cupfly.dto.StoryItemDto;
import com.dralera.cupfly.manage.Constants;
import com.dralera.cupfly.utils.GeneralUtils;
import com.dralera.cupfly.utils.StringUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class FragmentCafe extends BaseFragment implements IBaseFragment, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

	/** 파인더 지역 선택 여부 체크 변수 */
	private int AREA_IDX = 0;
	private int AREA = -1;
	private int AREA_DETAIL = -1;
	private int CATEGORY = 0;
	
	private ScrollView finder_home_scroll_view;
	/** 검색 관련 */
	private EditText finder_et_home_search;
	private ImageView finder_home_btn_search;
	private ImageView finder_home_btn_report; /* 상단 제보하기 버튼 */
	private ImageView cafe_btn_24;
	private ImageView cafe_btn_reserve;
	private ImageView cafe_btn_membership;
	private ImageView cafe_btn_meeting;
	private ImageView cafe_btn_roof;
	private ImageView cafe_btn_dessert;
	private ImageView cafe_btn_brunch;
	private ImageView cafe_btn_parking;

	/** 지도 배경/ 확대 아이템들 */
	private View finder_recom_area_select;
	private ImageView finder_map_base;

	private TextView finder_area_info_text;

	/** 상단 레이아웃 */
	private ImageView settingBtn;
	private ImageView notiBtn;

	private ArrayList<StoryItemDto> adList;
	
	/** 제보하기 전용 */
	private ImageView finder_name_btn_report;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		mRootView = inflater.inflate(R.layout.fragment_cafe, container, false);

		// Loaded before initData so that the constructor for the saved region is the one picked.
		AREA_IDX = AppSharedData.getInt(mParent.mApp.getApplicationContext(), "preference", "KEY_FINDER_AREA");
		setLayout();
		initData();
		
		return mRootView;
	}

	/** 레이아웃 초기화 */
	private void setLayout() {
		settingBtn = (ImageView) mRootView.findViewById(R.id.top_btn_setting);
		settingBtn.setOnClickListener(this);

		notiBtn = (ImageView) mRootView.findViewById(R.id.top_btn_alarm);
		notiBtn.setOnClickListener(this);

		/** 지도 */
		finder_recom_area_select = mRootView.findViewById(R.id.finder_recom_area_select);
		finder_recom_area_select.setVisibility(View.VISIBLE);
		finder_recom_area_select.setOnClickListener(this);

		finder_area_info_text = (TextView) mRootView.findViewById(R.id.finder_area_info_text);

		/** 추천 지역 */
		finder_home_scroll_view = (ScrollView) mRootView.findViewById(R.id.finder_home_scroll_view);
		
		finder_et_home_search = (EditText) mRootView.findViewById(R.id.finder_et_home_search);
		finder_et_home_search.addTextChangedListener(this);
		finder_et_home_search.setOnEditorActionListener(this);
		finder_home_btn_search = (ImageView) mRootView.findViewById(R.id.finder_home_btn_search);
		finder_home_btn_search.setOnClickListener(this);

		cafe_btn_24 = (ImageView)mRootView.findViewById(R.id.cafe_btn_24);
		// All eight shortcut buttons share one listener, which takes its keyword from the clicked
		// view's tag.
		cafe_btn_24.setOnClickListener(onFinderShortcutClickListener);
		cafe_btn_reserve = (ImageView)mRootView.findViewById(R.id.cafe_btn_reserve);
		cafe_btn_reserve.setOnClickListener(onFinderShortcutClickListener);
		cafe_btn_membership = (ImageView)mRootView.findViewById(R.id.cafe_btn_membership);
		cafe_btn_membership.setOnClickListener(onFinderShortcutClickListener);
		cafe_btn_meeting = (ImageView)mRootView.findViewById(R.id.cafe_btn_meeting);
		cafe_btn_meeting.setOnClickListener(onFinderShortcutClickListener);
		cafe_btn_roof = (ImageView)mRootView.findViewById(R.id.cafe_btn_roof);
		cafe_btn_roof.setOnClickListener(onFinderShortcutClickListener);
		cafe_btn_dessert = (ImageView)mRootView.findViewById(R.id.cafe_btn_dessert);
		cafe_btn_dessert.setOnClickListener(onFinderShortcutClickListener);
		cafe_btn_brunch = (ImageView)mRootView.findViewById(R.id.cafe_btn_brunch);
		cafe_btn_brunch.setOnClickListener(onFinderShortcutClickListener);
		cafe_btn_parking = (ImageView)mRootView.findViewById(R.id.cafe_btn_parking);
		cafe_btn_parking.setOnClickListener(onFinderShortcutClickListener);
	}

	@Override
	public void initFragmentData() {

	}

	/**
	 * Built once per region: initData creates it only while it is null, so onActivityResult clears
	 * it to force a rebuild.
	 */
	private BaseAreaInfo localeInfo;

	private void initData() {
		if (localeInfo == null) {
			Constructor<?> ctor;
			// An index past the end of the class list falls back to the first entry; with three
			// classes, for example, index 5 uses entry 0.
			if(AREA_IDX < Constants.localeInfoClassList.length) {
				ctor = Constants.localeInfoClassList[AREA_IDX].getConstructors()[0];
			} else {
				ctor = Constants.localeInfoClassList[0].getConstructors()[0];
			}
			try {
				// The chosen class's first public constructor is invoked with the parent activity
				// as its single argument.
				localeInfo = (BaseAreaInfo) ctor.newInstance(mParent);
			} catch (java.lang.InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		finder_area_info_text.setText(localeInfo.NAME);
		setLocalePositionAndSize();
	}

	/**
	 * Hides every area container first and then shows and sizes only those the current localeInfo
	 * lists, so switching regions leaves no areas from the previous region visible.
	 */
	private void setLocalePositionAndSize() {
		/** 지역별 클릭 리스너 설정 */
		mRootView.findViewById(R.id.finder_map_locale_1).setVisibility(View.GONE);
		mRootView.findViewById(R.id.finder_map_locale_2).setVisibility(View.GONE);
		mRootView.findViewById(R.id.finder_map_locale_3).setVisibility(View.GONE);
		mRootView.findViewById(R.id.finder_map_locale_4).setVisibility(View.GONE);
		mRootView.findViewById(R.id.finder_map_locale_5).setVisibility(View.GONE);
		mRootView.findViewById(R.id.finder_map_locale_6).setVisibility(View.GONE);
		mRootView.findViewById(R.id.finder_map_locale_7).setVisibility(View.GONE);
		mRootView.findViewById(R.id.finder_map_locale_8).setVisibility(View.GONE);
		// Ids 9 to 21 are resolved by name at runtime, so each "finder_map_locale_N" id must exist
		// in the layout, or findViewById returns null here.
		for (int i = 9; i <= 21; i++) {
			mRootView.findViewById(getResources().getIdentifier("finder_map_locale_" + i, "id", mParent.getPackageName())).setVisibility(View.GONE);
		}

		finder_map_base = (ImageView)mRootView.findViewById(R.id.finder_map_base);
		finder_map_base.setOnClickListener(null);
		finder_map_base.setImageResource(localeInfo.getBaseMap());

		// Scales the stored area sizes to the actual screen width relative to 385 dp. For example,
		// if DptoPixel gives 1155 px on a 1080 px wide screen, prop is about 0.935, and a click
		// area 100 wide becomes round(93.5) = 94 px.
		float prop = mParent.mDisplayMetrics.widthPixels / GeneralUtils.DptoPixel(BaseActivity.DENSITY, 385.0F);
		for (int i = 0; i < localeInfo.size(); i++) {
			mRootView.findViewById(localeInfo.get(i).local_ui_container).setVisibility(View.VISIBLE);
			// A transparent background keeps the click area invisible over the base map while it
			// still receives taps.
			mRootView.findViewById(localeInfo.get(i).click_area_id).setBackgroundColor(getResources().getColor(R.color.transparent));

			FrameLayout.LayoutParams click1Params = (FrameLayout.LayoutParams) mRootView.findViewById(localeInfo.get(i).click_area_id).getLayoutParams();
			click1Params.width = Math.round(localeInfo.get(i).click_area_width * prop);
			click1Params.height = Math.round(localeInfo.get(i).click_area_height * prop);
			click1Params.leftMargin = Math.round(localeInfo.get(i).click_area_left_margin * prop);
			click1Params.topMargin = Math.round(localeInfo.get(i).click_area_top_margin * prop);
			mRootView.findViewById(localeInfo.get(i).click_area_id).setLayoutParams(click1Params);

			// The tag stores the area's index so the shared areaClickListener can tell which area
			// was tapped.
			mRootView.findViewById(localeInfo.get(i).click_area_id).setTag(i);
			mRootView.findViewById(localeInfo.get(i).click_area_id).setOnClickListener(areaClickListener);
		}

	}

	/** 아이템 선택 값 */
	private int selectedAreaPosition = -1;
	private int selectedAreaDetailPosition = 0;

	/**
	 * A blank or whitespace-only keyword does nothing; otherwise the keyboard is hidden and the
	 * theme list activity opens with the trimmed keyword.
	 */
	private void submitSearch() {
		String keyword = String.valueOf(finder_et_home_search.getText()).trim();
		if (StringUtils.isEmpty(keyword)) {

		} else {
			mParent.hideKeyboard(finder_et_home_search, 0);
			ActivityControl.openCafeListByThemeDetailActivity(mParent.getIntent(), mParent, keyword, 0);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.finder_home_btn_search:
				submitSearch();
				break;
			case R.id.top_btn_setting:
				ActivityControl.openSettingActivity(mParent.getIntent(), mParent);
				break;
			case R.id.top_btn_alarm:
				ActivityControl.openNotiActivity(mParent.getIntent(), mParent);
				break;
			case R.id.finder_recom_area_select:
				// The host activity forwards the 63000 result back here only while this fragment
				// is the one in the canvas.
				ActivityControl.openFinderMapRegionSelect(mParent.getIntent(), mParent, 63000);
				break;
		}
	}

	private View.OnClickListener areaClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View src) {
			// The index comes from the tag set in setLocalePositionAndSize.
			int tPosition = (Integer) src.getTag();
			localeInfo.get(tPosition);

			// The selection resets the detail position to 0 and redraws the map before the cafe
			// map activity opens for this region and area index.
			selectedAreaPosition = tPosition;
			selectedAreaDetailPosition = 0;
			setLocalePositionAndSize();

			ActivityControl.openCafeMapActivity(mParent.getIntent(), mParent, AREA_IDX, selectedAreaPosition);
		}
	};

	@Override
	public boolean onBackPressed() {
		// Always returning true leaves the back key to the host activity, which switches to home
		// or asks to confirm exit.
		return true;
	}

	@Override
	public void moveScrollToTop() {
		finder_home_scroll_view.scrollTo(0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 63000:
				switch (resultCode) {
					case Activity.RESULT_OK:
						// A missing extra gives region 0.
						AREA_IDX = data.getIntExtra(ActivityMapNational.EXTRA_KEY_SELECTED_REGION_IDX, 0);

						// A returned value of 100 does not select a region: the saved index is
						// restored and a search with a fixed keyword opens instead, leaving the
						// map unchanged.
						if(AREA_IDX == 100) {
							AREA_IDX = AppSharedData.getInt(mParent.mApp.getApplicationContext(), "preference", "KEY_FINDER_AREA");
							String keyword = "카페데코믹스";
							ActivityControl.openCafeListByThemeDetailActivity(mParent.getIntent(), mParent, keyword, 0);
						} else {
							selectedAreaPosition = -1;
							selectedAreaDetailPosition = 0;

							// Clearing localeInfo makes initData build the area info for the new
							// index and redraw the map. The index is then saved so the next
							// onCreateView starts on that region. Result codes other than
							// RESULT_OK are ignored.
							localeInfo = null;
							initData();

							AppSharedData.put(mParent.mApp.getApplicationContext(),
									"preference", "KEY_FINDER_AREA",
									AREA_IDX);
						}
						break;
				}
				break;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String.valueOf(finder_et_home_search.getText()).trim();
	}

	private View.OnClickListener onFinderShortcutClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View src) {
			// Each shortcut view's tag must be a String, or this cast fails; the current region
			// index is passed with a detail index of 0.
			String keyword = (String)src.getTag();
			ActivityControl.openCafeRecommandActivity(mParent.getIntent(), mParent, AREA_IDX, 0, keyword, "", "");
		}
	};

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		switch (actionId) {
			// Only the GO action on the search box submits; returning false leaves the default
			// editor handling in place.
			case EditorInfo.IME_ACTION_GO:
				if (textView.getId() == R.id.finder_et_home_search) {
					submitSearch();
				}
				return false;
		}

		return false;
	}
}
