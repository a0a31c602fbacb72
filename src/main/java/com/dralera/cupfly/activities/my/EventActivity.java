/*
 * Shows a paged list of event ads and opens whichever link an entry carries when it is tapped.
 * onCreate builds the views and requests the first page. Each successful response appends the
 * items to both listOfItems and the adapter, stores the last item's creation value in lastTime,
 * and sets bNextData from the page size. The scroll listener asks for the next page when the list
 * end is visible, but only if no request is pending and the last page was full. Item taps read the
 * row position from the view tag and index into listOfItems, so the two lists must stay in the
 * same order.
 */
package com.dralera.cupfly.activities.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.adapter.EventAdapter;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.AdItemDto;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.http.AdAPI;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.http.FinderAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;

import java.util.ArrayList;
import java.util.Map;

public class EventActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Page size sent with each request. The latest page's item count is checked against it to
	 * decide whether more pages exist.
	 */
	public final static int LIST_COUNT = 20;
	private ImageView backBtn;
	private ListView mEventListView;
	private EventAdapter mAdapter;
	/**
	 * Set when a page request is sent and cleared when its response or failure arrives; while it
	 * is set, the scroll listener starts no other request.
	 */
	private boolean bRequesting = false;
	/**
	 * When set, the next successful response clears listOfItems before appending the new page.
	 */
	private boolean bReloadState = false;
	/**
	 * True only after a successful page held at least LIST_COUNT items; every error path clears
	 * it, which stops scroll paging.
	 */
	private boolean bNextData = false;
	/**
	 * Created on the first successful page; the click listener indexes it by the row position
	 * stored in each view's tag.
	 */
	private ArrayList<AdItemDto> listOfItems;
	private ImageView noImageView;
	/**
	 * Creation value of the last item received, parsed as a long; it stays zero until the first
	 * non-empty page and is sent with each request.
	 */
	private long lastTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event);
		overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);
		
		initView();
		initData();
		requestEventList(false);
	}
	
	private void initView() {
		backBtn = (ImageView) findViewById(R.id.top_btn_back);
		backBtn.setOnClickListener(this);
		noImageView = (ImageView) findViewById(R.id.noEventsImageView);
		mEventListView = (ListView) findViewById(R.id.listView);
		mAdapter = new EventAdapter(mActivity, new ArrayList<AdItemDto>(), eventItemClickListener);
		mEventListView.setAdapter(mAdapter);
		mEventListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// load the next page once the end of the list is visible
				boolean loadMore = totalItemCount <= (firstVisibleItem + visibleItemCount);
				// Example: with 20 rows, first visible row 14 and 6 rows visible, 14 + 6 = 20
				// reaches the total, so a request starts if none is pending and the last page was
				// full.
				if (loadMore && !bRequesting && bNextData) {
					requestEventList(false);
				}
			}
		});
	}
	
	private void initData() {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
	}
	
	@Override
	public void onClick(View src) {
		int id = src.getId();
		switch(id) {
		case R.id.top_btn_back:
			onBackPressed();
			break;
		}
	}
	
	/**
	 * Tries the links in order: android_link opens a web view; otherwise in_link fetches a story
	 * detail and opens the cafe detail screen; otherwise out_link opens a web view. An entry whose
	 * three links are all empty does nothing.
	 */
	private View.OnClickListener eventItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int index = (Integer) view.getTag();
			AdItemDto itemAd = listOfItems.get(index);
			LogUtil.I("TAG_TEMP_DATA", "index = " + index);
			LogUtil.I("TAG_TEMP_DATA", "out_link = " + itemAd.out_link);
			LogUtil.I("TAG_TEMP_DATA", "in_link = " + itemAd.in_link);
			LogUtil.I("TAG_TEMP_DATA", "android_link = " + itemAd.android_link);
			if (!StringUtils.isEmpty(itemAd.android_link)) {
				ActivityControl.openWebView(mActivity, itemAd.android_link);
			} else if (!StringUtils.isEmpty(itemAd.in_link)) {
				FinderAPI.getInfoStoryDetail(mActivity, true, USIF.accesskey,
					itemAd.in_link, new BaseAPI.ApiMapListenerWithFailed() {	
						@Override
						public void onComplete(Map<String, Object> map) {
							APIResultDto resultBody = (APIResultDto) map.get("result");
							// This response maps its code with getCFErrorCode, while the list
							// response uses getErrorCode; a key error forces a logout.
							int ErrorCode = BaseAPI.getCFErrorCode(resultBody.error_code);
							switch (ErrorCode) {
							case BaseAPI.ERROR_FAILED:
								DialogUtils.alert(mActivity, R.string.error_network);
								break;
						
							case BaseAPI.CF_KEY_ERROR:
								forcedLogOut(true);
								break;

							case BaseAPI.CF_SUCCESS:
								// success: open the cafe detail screen
								CafeFindMapItemDto tItem = (CafeFindMapItemDto) map.get("resultDatas");
								// The image location arrives beside the item in the response map
								// and is copied onto the item before the detail screen opens.
								String image_location = (String) map.get("image_location");
								tItem.image_location = image_location;
								ActivityControl.openCafeDetailActivity(getIntent(), mActivity, -1, tItem, -1);
								break;

							default:
								break;
							}
						}
		
						@Override
						public void onFailed(AjaxStatus status) {
							DialogUtils.alert(mActivity, R.string.error_network);
						}
					});
			} else if (!StringUtils.isEmpty(itemAd.out_link)) {
				ActivityControl.openWebView(mActivity, itemAd.out_link);
			}
		}
	};
	
	private void requestEventList(boolean bReload) {
		// Reads the field into a local before sending; bReload only sets bReloadState, and the
		// stored lastTime is sent either way.
		long lastTime = this.lastTime;
		if (bReload) bReloadState = true;
		bRequesting = true;
		AdAPI.requestAdList(mActivity, USIF.accesskey, lastTime, false, LIST_COUNT, "4", responseEventList);
	}
	
	private BaseAPI.ApiMapListenerWithFailed responseEventList = new BaseAPI.ApiMapListenerWithFailed() {
		public void onComplete(Map<String, Object> map) {
			// Cleared first so that every outcome, including an unhandled code, lets the next
			// scroll-triggered request go out.
			bRequesting = false;
			APIResultDto resultBody = (APIResultDto) map.get("result");
			int ErrorCode = BaseAPI.getErrorCode(resultBody.error_code);
			@SuppressWarnings("unchecked")
			ArrayList<AdItemDto> itemList;
			switch (ErrorCode) {
			case BaseAPI.WRONG_ACCESS_KEY:
				bNextData = false;
				break;
			
			case BaseAPI.EMPTY_ACCESS_KEY:
				bNextData = false;
				break;
			case BaseAPI.ERROR_FAILED:
				bNextData = false;
				DialogUtils.alert(mActivity, R.string.error_network);
				break;
			case BaseAPI.SUCCESS:
				if (listOfItems == null) {
					listOfItems = new ArrayList<AdItemDto>();
				}
				if (bReloadState) {
					listOfItems.clear();
					bReloadState = false;
				}
				itemList = (ArrayList<AdItemDto>) map.get("array_list");
				if (itemList != null) {
					for (int i=0; i<itemList.size(); i++) {
						AdItemDto itemAd = itemList.get(i);
						listOfItems.add(itemAd);
					}
				}
				if (itemList.size() > 0) {
					// The last item's creation string becomes lastTime; Long.valueOf throws if it
					// is not a decimal number. An empty page leaves lastTime unchanged.
					lastTime = Long.valueOf(itemList.get(itemList.size()-1).creation);
					LogUtil.I("last_time = " + lastTime);
				}						
				if (listOfItems.size() > 0) {
					// More pages are expected only while the latest page holds LIST_COUNT items.
					if (itemList.size() >= LIST_COUNT) {
						bNextData = true;
					} else {
						bNextData = false;
					}
					// Only the new page goes to the adapter, which already holds the earlier
					// pages.
					mAdapter.addAll(itemList);
					mAdapter.notifyDataSetChanged();
				} else {
					bNextData = false;
				}
				
				// The placeholder image shows only while the adapter has no rows.
				if (mAdapter.getCount() > 0) {
					noImageView.setVisibility(View.GONE);
				} else {
					noImageView.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		}
	
		public void onFailed(AjaxStatus status) {
			// A transport failure clears bNextData, so scrolling to the end no longer requests
			// pages.
			bNextData = false;
			bRequesting = false;
			DialogUtils.alert(mActivity, R.string.error_network);
		}
	};
}
