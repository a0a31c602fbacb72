/*
 * Shows the user's favorite cafes in a paged grid and opens the detail screen for a tapped cell.
 * onCreate requests the first page, and onResume requests a reload starting from lastTime 0.
 * requestZzimList returns at once while bRequesting is set, so at most one request is pending.
 * Each successful response empties the adapter if a reload is pending, appends the page, advances
 * lastTime to the last item's creation value and sets bNextData from the page size.
 */
package com.dralera.cupfly.activities.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.adapter.CafeFindMapGridAdapter;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.AdItemDto;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.http.FinderAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.view.HeaderGridView;

import java.util.ArrayList;
import java.util.Map;

public class ZzimActivity extends BaseActivity implements View.OnClickListener {
	public final static int LIST_COUNT = 20;
	
	private ImageView backBtn;
	private HeaderGridView mGridView;
	private CafeFindMapGridAdapter mGridAdapter;
	/**
	 * Set in requestZzimList and cleared on every response branch and on failure; while it is set,
	 * further requests are dropped.
	 */
	private boolean bRequesting = false;
	/**
	 * Marks that the next successful response must clear the grid before adding its items.
	 */
	private boolean bReloadState = false;
	private boolean bNextData = false;
	private ArrayList<AdItemDto> listOfItems;
	private ImageView noImageView;
	/**
	 * Paging value sent with non-reload requests; a reload sends 0 instead.
	 */
	private long lastTime;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zzim);
		overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);
		
		initView();
		initData();
		requestZzimList(false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate; if the first page is still pending, the
		// bRequesting check drops this reload.
		requestZzimList(true);
	}

	private void initView() {
		backBtn = (ImageView) findViewById(R.id.top_btn_back);
		backBtn.setOnClickListener(this);
		noImageView = (ImageView) findViewById(R.id.noFavoritesImageView);
		
		mGridView = (HeaderGridView) findViewById(R.id.grid_view);
		
		// The activity itself is handed to the adapter; onClick below handles item_container views
		// by their position tag.
		mGridAdapter = new CafeFindMapGridAdapter(mActivity, new ArrayList<CafeFindMapItemDto>(), this);
		mGridView.setAdapter(mGridAdapter);
		mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// load the next page once the end of the grid is visible
				boolean loadMore = totalItemCount <= (firstVisibleItem + visibleItemCount);
				// Fires once the last cell is visible, e.g. 20 cells with first visible 12 and 8
				// visible gives 12 + 8 = 20.
				if (loadMore && !bRequesting && bNextData) {
					requestZzimList(false);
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
			
		case R.id.item_container:
			// The tag holds the adapter position, which is used to look up the item and is also
			// passed to the detail screen.
			int tPosition = (Integer) src.getTag();
			CafeFindMapItemDto tItem = mGridAdapter.getItem(tPosition);
			ActivityControl.openCafeDetailActivity(getIntent(), mActivity, 63002, tItem, tPosition);
			break;
		}
	}
	
	private View.OnClickListener eventItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int index = (Integer) view.getTag();
		}
	};
	
	private void requestZzimList(boolean bReload) {
		if (bRequesting) return;
		bRequesting = true;
		
		// A reload asks from lastTime 0 and sets bReloadState, so the response replaces the grid
		// instead of appending to it.
		long lastTime = bReload ? 0 : this.lastTime;
		if (bReload) bReloadState = true;
		FinderAPI.getInfoStoryFavorite(mActivity, true, USIF.accesskey, null, LIST_COUNT, lastTime, false, 0, responseZzimList);
	}
	
	private BaseAPI.ApiMapListenerWithFailed responseZzimList = new BaseAPI.ApiMapListenerWithFailed() {
		public void onComplete(Map<String, Object> map) {
			APIResultDto resultBody = (APIResultDto) map.get("result");
			int ErrorCode = BaseAPI.getErrorCode(resultBody.error_code);
			@SuppressWarnings("unchecked")
			ArrayList<CafeFindMapItemDto> itemList;
			switch (ErrorCode) {
			case BaseAPI.WRONG_ACCESS_KEY:
				bNextData = false;
				bRequesting = false;
				break;
			
			case BaseAPI.EMPTY_ACCESS_KEY:
				bNextData = false;
				bRequesting = false;
				break;
			case BaseAPI.ERROR_FAILED:
				bNextData = false;
				bRequesting = false;
				DialogUtils.alert(mActivity, R.string.error_network);
				break;
			case BaseAPI.SUCCESS:
				if (listOfItems == null) {
					listOfItems = new ArrayList<AdItemDto>();
				}
				// A pending reload empties the grid before the new page is added.
				if (bReloadState) {
					mGridAdapter.clear();
					bReloadState = false;
				}
				itemList = (ArrayList<CafeFindMapItemDto>) map.get("array_list");
				// An empty page leaves lastTime unchanged.
				if (itemList.size() > 0) {
					lastTime = Long.valueOf(itemList.get(itemList.size()-1).creation);
					LogUtil.I("last_time = " + lastTime);
				}						
				if (itemList.size() > 0) {
					// Example: a page of 20 items sets bNextData, so the next scroll to the end
					// loads more; a page of 13 clears it and paging stops.
					if (itemList.size() >= LIST_COUNT) {
						bNextData = true;
					} else {
						bNextData = false;
					}
					mGridAdapter.addAll(itemList);
					mGridAdapter.notifyDataSetChanged();
				} else {
					bNextData = false;
				}
				
				if (mGridAdapter.getCount() > 0) {
					noImageView.setVisibility(View.GONE);
				} else {
					noImageView.setVisibility(View.VISIBLE);
				}
				// Cleared only after the adapter and placeholder have been updated.
				bRequesting = false;
				break;
			default:
				bRequesting = false;
				break;
			}
		}
	
		public void onFailed(AjaxStatus status) {
			bNextData = false;
			bRequesting = false;
			DialogUtils.alert(mActivity, R.string.error_network);
		}
	};
	
}
