/*
 * Loads cafe items for the area and area detail passed in the intent, a page of LIST_COUNT at a
 * time, into a header grid. The first load clears the grid; each later page is requested when the
 * grid is scrolled to its end, and the creation time of the last received item is sent as the
 * cursor. bRequesting stops overlapping requests, and bNextData allows paging only after a full
 * page arrived. A short page marks the end and appends a "report" placeholder item. Item taps open
 * the cafe detail screen, and onActivityResult copies the returned like state back into the
 * matching grid item.
 */
package com.dralera.cupfly.activities.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.activities.cafe.ActivityCafeDetail;
import com.dralera.cupfly.adapter.CafeFindMapGridAdapter;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.http.FinderAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.view.HeaderGridView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Map;

public class ActivityCafeByRegionDetail extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Intent extra keys for the two region codes; missing extras read as 0 in onCreate.
	 */
	public static final String EXTRA_KEY_AREA = "extraKeyArea";
	public static final String EXTRA_KEY_AREA_DETAIL = "extraKeyAreaDetail";

	private int AREA;
	private int AREA_DETAIL;
	private int AREA_POS;

	/**
	 * Passed as the category argument of every list request.
	 */
	private int CATEGORY = 0;
	private boolean doNotScrollK = false;
	private boolean listEnd = false;

	/**
	 * Page size requested from the server; a page with fewer items than this means the list has
	 * ended.
	 */
	public static final int LIST_COUNT = 40;
	/**
	 * Paging cursor: the creation value of the last item of the latest page, sent on follow-up
	 * requests; a fresh load sends 0 instead.
	 */
	private long last_time = 0L;

	/**
	 * True while a list request is in flight; every callback path resets it so the next request
	 * can start.
	 */
	private boolean bRequesting = false;
	private boolean bReloadState = false;
	/**
	 * True only when the last page was full, which allows onScroll to request another page.
	 */
	private boolean bNextData = false;

	private View mFooterView;

	private HeaderGridView mGridView;

	private View mHeaderView;

	private CafeFindMapGridAdapter mGridAdapter;

	private ImageView top_btn_back;

	private ImageView ad_container;
	private ImageView finder_name_btn_report;
	/**
	 * Empty-state view, shown after a successful load leaves the adapter with no items.
	 */
	private View fucking_fuck;
	private SimpleDraweeView finder_name_no_result;
	private View finder_name_no_result_container;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cafe_by_region_detail);
		overridePendingTransition(R.anim.push_left_in_fast,
				R.anim.push_left_out_half);

		AREA = getIntent().getIntExtra(EXTRA_KEY_AREA, 0);
		AREA_DETAIL = getIntent().getIntExtra(EXTRA_KEY_AREA_DETAIL, 0);

		setLayout();
		initData();

	}

	private void setLayout() {
		top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
		top_btn_back.setOnClickListener(this);

		fucking_fuck = findViewById(R.id.fucking_fuck);
		fucking_fuck.setOnClickListener(this);
		fucking_fuck.setVisibility(View.GONE);

		// Inflated without a parent and kept hidden until a request starts.
		mFooterView = mInflater.inflate(R.layout.layout_loading_footer, null);
		mFooterView.setVisibility(View.GONE);

		mGridView = (HeaderGridView) findViewById(R.id.grid_view);
		mGridAdapter = new CafeFindMapGridAdapter(mActivity,
				new ArrayList<CafeFindMapItemDto>(), this);
		mHeaderView = null;
		ad_container = null;
		mGridView.setAdapter(mGridAdapter);
		mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// True once the last visible row reaches the item count, for example first 30 plus
				// 10 visible against a total of 40 gives 40 <= 40.
				boolean loadMore = (totalItemCount <= (firstVisibleItem + visibleItemCount));

				if (loadMore && !bRequesting && bNextData) {
					// Requires existing items, so scroll callbacks on an empty grid do not trigger
					// paging.
					if (mGridAdapter != null && mGridAdapter.getCount() > 0) {
						mFooterView.setVisibility(View.VISIBLE);
						loadLocaleDetailInfo(false);
					}
				}
			}
		});

		finder_name_no_result = (SimpleDraweeView) findViewById(R.id.finder_name_no_result);
		// Builds a res: URI whose path is the drawable's resource id, so Fresco loads the local
		// resource and plays its animation.
		Uri uri = new Uri.Builder().scheme("res")
				.path(String.valueOf(R.drawable.finder_name_no_result)).build();
		DraweeController controller = Fresco.newDraweeControllerBuilder()
				.setUri(uri).setAutoPlayAnimations(true).build();
		finder_name_no_result.setController(controller);

		mGridView.setClickable(false);

	}

	private void initData() {
		loadLocaleDetailInfo(true);
	}

	/**
	 * isClear true starts over: resets listEnd, hides the grid, scrolls it to the top, hides the
	 * empty-state view and sends time 0. false appends the next page after last_time. The call is
	 * ignored while another request is running.
	 */
	private void loadLocaleDetailInfo(final boolean isClear) {
		if (!bRequesting) {
			bRequesting = true;
			if (isClear) {
				listEnd = false;
				mGridView.setVisibility(View.INVISIBLE);
				mGridView.setSelection(0);

				fucking_fuck.setVisibility(View.GONE);
			}

			long time = isClear ? 0 : last_time;

			// Made visible on both fresh and paged loads.
			mFooterView.setVisibility(View.VISIBLE);

			String tags1 = "";
			String tags2 = "";

			FinderAPI.getLocaleDetailList(mActivity, true, USIF.accesskey,
					AREA, AREA_DETAIL, tags1, tags2, CATEGORY, 0, LIST_COUNT,
					time, !isClear, new BaseAPI.ApiMapListenerWithFailed() {

						@Override
						public void onComplete(Map<String, Object> map) {
							APIResultDto resultBody = (APIResultDto) map
									.get("result");
							switch (BaseAPI.getErrorCode(resultBody.error_code)) {
							case BaseAPI.SUCCESS: {
								// Only a fresh load clears the adapter, so paged results are
								// appended after the existing items.
								if (isClear)
									mGridAdapter.clear();

								@SuppressWarnings("unchecked")
								ArrayList<CafeFindMapItemDto> itemList = (ArrayList<CafeFindMapItemDto>) map
										.get("array_list");
								mGridAdapter.addAll(itemList);
								doNotScrollK = false;

								if (itemList.size() > 0) {
									// Parses the last item's creation as a long; a non-numeric
									// value throws NumberFormatException.
									last_time = Long.valueOf(itemList.get(
											itemList.size() - 1).creation);
									LogUtil.I("last_time = " + last_time);
								}
								// For example 25 items against a page size of 40 marks the end,
								// and one "report" placeholder is added only if the grid already
								// holds items.
								if (itemList.size() < LIST_COUNT) {
									listEnd = true;
									if (mGridAdapter.getCount() > 0) {
										mGridAdapter
												.add(new CafeFindMapItemDto(
														"report"));
										mGridAdapter.notifyDataSetChanged();
									}
								}
								if (isClear) {
									if (mGridAdapter.getCount() > 0)
										mGridView.setSelection(0);
								}

								mGridView.setVisibility(View.VISIBLE);
								// Counts the placeholder too, so the empty-state view appears only
								// when no items and no placeholder were added.
								if (mGridAdapter.getCount() > 0) {
									fucking_fuck.setVisibility(View.GONE);
								} else {
									fucking_fuck.setVisibility(View.VISIBLE);
								}

								// A full page (40 or more) enables paging; a short or empty page
								// stops it.
								if (itemList.size() > 0) {
									if (itemList.size() >= LIST_COUNT) {
										bNextData = true;
									} else {

										bNextData = false;
									}
								} else {
									bNextData = false;
								}

								bRequesting = false;
								break;
							}
							// Access-key errors stop paging and force a logout, passing true for a
							// wrong key and false for an empty one.
							case BaseAPI.WRONG_ACCESS_KEY: {
								bRequesting = false;
								bNextData = false;
								forcedLogOut(true);
								break;
							}
							case BaseAPI.EMPTY_ACCESS_KEY: {
								bRequesting = false;
								bNextData = false;
								forcedLogOut(false);
								break;
							}
							case BaseAPI.ERROR_FAILED: {
								bRequesting = false;
								bNextData = false;
								DialogUtils.alert(mActivity,
										R.string.error_network);
								break;
							}
							default:
								bRequesting = false;
								break;
							}
						}

						// Makes the grid visible again, since a fresh load hid it before the
						// request.
						@Override
						public void onFailed(AjaxStatus status) {
							bRequesting = false;
							bNextData = false;
							mGridView.setVisibility(View.VISIBLE);
							DialogUtils.alert(mActivity, R.string.error_network);
						}
					});
		}
	}

	@Override
	public void onClick(View src) {
		switch (src.getId()) {
		case R.id.top_btn_back: {
			onBackPressed();
			break;
		}
		case R.id.item_container: {
			// Expects the clicked view's tag to hold its adapter position as an Integer.
			int pos = (Integer) src.getTag();
			CafeFindMapItemDto tData = mGridAdapter.getItem(pos);

			// The "report" placeholder added at the end of the list does not open a detail screen.
			if (!"report".equals(tData.info_story_id)) {

				// 63002 is the request code that onActivityResult matches to apply the returned
				// like state.
				ActivityControl.openCafeDetailActivity(getIntent(), mActivity,
						63002, tData,
						pos);
			}
			break;
		}

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 63002: {
			switch (resultCode) {
			case Activity.RESULT_OK: {
				// Reads the position that was sent with the item, with -1 when the extra is
				// absent.
				int pos = data.getIntExtra(ActivityCafeDetail.EXTRA_KEY_POSITION,
						-1);

				CafeFindMapItemDto tData = (CafeFindMapItemDto) data
						.getSerializableExtra(ActivityCafeDetail.EXTRA_KEY_DATA);

				// Copies like_count, is_like and init_is_like onto the existing grid item so its
				// like state updates without reloading the list.
				mGridAdapter.getItem(pos).like_count = tData.like_count;
				mGridAdapter.getItem(pos).is_like = tData.is_like;

				mGridAdapter.getItem(pos).init_is_like = tData.init_is_like;

				mGridAdapter.notifyDataSetChanged();

				break;
			}
			default:
				break;
			}
		}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in_half,
				R.anim.slide_right_out_no_fade);
	}
}
