/*
 * Shows a paged grid of cafe info stories that match a search keyword, two tag strings and a
 * category, all read from the launching intent. initData asks FinderAPI for one page at a time,
 * using the creation value of the last item received as the cursor. Its callback fills the shared
 * adapter and sets the paging flags bRequesting, bNextData and listEnd, and the scroll listener
 * reads those flags. Picking a category tab or getting a filter result restarts from the first
 * page, and a request counter makes replies to earlier requests do nothing. Tapping an item opens
 * the detail screen, and its result copies like state back into the matching grid item.
 */
package com.dralera.cupfly.activities.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RadioGroup;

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
import com.dralera.cupfly.utils.StringUtils;
import com.dralera.cupfly.view.HeaderGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Map;

public class ActivityCafeByThemeDetail extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public static final String EXTRA_KEY_CATEGORY = "extraKeyCategory";
    public static final String EXTRA_KEY_TAG1 = "extraKeyTag1";
    public static final String EXTRA_KEY_TAG2 = "extraKeyTag2";
    public static final String EXTRA_KEY_SEARCH_KEYWORD = "extraKeySearchKeyWord";
    /**
     * Page size sent with every request; a reply with fewer items than this is treated as the last
     * page.
     */
    public static final int LIST_COUNT = 40;

    /**
     * Category code sent with each request: 0 by default and for the all tab, otherwise 1 to 7 as
     * mapped in onCheckedChanged.
     */
    private int CATEGORY = 0;
    /**
     * Tag filters sent with each request; onCreate replaces empty ones with empty strings, and the
     * filter screen's result replaces them later.
     */
    private String TAGS1 = "";
    private String TAGS2 = "";
    private String searchKeyWord;

    private ImageView top_btn_back;
    private RadioGroup finder_map_category_tab;

    private ImageView cafe_top_filter;

    private View finder_map_category_tab_container;
    private View fucking_fuck;
    private View finder_name_no_result_container;
    private SimpleDraweeView finder_name_no_result;

    private HeaderGridView mGridView;
    private CafeFindMapGridAdapter mGridAdapter;
    private View mFooterView;

    private boolean doNotScrollK = false;
    private boolean listEnd = false;
    /**
     * Paging cursor: the creation value of the last item received, parsed as a long and sent as
     * the start point of follow-up pages.
     */
    private long last_time = 0;

    /**
     * True while a request is outstanding; it blocks scroll-triggered loads until a reply or a
     * failure clears it.
     */
    private boolean bRequesting = false;
    /**
     * Incremented for each request; callbacks compare the number they captured with it, so only
     * the newest request's reply is applied.
     */
    private int requestCount = 0;
    private boolean bReloadState = false;
    /**
     * Set true only when the last page came back full, with LIST_COUNT items, which is the only
     * case where the scroll listener asks for more.
     */
    private boolean bNextData = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cafe_by_theme_detail);
        overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);

        searchKeyWord = getIntent().getStringExtra(ActivityCafeByThemeDetail.EXTRA_KEY_SEARCH_KEYWORD);
        CATEGORY = getIntent().getIntExtra(ActivityCafeByThemeDetail.EXTRA_KEY_CATEGORY, 0);
        TAGS1 = getIntent().getStringExtra(ActivityCafeByThemeDetail.EXTRA_KEY_TAG1);
        TAGS2 = getIntent().getStringExtra(ActivityCafeByThemeDetail.EXTRA_KEY_TAG2);
        // Tags that StringUtils reports as empty are reset to empty strings; the keyword is kept
        // exactly as read.
        if (StringUtils.isEmpty(TAGS1)) TAGS1 = "";
        if (StringUtils.isEmpty(TAGS2)) TAGS2 = "";

        setLayout();

        // The first load clears the list and starts from cursor 0.
        initData(true);
    }

    private void setLayout() {
        top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
        top_btn_back.setOnClickListener(this);

        cafe_top_filter = (ImageView) findViewById(R.id.cafe_top_filter);
        cafe_top_filter.setOnClickListener(this);

        finder_map_category_tab = (RadioGroup) findViewById(R.id.finder_map_category_tab);
        finder_map_category_tab.setOnCheckedChangeListener(this);

        finder_name_no_result_container = findViewById(R.id.finder_name_no_result_container);
        finder_name_no_result_container.setVisibility(View.GONE);
        finder_name_no_result_container.setOnClickListener(this);

        fucking_fuck = findViewById(R.id.fucking_fuck);
        fucking_fuck.setOnClickListener(this);
        fucking_fuck.setVisibility(View.GONE);

        mFooterView = mInflater.inflate(R.layout.layout_loading_footer, null);
        mFooterView.setVisibility(View.GONE);

        mGridView = (HeaderGridView) findViewById(R.id.grid_view);
        // The adapter gets this activity as its listener; onClick expects item_container views
        // whose tag is an int adapter position.
        mGridAdapter = new CafeFindMapGridAdapter(mActivity, new ArrayList<CafeFindMapItemDto>(), this);
        mGridView.setAdapter(mGridAdapter);
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load the next page once the end of the grid is reached
                boolean loadMore = totalItemCount <= (firstVisibleItem + visibleItemCount);
                // Loads also need no request in flight, a full last page and a non-empty adapter,
                // so an empty or finished list never loads more. Example: 40 items, first visible
                // 32 and 8 visible gives 40 <= 40, so the next page is requested.
                if (loadMore && !bRequesting && bNextData && (mGridAdapter != null) && (mGridAdapter.getCount() > 0)) {
                    initData(false);
                }
            }
        });
        mGridView.setClickable(false);
    }

    /**
     * With isClear true, restarts from cursor 0 and replaces the list, and the reply of a request
     * still in flight is then ignored. With false, appends the page after last_time; such a call
     * made while a request is in flight is dropped.
     */
    private void initData(final boolean isClear) {
        if (!bRequesting || isClear) {
            bRequesting = true;
            // The captured number identifies this request; because a clearing call also increments
            // it, any older reply still in flight is ignored.
            final int request = ++requestCount;

            if (isClear) {
                listEnd = false;

                // The grid stays hidden until the first page arrives, so old rows are not shown
                // while the list reloads.
                mGridView.setVisibility(View.INVISIBLE);
                mGridView.setSelection(0);
                fucking_fuck.setVisibility(View.GONE);
            }

            // Cursor 0 for a fresh list, otherwise the creation value of the last item received.
            long time = isClear ? 0 : last_time;
            mFooterView.setVisibility(View.VISIBLE);

            BaseAPI.ApiMapListenerWithFailed listener = new BaseAPI.ApiMapListenerWithFailed() {
                @Override
                public void onComplete(Map<String, Object> map) {
                    // A stale reply returns before touching any flags, because the newer request
                    // now owns bRequesting.
                    if (request != requestCount) return;

                    final APIResultDto resultBody = (APIResultDto) map.get("result");
                    int resultCode = BaseAPI.getErrorCode(resultBody.error_code);
                    switch (resultCode) {
                        case BaseAPI.SUCCESS:
                            if (isClear) {
                                // The adapter is cleared here rather than when the request starts,
                                // so old rows stay in the adapter until new data replaces them.
                                mGridAdapter.clear();
                            }
                            final ArrayList<CafeFindMapItemDto> itemList = (ArrayList<CafeFindMapItemDto>) map
                                    .get("array_list");

                            mGridAdapter.addAll(itemList);

                            doNotScrollK = false;

                            if (itemList.size() > 0) {
                                // The cursor moves to the last item of this page; for example, a
                                // page whose last creation is 1500 makes the next request start
                                // from 1500.
                                last_time = Long.valueOf(itemList.get(itemList.size() - 1).creation);
                                LogUtil.I("last_time = " + last_time);
                            }

                            // A short page marks the end. The report item is added only when the
                            // grid already holds items, so an empty result shows the no-result
                            // views instead.
                            if (itemList.size() < LIST_COUNT) {
                                listEnd = true;
                                // Trailing item that opens the cafe report screen
                                if (mGridAdapter.getCount() > 0) {
                                    mGridAdapter.add(new CafeFindMapItemDto("report"));
                                    mGridAdapter.notifyDataSetChanged();
                                }
                            }
                            if (isClear && (mGridAdapter.getCount() > 0)) {
                                mGridView.setSelection(0);
                            }
                            mGridView.setVisibility(View.VISIBLE);

                            // The no-result views depend on the whole adapter count, which
                            // includes the report item, not on this page alone.
                            if (mGridAdapter.getCount() > 0) {
                                finder_name_no_result_container.setVisibility(View.GONE);
                                fucking_fuck.setVisibility(View.GONE);
                            } else {
                                finder_name_no_result_container.setVisibility(View.VISIBLE);
                                fucking_fuck.setVisibility(View.VISIBLE);
                            }

                            // Example: 40 items set bNextData true, while 25 or 0 items set it
                            // false, so scrolling stops requesting.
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
                        // Access-key errors stop paging and hand off to forcedLogOut, passing true
                        // for a wrong key and false for an empty one.
                        case BaseAPI.WRONG_ACCESS_KEY:
                            bRequesting = false;
                            bNextData = false;
                            forcedLogOut(true);
                            break;
                        case BaseAPI.EMPTY_ACCESS_KEY:
                            bRequesting = false;
                            bNextData = false;
                            forcedLogOut(false);
                            break;
                        case BaseAPI.ERROR_FAILED:
                            bRequesting = false;
                            bNextData = false;
                            DialogUtils.alert(mActivity, R.string.error_network);
                            break;
                        // Any other code only clears the request flag and leaves bNextData as it
                        // was, so a later scroll can request again.
                        default:
                            bRequesting = false;
                            break;
                    }
                }

                @Override
                public void onFailed(AjaxStatus status) {
                    // A transport failure keeps bNextData and last_time, so further scrolling may
                    // repeat the same cursor.
                    if (request != requestCount) return;
                    bRequesting = false;
                    mGridView.setVisibility(View.VISIBLE);
                    DialogUtils.alert(mActivity, R.string.error_network);
                }
            };
            bRequesting = true;

            // time is the cursor chosen above. The final argument is true only for follow-up pages.
            FinderAPI.getInfoStoryByName(mActivity, true, USIF.accesskey, searchKeyWord, TAGS1, TAGS2,  CATEGORY, LIST_COUNT, time, !isClear, listener);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (radioGroup.getId()) {
            case R.id.finder_map_category_tab:
                // RadioGroup reports -1 when its check is cleared; only a real selection changes
                // CATEGORY and reloads.
                if (id > 0) {
                    switch (id) {
                        case R.id.cafe_sub_tab_all:
                            CATEGORY = 0;
                            break;
                        case R.id.cafe_sub_tab_cafe:
                            CATEGORY = 1;
                            break;
                        case R.id.cafe_sub_tab_dessert:
                            CATEGORY = 2;
                            break;
                        case R.id.cafe_sub_tab_roasting:
                            CATEGORY = 3;
                            break;
                        case R.id.cafe_sub_tab_brunch:
                            CATEGORY = 4;
                            break;
                        case R.id.cafe_sub_tab_book:
                            CATEGORY = 5;
                            break;
                        case R.id.cafe_sub_tab_theme:
                            CATEGORY = 6;
                            break;
                        case R.id.cafe_sub_tab_takeout:
                            CATEGORY = 7;
                            break;
                    }
                    // Reloads from the first page. An id not listed above keeps the old category
                    // but still reloads.
                    initData(true);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_btn_back:
                onBackPressed();
                break;
            case R.id.fucking_fuck: {
                ActivityControl.openCafeWriteActivity(getIntent(), this.mActivity);
            }
            break;
            case R.id.finder_name_btn_report: {
                ActivityControl.openCafeWriteActivity(getIntent(), this.mActivity);
            }
            break;
            case R.id.finder_name_no_result_container:
                ActivityControl.openCafeWriteActivity(getIntent(), mActivity);
                break;
            case R.id.cafe_top_filter: {
                // Request code 63003 makes onActivityResult send the result to updateCafeFilter;
                // the current tags are passed to the filter screen.
                ActivityControl.openCafeFilterActivity(getIntent(), this.mActivity, 63003, TAGS1, TAGS2);
            }
            break;
            case R.id.item_container: {
                // The view's tag is cast to an int position. The appended report item opens the
                // write screen instead of the detail screen.
                int tPosition = (int) v.getTag();
                CafeFindMapItemDto tItem = mGridAdapter.getItem(tPosition);
                if ("report".equals(tItem.info_story_id)) {
                    ActivityControl.openCafeWriteActivity(getIntent(), this.mActivity);
                } else {
                    // The position is sent along so the result can be written back to the same
                    // adapter item under request code 63002.
                    ActivityControl.openCafeDetailActivity(getIntent(), this.mActivity, 63002, tItem, tPosition);
                }
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 63002:
                updateCafeInfoStory(resultCode, data);
                break;
            case 63003:
                updateCafeFilter(resultCode, data);
                break;
        }
    }

    private void updateCafeInfoStory(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Only the like count and the like flags are copied onto the item at the returned
                // position; every other field stays as loaded.
                int tPosition = data.getIntExtra(ActivityCafeDetail.EXTRA_KEY_POSITION, -1);
                CafeFindMapItemDto tItem = (CafeFindMapItemDto) data.getSerializableExtra(ActivityCafeDetail.EXTRA_KEY_DATA);
                mGridAdapter.getItem(tPosition).like_count = tItem.like_count;
                mGridAdapter.getItem(tPosition).is_like = tItem.is_like;
                mGridAdapter.getItem(tPosition).init_is_like = tItem.init_is_like;
                mGridAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void updateCafeFilter(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The tags become the filter screen's choice and the list reloads from cursor 0
                // with them.
                TAGS1 = data.getStringExtra(ActivityCafeByThemeDetail.EXTRA_KEY_TAG1);
                TAGS2 = data.getStringExtra(ActivityCafeByThemeDetail.EXTRA_KEY_TAG2);
                initData(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the open animation set in onCreate.
        overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
    }

}
