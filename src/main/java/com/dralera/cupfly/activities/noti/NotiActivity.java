/*
 * Shows the user's notifications as a list that loads one page at a time from the server. onCreate
 * builds the views and requests the first page; after that, the scroll listener asks for the next
 * page when the bottom of the list is visible. The bRequesting flag allows only one request at a
 * time, and every branch of the response listener clears it again. The size of each returned page
 * sets bNextData. Each response appends the new items to the adapter and shows or hides the
 * empty-state image.
 */
package com.dralera.cupfly.activities.noti;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.adapter.NotiAdapter;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.ItemNoti;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

public class NotiActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Number of items asked for in each request; a response with at least this many items turns on
	 * loading the next page.
	 */
	public static final int LIST_COUNT = 20;
	private ImageView backBtn;
	private ImageView noImageView;
	private ListView mNotiListView = null;
	private NotiAdapter mAdapter = null;
	private ArrayList<ItemNoti> listOfItems = null;

	/**
	 * Creation value of the last item received, sent as the cursor for the next page; a reload
	 * sends 0 instead.
	 */
	private long lastTime = 0;
	private boolean bRequesting = false;  // 리스트 전송 중인지.
	private boolean bReloadState = false;
	private boolean bNextData = false;  // 끝까지 스크롤했을 때 다음 페이지 로드를 시킬것인지.
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noti);
		overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);
		
		initView();
		initData();
		
		requestNoticeLookup(true);
	}
	
	private void initView() {
		backBtn = (ImageView)findViewById(R.id.top_btn_back);
		backBtn.setOnClickListener(this);
		
		noImageView = (ImageView)findViewById(R.id.noDataImageView);
		
		mNotiListView = (ListView)findViewById(R.id.listView);
		
		mAdapter = new NotiAdapter(mActivity, new ArrayList<ItemNoti>(), notiItemClickListener);
		mNotiListView.setAdapter(mAdapter);
		
		mNotiListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
                // The first part is true once the last row is on screen, e.g. 20 rows with first
                // 12 and 8 visible gives 20 > 20, which is false. onScroll fires again and again,
                // so bRequesting stops a second request while one is running.
                if(totalItemCount > firstVisibleItem + visibleItemCount == false && !bRequesting && bNextData == true) {
					requestNoticeLookup(false);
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_btn_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}
	
	// 알림 리스트 클릭.
	private View.OnClickListener notiItemClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		}
	};
	
	//////////////HTTP 요청/응답 메서드들/////////////////
	private BaseAPI.ApiMapListenerWithFailed responseNoticeLookup = new BaseAPI.ApiMapListenerWithFailed() {

		@Override
		public void onFailed(AjaxStatus status) {
			// Clearing bNextData stops scrolling from requesting more, and only a later successful
			// full page sets it back.
			bNextData = false;
			bRequesting = false;
			DialogUtils.alert(mActivity, R.string.error_network);			
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onComplete(Map<String, Object> map) {
			APIResultDto resultBody = (APIResultDto) map.get("result");
			int error_code = BaseAPI.getErrorCode(resultBody.error_code);
			switch (error_code) {
			case BaseAPI.SUCCESS:
				if(listOfItems == null)
					listOfItems = new ArrayList<ItemNoti>();
				
				ArrayList<ItemNoti> itemList = (ArrayList<ItemNoti>)map.get("array_list");
				if(itemList != null) {
					for(int i=0; i < itemList.size(); i++) {
						ItemNoti itemNotice = itemList.get(i);
						listOfItems.add(itemNotice);
					}
				}
				
				if(itemList.size() > 0) {
					// The creation field of this page's last item is parsed as a long and becomes
					// the cursor for the following request.
					lastTime = Long.valueOf(itemList.get(itemList.size()-1).creation);
					LogUtil.I("last_time = " + lastTime);
				}

				if(listOfItems.size() > 0) {
					// A full page of LIST_COUNT (20) enables loading on scroll.
					// Fewer items means there is nothing more to fetch.
					if(itemList.size() >= LIST_COUNT) {
						bNextData = true;
					} else {
						bNextData = false;
					}
					// The adapter gets only this page's items, so each page is appended after the
					// rows already shown.
					mAdapter.addAll(itemList);
					mAdapter.notifyDataSetChanged();
				} else {
					bNextData = false;
				}
				
				// The empty-state image is shown only when the adapter holds no rows at all, not
				// just when this page is empty.
				if(mAdapter.getCount() > 0) {
					noImageView.setVisibility(View.GONE);
				} else {
					noImageView.setVisibility(View.VISIBLE);
				}
				
				// If this stayed true, neither scrolling nor a reload could start another request.
				bRequesting = false;
				break;
			case BaseAPI.WRONG_ACCESS_KEY:
				bNextData = false;
				bRequesting = false;
			case BaseAPI.EMPTY_ACCESS_KEY:
				bNextData = false;
				bRequesting = false;
				break;
			case BaseAPI.ERROR_FAILED:
				bNextData = false;
				bRequesting = false;
				DialogUtils.alert(mActivity, R.string.error_network);			
				break;
			default:
				// Unknown codes clear only bRequesting and leave bNextData as it was, so scrolling
				// can try again.
				bRequesting = false;
				break;
			}
		}
		
	};
	
	// 알림 조회
	private void requestNoticeLookup(boolean bReload) {
		// A call made while a request is running is dropped, not queued.
		if(!bRequesting) {
			bRequesting = true;
			// A reload starts from time 0; a scroll load continues from the last item's creation
			// value.
			long time = (bReload) ? 0 : lastTime;
			if(bReload) {
				bReloadState = true;
			}
			BaseAPI.requestNoticeLookup(mActivity, true, USIF.accesskey, LIST_COUNT, time, false, responseNoticeLookup);
		}
	}


}
