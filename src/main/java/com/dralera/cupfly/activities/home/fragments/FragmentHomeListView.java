/*
 * Builds the home tab: a ListView whose header holds a swipeable ad banner and rows of theme and
 * region shortcuts, and whose rows are recommended cafes. onCreateView inflates the layout and
 * wires the views in setLayout. It then starts two server requests in initData, whose callbacks
 * fill the banner pager and the list adapter, and may schedule the one-time guide screen. Most
 * clicks land in one onClick switch keyed by view id; the header shortcut children instead use two
 * listeners that read their parameters from view tags. The banner click depends on adIndex and
 * adList staying aligned with the slides that showCafeAD builds.
 */
package com.dralera.cupfly.activities.home.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseFragment;
import com.dralera.cupfly.activities.IBaseFragment;
import com.dralera.cupfly.adapter.RecommendedCafeListAdapter;
import com.dralera.cupfly.adapter.SlidingImageAdapter;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.AdItemDto;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.dto.ItemStoryRowDto;
import com.dralera.cupfly.dto.RecommendedCafeItemDto;
import com.dralera.cupfly.dto.SlidingImageItemDto;
import com.dralera.cupfly.http.AdAPI;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.http.FinderAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class FragmentHomeListView extends BaseFragment implements IBaseFragment, View.OnClickListener {
	/**
	 * Passed as the item count argument of the ad list request.
	 */
	private static final int AD_LIST_COUNT = 10;
	private static final int RECOMMENDED_LIST_COUNT = 10;

	private View mRootView;

	private Picasso dPicasso;

	private ImageView settingBtn;
	private ImageView notiBtn;
	
	private View mHeaderView;

	private View cafe_list_available;
	private LinearLayout list_available_cafe;
	private LinearLayout list_them_cafe;

	private View cafe_list_theme;
	private View cafe_list_recommended;

	private ListView mListView;
	private RecommendedCafeListAdapter mAdapter;
	
	private LinearLayout cafe_list_recommended_list;
	
	private ViewPager mViewPager;
	private SlidingImageAdapter mViewPageAdapter;
	
	private View home_cafe_ad_container;
	private ImageView home_cafe_ad_photo;
	/**
	 * Ads from the latest successful ad response; the banner click reaches an entry through the
	 * position stored in each slide.
	 */
	private ArrayList<AdItemDto> adList = new ArrayList<AdItemDto>();
	private ImageView adBtn;
	/**
	 * Selected page of the banner pager, which is a slide index and not an adList index.
	 */
	private int adIndex;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStatus) {
		super.onCreateView(inflater, container, savedInstanceStatus);

		mRootView = inflater.inflate(R.layout.fragment_home_listview, container, false);
		dPicasso = mParent.mApp.getPicasso();
		

		// Views must exist before initData runs, because its callbacks write into the pager and
		// list adapters created in setLayout.
		setLayout();
		initData();
		
		showGuideActivity();
		return mRootView;
	}

	private void setLayout() {

			settingBtn = (ImageView) mRootView
					.findViewById(R.id.top_btn_setting);
			settingBtn.setOnClickListener(this);
			
			notiBtn = (ImageView) mRootView.findViewById(R.id.top_btn_alarm);
			notiBtn.setOnClickListener(this);

			// Inflated without a parent because it becomes the ListView header, so the banner and
			// shortcut rows scroll away with the list.
			mHeaderView = mParent.mInflater.inflate(R.layout.layout_header_home_list_view, null);
			
			home_cafe_ad_container = mHeaderView.findViewById(R.id.home_cafe_ad_container);
			adBtn = (ImageView) mHeaderView.findViewById(R.id.adBtn);
			adBtn.setOnClickListener(this);
			
			mViewPager=(ViewPager)mHeaderView.findViewById(R.id.image_slider);
			// Starts empty; showCafeAD fills it once the ad response arrives.
			mViewPageAdapter = new SlidingImageAdapter(getFragmentManager(), new ArrayList<SlidingImageItemDto>(), this);
			mViewPager.setAdapter(mViewPageAdapter);
			// A new pager starts at its first page; the kept fragment may hold an older page.
			adIndex = 0;
			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int position) {
					// The banner click reads this field to pick the slide, whose position is its
					// entry in adList.
					adIndex = position;
				}
				
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
				
				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
			
			list_them_cafe = (LinearLayout) mHeaderView.findViewById(R.id.list_them_cafe);
			// Every child of the theme row shares one listener, which uses that child's tag as the
			// search keyword.
			for(int i=0; i<list_them_cafe.getChildCount(); i++){
				View tView = list_them_cafe.getChildAt(i);
				tView.setOnClickListener(themeCafeItemClickListener);
			}
			
			cafe_list_theme = mHeaderView.findViewById(R.id.cafe_list_theme);
			cafe_list_theme.setOnClickListener(this);
			cafe_list_available = mHeaderView.findViewById(R.id.cafe_list_available);
			cafe_list_available.setOnClickListener(this);
			list_available_cafe = (LinearLayout) mHeaderView.findViewById(R.id.list_available_cafe);
			// Every region child shares one listener, which parses the region codes from that
			// child's tag.
			for(int i=0; i<list_available_cafe.getChildCount(); i++){
				list_available_cafe.getChildAt(i).setOnClickListener(availableCafeItemClickListener);
			}
			
			cafe_list_recommended = mHeaderView.findViewById(R.id.cafe_list_recommended);
			
			mListView = (ListView) mRootView.findViewById(R.id.listView);
			mAdapter = new RecommendedCafeListAdapter(mParent, new ArrayList<RecommendedCafeItemDto>(), this);
			// The header is added before setAdapter, which older ListView versions require, and it
			// takes list position 0.
			mListView.addHeaderView(mHeaderView);
			mListView.setAdapter(mAdapter);
	}
	
	private void initData() {

		{
			// The ad and recommended requests run independently, so their callbacks may arrive in
			// either order.
			AdAPI.requestAdList(mParent, mParent.USIF.accesskey, Calendar.getInstance().getTimeInMillis(), true, AD_LIST_COUNT, "1", new BaseAPI.ApiMapListenerWithFailed() {
				
				@Override
				public void onFailed(AjaxStatus status) {
					DialogUtils.alert(mParent, R.string.error_network);	
				}
				
				@Override
				public void onComplete(Map<String, Object> map) {
					APIResultDto resultBody = (APIResultDto) map.get("result");
					int error_code = BaseAPI.getCFErrorCode(resultBody.error_code);
					// Codes other than these three fall through and do nothing.
					switch(error_code) {
					case BaseAPI.CF_SUCCESS:
						// 정상적으로 데이터 요청을 완료한 경우
						
						adList.clear();
						ArrayList<AdItemDto> tList = (ArrayList<AdItemDto>) map.get("array_list");
						// adList now points at the response's own list, which showCafeAD then
						// turns into slides.
						adList = tList;
						LogUtil.I("TAG_TEMP_DATA", "adList = " + adList.size());
						showCafeAD();
						break;
					case BaseAPI.CF_KEY_ERROR:
						mParent.forcedLogOut(true);
						break;
					case BaseAPI.ERROR_FAILED:
						DialogUtils.alert(mParent, R.string.error_network);	
						break;
					}
				}
			});
		}

		{
			FinderAPI.getRecommededCafeList(mParent, false, mParent.USIF.accesskey, RECOMMENDED_LIST_COUNT, Calendar.getInstance().getTimeInMillis(), true, new BaseAPI.ApiMapListenerWithFailed() {
				
				@Override
				public void onFailed(AjaxStatus status) {
					DialogUtils.alert(mParent, R.string.error_network);	
				}
				
				@Override
				public void onComplete(Map<String, Object> map) {
					APIResultDto resultBody = (APIResultDto) map.get("result");
					int error_code = BaseAPI.getCFErrorCode(resultBody.error_code);
					switch(error_code) {
					case BaseAPI.CF_SUCCESS:
						// 정상적으로 데이터 요청을 완료한 경우
						ArrayList<RecommendedCafeItemDto> tList = (ArrayList<RecommendedCafeItemDto>) map.get("array_list");
						
						// Clearing first makes a repeated response replace the rows instead of
						// appending to them.
						mAdapter.clear();
						if(tList.size()>0) {
							mAdapter.addAll(tList);
						}
						break;
					case BaseAPI.CF_KEY_ERROR:
						mParent.forcedLogOut(true);
						break;
					case BaseAPI.ERROR_FAILED:
						DialogUtils.alert(mParent, R.string.error_network);	
						break;
					}
				}
			});
		}
	}
	
	private void showGuideActivity() {
		// The stored flag is false until the guide has been scheduled once.
		Boolean bShowGuide = AppSharedData.getBoolean(mParent.mApp.getApplicationContext(), "preference", "show_guide");
		if(!bShowGuide) {
			// The flag is written before the delayed open, so views created later skip this
			// branch.
			AppSharedData.put(mParent.mApp.getApplicationContext(), "preference", "show_guide", true);
			// The guide opens 1000 ms later on the parent's handler instead of during view
			// creation.
			mParent.mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					ActivityControl.openGuideActivity(mParent.getIntent(), mParent);
				}
			}, 1000);
		}
	}

	private View.OnClickListener availableCafeItemClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			// The tag must hold two comma-separated integers. For example, "3,12" gives area 3 and
			// area_detail 12. A missing second part or non-numeric text throws before anything
			// opens.
			String tTag = (String)view.getTag();
			String[] tmpParams = tTag.split(",");
			int area = Integer.valueOf(tmpParams[0]);
			int area_detail = Integer.valueOf(tmpParams[1]);
			
			ActivityControl.openCafeByRegionDetail(mParent.getIntent(), mParent, area, area_detail);
		}
	};
	
	private View.OnClickListener themeCafeItemClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			String tKeyword = (String) view.getTag();
			// The tag string becomes the keyword; the two ids are zero and the two remaining
			// strings are empty.
			ActivityControl.openCafeRecommandActivity(mParent.getIntent(), mParent, 0, 0, tKeyword, "", "");
		}
	};
	
	@Override
	public void initFragmentData() {
	}

	/**
	 * Gives each child one third of the screen width, so 1080 px yields 360 px. One LayoutParams
	 * object, taken from the first child, is set on all children.
	 */
	private void setSampleScrollItemWidth(LinearLayout tView) {
		LinearLayout.LayoutParams tmpLP = null;
		int tItemWidth = mParent.mDisplayMetrics.widthPixels / 3;
		for (int i = 0; i < tView.getChildCount(); i++) {
			if (tmpLP == null) {
				tmpLP = (LinearLayout.LayoutParams) tView.getChildAt(i).getLayoutParams();
				tmpLP.width = tItemWidth;
			}
			tView.getChildAt(i).setLayoutParams(tmpLP);
		}

	}
	
	private void showCafeAD(){
		
		// Slides are rebuilt from scratch, so each ad response replaces the earlier banner.
		mViewPageAdapter.clear();
		
		// This loop variable shadows the adIndex field, so building slides leaves the selected
		// page unchanged.
		for(int adIndex=0; adIndex<adList.size(); adIndex++) {
			AdItemDto tAdItem = adList.get(adIndex);
			
			// Only rows of type "image" become slides, each holding its ad's index in adList. Each
			// slide URL is the ad's image_location followed by the row's imageurl.
			for(int i=0; i<tAdItem.init_message_detail.size(); i++){
				ItemStoryRowDto tRow = tAdItem.init_message_detail.get(i);
				if("image".equals(tRow.type)) {
					LogUtil.I("TAG_TEMP_DATA", "imageURL = " + tAdItem.image_location+tRow.imageurl);
					mViewPageAdapter.addItem(new SlidingImageItemDto(adIndex, tAdItem.image_location+tRow.imageurl));
				}
			}
		}
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cafe_list_available:
			
			ActivityControl.openCafeListByRegionActivity(mParent.getIntent(), mParent);
			
			break;


		case R.id.cafe_list_theme:
			
			ActivityControl.openCafeListByThemeActivity(mParent.getIntent(), mParent);
			
			break;
	
		case R.id.item_container:
			
			int tPosition = (Integer)view.getTag();
			RecommendedCafeItemDto tItem = mAdapter.getItem(tPosition);
			
			ActivityControl.openRecommendedCafeDetailActivity(mParent.getIntent(), mParent, tItem.info_story_detail);
			
			break;
			
		case R.id.banner: // 광고를 누른 경우
        	// Maps the selected page to its ad. If ad A has two image rows and ad B has one, the
        	// slides hold positions [0,0,1], so page 2 resolves to adList index 1.
        	int tAdPosition = mViewPageAdapter.getItems().get(adIndex).position;
        	// At most one link is followed; an ad with all three links empty does nothing.
        	AdItemDto tAdTarget = adList.get(tAdPosition);
        	LogUtil.I("TAG_TEMP_DATA", "tAdPosition = " + tAdPosition);
        	LogUtil.I("TAG_TEMP_DATA", "out_link = " + tAdTarget.out_link);
        	LogUtil.I("TAG_TEMP_DATA", "in_link = " + tAdTarget.in_link);
        	LogUtil.I("TAG_TEMP_DATA", "android_link = " + tAdTarget.android_link);
        	if(!StringUtils.isEmpty(tAdTarget.android_link)) { // android_link 가 있는 경우, android_link 를 열어줌
        		ActivityControl.openWebView(mParent, tAdTarget.android_link);
        	} else if(!StringUtils.isEmpty(tAdTarget.in_link)){ // in_link 값이 있는 경우 in_link 정보를 가지고 카페정보를 읽어들이고, 카페 상세페이지 보기 화면을 열어줌
        		// 카페 정보를 읽어들임
				FinderAPI.getInfoStoryDetail(mParent, true, mParent.USIF.accesskey, tAdTarget.in_link, new BaseAPI.ApiMapListenerWithFailed() {
					
					@Override
					public void onFailed(AjaxStatus status) {
						DialogUtils.alert(mParent, R.string.error_network);	
					}
					
					@Override
					public void onComplete(Map<String, Object> map) {
						APIResultDto resultBody = (APIResultDto) map.get("result");
						int error_code = BaseAPI.getCFErrorCode(resultBody.error_code);
						switch(error_code) {
						case BaseAPI.CF_SUCCESS:
							// 정상적으로 데이터 요청을 완료한 경우
							CafeFindMapItemDto tItem = (CafeFindMapItemDto)map.get("resultDatas");
							String image_location = (String) map.get("image_location");
							// The response carries the image base path separately, so it is copied
							// onto the item before the detail screen opens.
							tItem.image_location = image_location;
							ActivityControl.openCafeDetailActivity(mParent.getIntent(), mParent, -1, tItem, -1);
							break;
						case BaseAPI.CF_KEY_ERROR:
							mParent.forcedLogOut(true);
							break;
						case BaseAPI.ERROR_FAILED:
							DialogUtils.alert(mParent, R.string.error_network);	
							break;
						}
					}
				});
        	} else if(!StringUtils.isEmpty(tAdTarget.out_link)) { // out_link 값이 있는 경우 out_link 를 웹으로 열어줌
        		ActivityControl.openWebView(mParent, tAdTarget.out_link);
        	}
			
			break;
	
		case R.id.top_btn_setting:
			ActivityControl.openSettingActivity(mParent.getIntent(), mParent);
			break;

		case R.id.top_btn_alarm:
			
			ActivityControl.openNotiActivity(mParent.getIntent(), mParent);
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onBackPressed() {
		return true;
	}
	@Override
	public void moveScrollToTop() {
		// Position 0 is the header, so this returns to the top of the banner rather than to the
		// first cafe.
		mListView.setSelection(0);
	}
}
