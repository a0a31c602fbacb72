/*
 * Shows a paged grid of cafes for one area, with a row of sub-area radio tabs and a row of
 * category radio tabs above it. The intent extras pick the area class and tags, and initData
 * builds the sub-area tabs from a BaseAreaInfo created by reflection. Once the tabs are built, a
 * delayed check on a sub-area tab fires onCheckedChanged, which sets AREA, AREA_DETAIL or
 * CAFE_CHARACTER and calls loadLocaleDetailInfo with isClear true to replace the grid. Scrolling
 * to the bottom asks for the next page, using the creation value of the last loaded item as the
 * cursor. The bRequesting flag allows one request at a time, and the filter and detail screens
 * return their changes through onActivityResult.
 */
package com.dralera.cupfly.activities.cafe;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.adapter.CafeFindMapGridAdapter;
import com.dralera.cupfly.data.finder_area.BaseAreaInfo;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.StoryItemDto;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.http.FinderAPI;
import com.dralera.cupfly.http.StoryAPI;
import com.dralera.cupfly.manage.Constants;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.GeneralUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;
import com.dralera.cupfly.view.HeaderGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity is its own click listener for the buttons and the grid items, and its own
 * checked-change listener for both radio groups, so onClick and onCheckedChanged branch on the
 * view or group id.
 */
public class ActivityCafeMap extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Page size sent to the server; a page with fewer items than this marks the end of the list,
     * so no further pages are requested.
     */
    public static final int LIST_COUNT = 40;

    public static final int PICASSO_RETRY_MAX = 3;

    private ImageView mCpbBtnBack;

    private HeaderGridView mGridView;

    /**
     * 헤더
     */
    private View mHeaderView;

    private boolean doNotScrollK = false;

    private View mFooterView;

    private CafeFindMapGridAdapter mGridAdapter;

    /**
     * Reset to false by a clearing load and set to true when a page comes back shorter than
     * LIST_COUNT.
     */
    private boolean listEnd = false;

    /**
     * Paging cursor: the creation value of the last item of the most recent page; a clearing load
     * sends 0 instead.
     */
    private long last_time = 0L;

    private int picassoRetryCount = 0;

    private Picasso dPicasso;

    /**
     * Index into Constants.localeInfoClassList, read from EXTRA_KEY_AREA_CODE; it must lie inside
     * that array or initData fails.
     */
    private int AREA_IDX = 0;


    public static final String EXTRA_KEY_AREA_CODE = "extraKeyAreaCode";

    public static final String EXTRA_KEY_AREA_CODE_2 = "extraKeyAreaCode2";

    public static final String EXTRA_KEY_TAG1 = "extraKeyTag1";

    public static final String EXTRA_KEY_TAG2 = "extraKeyTag2";


    private BaseAreaInfo localeInfo;

    private HorizontalScrollView finder_map_sub_tab;

    private RadioGroup finder_map_sub_tab_container;
    private RadioGroup finder_map_category_tab;

    /**
     * Index passed to localeInfo.get() to pick the area whose sub-areas become tabs; set from
     * EXTRA_KEY_AREA_CODE_2, default 0.
     */
    private int selectedAreaPosition = -1;
    /**
     * Index of the checked sub-area tab; starts at 0, so the first sub-area tab is checked on
     * start.
     */
    private int selectedAreaDetailPosition = 0;

    private View finder_name_no_result_container;
    private SimpleDraweeView finder_name_no_result;
    private View fucking_fuck;

    /**
     * Filter tags sent with every list request; onCreate turns a missing extra into an empty
     * string, and the filter screen can replace them.
     */
    private String TAGS1 = "";
    private String TAGS2 = "";
    private int AREA = 0;
    /**
     * Stays -1 until a sub-area tab is checked, which copies the chosen LocalMapDetailInfoDto's
     * area and area_detail into AREA and AREA_DETAIL.
     */
    private int AREA_DETAIL = -1;
    /**
     * Category code 0 to 7, kept in step with the category radio buttons by the same mapping in
     * onCheckedChanged and in the delayed runnable in initData.
     */
    private int CAFE_CHARACTER = 0;

    /**
     * True while a list request is in flight; loadLocaleDetailInfo drops any call made while it is
     * set, and each handled result code and the failure callback clear it.
     */
    private boolean bRequesting = false;
    private boolean bReloadState = false;
    /**
     * True only when the last page came back full (at least LIST_COUNT items); the scroll listener
     * asks for more only while it is set.
     */
    private boolean bNextData = false;

    private ImageView finder_name_btn_report;



    private ImageView ad_container;



    private ImageView cafe_top_filter;

    /**
     * The extras are read before setLayout and initData because initData uses AREA_IDX and
     * selectedAreaPosition to build the tabs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cafe_map);
        overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);
        AREA_IDX = getIntent().getIntExtra(EXTRA_KEY_AREA_CODE, 0);
        selectedAreaPosition = getIntent().getIntExtra(EXTRA_KEY_AREA_CODE_2, 0);
        TAGS1 = getIntent().getStringExtra(EXTRA_KEY_TAG1);
        TAGS2 = getIntent().getStringExtra(EXTRA_KEY_TAG2);
        // getStringExtra returns null when the extra is absent; using an empty string keeps the
        // tag arguments to the list request non-null.
        if (StringUtils.isEmpty(TAGS1)) {
            TAGS1 = "";
        }
        if (StringUtils.isEmpty(TAGS2)) {
            TAGS2 = "";
        }
        dPicasso = mApp.getPicasso();
        setLayout();
        initData();
    }

    private void setLayout() {
        mCpbBtnBack = (ImageView) findViewById(R.id.top_btn_back);
        mCpbBtnBack.setOnClickListener(this);


            cafe_top_filter = (ImageView) findViewById(R.id.cafe_top_filter);
            cafe_top_filter.setOnClickListener(this);

        finder_name_btn_report = (ImageView) findViewById(R.id.finder_name_btn_report);
        finder_name_btn_report.setOnClickListener(this);


        cafe_top_filter.setOnClickListener(this);


        finder_map_sub_tab = (HorizontalScrollView) findViewById(R.id.finder_map_sub_tab);
        finder_map_sub_tab_container = (RadioGroup) findViewById(R.id.finder_map_sub_tab_container);
        finder_map_category_tab = (RadioGroup) findViewById(R.id.finder_map_category_tab);

        finder_name_no_result_container = findViewById(R.id.finder_name_no_result_container);
        finder_name_no_result_container.setVisibility(View.GONE);
        finder_name_no_result_container.setOnClickListener(this);

        fucking_fuck = findViewById(R.id.fucking_fuck);
        fucking_fuck.setOnClickListener(this);
        fucking_fuck.setVisibility(View.GONE);


        mGridView = (HeaderGridView) findViewById(R.id.grid_view);

        // The footer is inflated with no parent and starts hidden; the scroll listener and
        // loadLocaleDetailInfo make it visible when a page load starts.
        mFooterView = mInflater.inflate(R.layout.layout_loading_footer, null);
        mFooterView.setVisibility(View.GONE);

        // The adapter starts empty and receives this activity; onClick expects item views with id
        // item_container whose tag is the adapter position.
        mGridAdapter = new CafeFindMapGridAdapter(mActivity, new ArrayList<CafeFindMapItemDto>(), this);
        mHeaderView = null;



        ad_container = null;

        mGridView.setAdapter(mGridAdapter);
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True once the last visible cell reaches the end of the data; for example, a
                // first visible index of 30, 10 visible cells and 40 items gives 40 <= 40.
                boolean loadMore = totalItemCount <= (firstVisibleItem + visibleItemCount);

                if (loadMore && !bRequesting && bNextData) {
                    mFooterView.setVisibility(View.VISIBLE);
                    // Paging runs only when the grid already holds items, so the first page always
                    // comes from a clearing load triggered by a tab.
                    if (mGridAdapter != null && mGridAdapter.getCount() > 0) {
                        loadLocaleDetailInfo(false, "다음페이지요~");
                    }
                }
            }
        });

        mGridView.setClickable(false);
    }

    /**
     * Creates the area info on first use and rebuilds the sub-area tabs from its list for
     * selectedAreaPosition. It then posts a delayed check, and that check starts the first load.
     */
    private void initData() {
        if (localeInfo == null) {
            // The first public constructor of the chosen class is called with the activity as its
            // only argument, so every class in localeInfoClassList must have a matching
            // one-argument constructor.
            Constructor<?> ctor = Constants.localeInfoClassList[AREA_IDX].getConstructors()[0];
            try {
                localeInfo = (BaseAreaInfo) ctor.newInstance(mActivity);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        // Uses the area's default code until a sub-area tab replaces it.
        AREA = localeInfo.AREA;

        finder_map_sub_tab.setVisibility(View.VISIBLE);
        // Clears the old tabs so that a repeated call does not add duplicate buttons.
        finder_map_sub_tab_container.clearCheck();
        finder_map_sub_tab_container.removeAllViews();

        ArrayList<LocalMapDetailInfoDto> tSubList = localeInfo.get(selectedAreaPosition).area_detail_list;

        int firstOne = -1;
        // The listener is removed while the buttons are added so that building the tabs does not
        // start any loads.
        finder_map_sub_tab_container.setOnCheckedChangeListener(null);
        for (int i = 0; i < tSubList.size(); i++) {
            int uniqueID;
            LocalMapDetailInfoDto tSubItem = tSubList.get(i);
            RadioButton subTab = (RadioButton) mInflater.inflate(R.layout.item_finder_map_sub_tab, null);
            subTab.setText(tSubItem.area_name);

            // RadioGroup tracks its checked button by id, so each inflated tab needs its own id;
            // View.generateViewId exists only from API 17, and older devices use the local
            // generateViewId below.
            if (Build.VERSION.SDK_INT >= 17) {
                uniqueID = View.generateViewId();
            } else {
                uniqueID = generateViewId();
            }
            subTab.setId(uniqueID);

            // The tag holds the tab's index in tSubList, and onCheckedChanged reads it back to
            // find the matching LocalMapDetailInfoDto.
            subTab.setTag(i);
            finder_map_sub_tab_container.addView(subTab);
            // The button was inflated with no parent, so it has RadioGroup layout params only
            // after addView, which is why this comes after the add.
            RadioGroup.LayoutParams tLP = (RadioGroup.LayoutParams) subTab.getLayoutParams();
            tLP.height = RadioGroup.LayoutParams.MATCH_PARENT;
            // Adds 10 dp on each side, converted to pixels with the screen density.
            tLP.leftMargin = (int) GeneralUtils.DptoPixel(BaseActivity.DENSITY, 10.0F);
            tLP.rightMargin = (int) GeneralUtils.DptoPixel(BaseActivity.DENSITY, 10.0F);
            subTab.setLayoutParams(tLP);
            // Keeps the id of the tab to check first; if no index matches, firstOne stays -1.
            if (i == selectedAreaDetailPosition) {
                firstOne = uniqueID;
            }
        }

        final int firstOneK = firstOne;
        finder_map_sub_tab_container.clearCheck();
        // The listener is attached again before the delayed check, so checking the sub-area tab
        // does reach onCheckedChanged and starts the first clearing load.
        finder_map_sub_tab_container.setOnCheckedChangeListener(this);
        finder_map_category_tab.setVisibility(View.VISIBLE);
        // Runs 50 ms later, after the new buttons are in the group. The category listener is
        // removed while the button for CAFE_CHARACTER is restored, so restoring it does not start
        // a second load, and it is added back afterwards.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ((RadioButton) finder_map_sub_tab_container.findViewById(firstOneK)).setChecked(true);

                    finder_map_category_tab.setOnCheckedChangeListener(null);
                    switch (CAFE_CHARACTER) {
                        case 0:
                            ((RadioButton) finder_map_category_tab.findViewById(R.id.cafe_sub_tab_all)).setChecked(true);
                            break;

                        case 1:
                            ((RadioButton) finder_map_category_tab.findViewById(R.id.cafe_sub_tab_cafe)).setChecked(true);
                            break;

                        case 2:
                            ((RadioButton) finder_map_category_tab.findViewById(R.id.cafe_sub_tab_dessert)).setChecked(true);
                            break;

                        case 3:
                            ((RadioButton) finder_map_category_tab.findViewById(R.id.cafe_sub_tab_roasting)).setChecked(true);
                            break;

                        case 4:
                            ((RadioButton) finder_map_category_tab.findViewById(R.id.cafe_sub_tab_brunch)).setChecked(true);
                            break;

                        case 5:
                            ((RadioButton) finder_map_category_tab.findViewById(R.id.cafe_sub_tab_book)).setChecked(true);
                            break;

                        case 6:
                            ((RadioButton) finder_map_category_tab.findViewById(R.id.cafe_sub_tab_theme)).setChecked(true);
                            break;

                        case 7:
                            ((RadioButton) finder_map_category_tab.findViewById(R.id.cafe_sub_tab_takeout)).setChecked(true);
                            break;

                        default:
                            break;
                    }
                    finder_map_category_tab.setOnCheckedChangeListener(ActivityCafeMap.this);
                } catch (Exception ex) {

                }

            }
        }, 50);
    }


    /**
     * Requests one page of cafes. With isClear true it starts again from the first page and
     * replaces the grid; with false it appends after last_time. The req text is only logged. A
     * call made while a request is already pending is dropped, not queued.
     */
    private void loadLocaleDetailInfo(final boolean isClear, String req) {
        LogUtil.I("req :: " + req);
        if (!bRequesting) {
            bRequesting = true;
            if (isClear) {
                listEnd = false;
                // The grid stays hidden until the response arrives, and the success and failure
                // paths make it visible again.
                mGridView.setVisibility(View.INVISIBLE);
                mGridView.setSelection(0);
                fucking_fuck.setVisibility(View.GONE);
            }

            // A clearing load sends 0 so the server returns the first page; a next-page load sends
            // the cursor saved from the previous page.
            final long time = isClear ? 0 : last_time;
            mFooterView.setVisibility(View.VISIBLE);


            FinderAPI.getLocaleDetailList(mActivity, true, USIF.accesskey, AREA, AREA_DETAIL, TAGS1, TAGS2, 0, CAFE_CHARACTER, LIST_COUNT, time, !isClear, new BaseAPI.ApiMapListenerWithFailed() {
                @Override
                public void onComplete(Map<String, Object> map) {
                    APIResultDto resultBody = (APIResultDto) map.get("result");

                    int errorCode = BaseAPI.getErrorCode(resultBody.error_code);
                    switch (errorCode) {
                        case BaseAPI.SUCCESS:

                            // Old items are removed only after a successful response, so a failed
                            // reload keeps the previous list.
                            if (isClear) {
                                mGridAdapter.clear();
                            }
                            ArrayList<CafeFindMapItemDto> itemList = (ArrayList<CafeFindMapItemDto>) map.get("array_list");
                            mGridAdapter.addAll(itemList);
                            doNotScrollK = false;
                            if (itemList.size() > 0) {
                                // The last item's creation string becomes the cursor for the next
                                // page; Long.valueOf throws if that string is not a number.
                                last_time = Long.valueOf(itemList.get(itemList.size() - 1).creation);
                                LogUtil.I("last_time = " + last_time);
                            }
                            // A short page ends the list. If the grid is not empty, a marker item
                            // built from "report" is added, and onClick opens the write screen for
                            // an item whose info_story_id is "report". For example, 25 items adds
                            // the marker, while 40 items adds none.
                            if (itemList.size() < LIST_COUNT) {
                                listEnd = true;
                                if (mGridAdapter.getCount() > 0) {
                                    mGridAdapter.add(new CafeFindMapItemDto("report"));
                                    mGridAdapter.notifyDataSetChanged();
                                }
                            }

                            if (isClear) {
                                if (mGridAdapter.getCount() > 0) {
                                    mGridView.setSelection(0);
                                }
                            }
                            mGridView.setVisibility(View.VISIBLE);

                            // With no items, both empty-result views are shown; their clicks also
                            // open the write screen.
                            if (mGridAdapter.getCount() > 0) {
                                finder_name_no_result_container.setVisibility(View.GONE);
                                fucking_fuck.setVisibility(View.GONE);
                            } else {
                                finder_name_no_result_container.setVisibility(View.VISIBLE);
                                fucking_fuck.setVisibility(View.VISIBLE);
                            }


                            // The next page is allowed only after a full page: 40 items gives
                            // true, while 0 or 25 gives false.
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
                        // A wrong key calls forcedLogOut(true) and an empty key calls
                        // forcedLogOut(false); both stop paging and clear the request flag first.
                        case BaseAPI.WRONG_ACCESS_KEY:
                            bNextData = false;
                            bRequesting = false;
                            forcedLogOut(true);
                            break;
                        case BaseAPI.EMPTY_ACCESS_KEY:
                            bNextData = false;
                            bRequesting = false;
                            forcedLogOut(false);
                            break;
                        case BaseAPI.ERROR_FAILED:
                            bNextData = false;
                            bRequesting = false;
                            DialogUtils.alert(mActivity, R.string.error_network);
                            break;
                    }
                }

                @Override
                public void onFailed(AjaxStatus status) {
                    bNextData = false;
                    bRequesting = false;
                    mGridView.setVisibility(View.VISIBLE);
                    DialogUtils.alert(mActivity, R.string.error_network);
                }
            });

        }
    }


    /**
     * A command of "1" opens the recommendation screen. Otherwise, when only in_link is set, the
     * story with that id is fetched, and an ad count for story_id is then sent in every case.
     */
    private void onAdClick(StoryItemDto tItem) {
        LogUtil.I("in_link ==> " + tItem.in_link);
        LogUtil.I("out_link ==> " + tItem.out_link);
        LogUtil.I("android_store_link ==> " + tItem.android_store_link);
        if ("1".equals(tItem.command)) {
            ActivityControl.openCafeRecommandActivity(getIntent(), mActivity, 0, 0, "", "", "");
        } else {
            if (StringUtils.isEmpty(tItem.out_link) &&
                    StringUtils.isEmpty(tItem.android_store_link)
                    && !StringUtils.isEmpty(tItem.in_link)
                    ) {
                StoryAPI.getStoryFromStoryId(mActivity, true, USIF.accesskey, "USIF.couple_id", tItem.in_link, new BaseAPI.ApiMapListenerWithFailed() {
                    @Override
                    public void onComplete(Map<String, Object> map) {
                        APIResultDto bodyResult = (APIResultDto) map.get("result");
                        ArrayList<StoryItemDto> item = null;

                        int errorCode = BaseAPI.getErrorCode(bodyResult.error_code);
                        switch (errorCode) {
                            case BaseAPI.SUCCESS:
                                item = (ArrayList<StoryItemDto>) map.get("array_list");
                                // Sets the fetched story's imagelocation to DATA_IP.
                                item.get(0).imagelocation = DATA_IP;
                                switch (Integer.valueOf(item.get(0).storypublic)) {
                                    default:
                                        break;
                                }
                                break;
                            case BaseAPI.WRONG_ACCESS_KEY:
                                forcedLogOut();
                                break;
                            case BaseAPI.EMPTY_ACCESS_KEY:
                                forcedLogOut(false);
                                break;
                            case BaseAPI.ERROR_FAILED:
                                DialogUtils.alert(mActivity, R.string.error_network);
                                break;
                        }

                    }

                    @Override
                    public void onFailed(AjaxStatus status) {
                        DialogUtils.alert(mActivity, R.string.error_network);
                    }
                });
            }

            // Both callbacks of the ad count request are empty, so its result has no effect on the
            // screen.
            BaseAPI.sendAdCount(mActivity, false, USIF.accesskey, "02", tItem.story_id, new BaseAPI.ApiMapListenerWithFailed() {
                @Override
                public void onComplete(Map<String, Object> map) {

                }

                @Override
                public void onFailed(AjaxStatus status) {

                }
            });
        }
    }

    @Override
    public void onClick(View src) {
        switch (src.getId()) {
            case R.id.top_btn_back:
                onBackPressed();
                break;
            case R.id.finder_name_no_result_container:
            case R.id.fucking_fuck:
                ActivityControl.openCafeWriteActivity(getIntent(), mActivity);
                break;
            case R.id.cafe_top_filter:
                // Request code 63003 is routed to updateCafeFilter by onActivityResult, and the
                // current tags are passed in.
                ActivityControl.openCafeFilterActivity(getIntent(), mActivity, 63003, TAGS1, TAGS2);
                break;
            case R.id.item_container:
                // The item view's tag holds its adapter position, so the same index is used for
                // the item here and for the later result.
                int tPosition = (int) src.getTag();
                CafeFindMapItemDto tItem = mGridAdapter.getItem(tPosition);
                if ("report".equals(tItem.info_story_id)) {
                    ActivityControl.openCafeWriteActivity(getIntent(), mActivity);
                } else {
                    // Request code 63002 brings the detail screen's result back to
                    // updateCafeInfoStory, along with the position.
                    ActivityControl.openCafeDetailActivity(getIntent(), mActivity, 63002, tItem, tPosition);
                }
                break;
            case R.id.finder_name_btn_report:
                ActivityControl.openCafeWriteActivity(getIntent(), mActivity);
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

    /**
     * On RESULT_OK, copies the like fields from the returned item into the adapter item at the
     * returned position, then redraws the grid without reloading it.
     */
    private void updateCafeInfoStory(int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                int tPosition = data.getIntExtra("extraKeyPosition", -1);
                CafeFindMapItemDto tItem = (CafeFindMapItemDto) data.getSerializableExtra("extraKeyData");

                mGridAdapter.getItem(tPosition).like_count = tItem.like_count;
                mGridAdapter.getItem(tPosition).is_like = tItem.is_like;
                mGridAdapter.getItem(tPosition).init_is_like = tItem.init_is_like;
                mGridAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * On RESULT_OK, replaces both tags with the filter screen's result and reloads from the first
     * page.
     */
    private void updateCafeFilter(int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                TAGS1 = data.getStringExtra(EXTRA_KEY_TAG1);
                TAGS2 = data.getStringExtra(EXTRA_KEY_TAG2);
                loadLocaleDetailInfo(true, "태그먹어요~");
                break;
        }
    }

    /**
     * clearCheck reports -1 as the checked id, so the checkedId > 0 tests skip those calls and no
     * empty load starts.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (radioGroup.getId()) {
            case R.id.finder_map_sub_tab_container:
                if (checkedId > 0) {
                    // The tab's tag gives the sub-area index, which is looked up again in the list
                    // initData used to build the tabs.
                    selectedAreaDetailPosition = (Integer) finder_map_sub_tab_container.findViewById(checkedId).getTag();
                    LocalMapDetailInfoDto tSubItem = localeInfo.get(selectedAreaPosition).area_detail_list.get(selectedAreaDetailPosition);
                    AREA = tSubItem.area;
                    AREA_DETAIL = tSubItem.area_detail;
                    loadLocaleDetailInfo(true, "서브탭이요~~ :: " + tSubItem.area_name);
                }
                break;


            case R.id.finder_map_category_tab:
                if (checkedId > 0) {
                    // Maps each category button to the code 0 to 7 sent as CAFE_CHARACTER; an
                    // unknown id leaves the previous code but still reloads.
                    switch (checkedId) {
                        case R.id.cafe_sub_tab_all:
                            CAFE_CHARACTER = 0;
                            break;

                        case R.id.cafe_sub_tab_cafe:
                            CAFE_CHARACTER = 1;
                            break;

                        case R.id.cafe_sub_tab_dessert:
                            CAFE_CHARACTER = 2;
                            break;

                        case R.id.cafe_sub_tab_roasting:
                            CAFE_CHARACTER = 3;
                            break;

                        case R.id.cafe_sub_tab_brunch:
                            CAFE_CHARACTER = 4;
                            break;

                        case R.id.cafe_sub_tab_book:
                            CAFE_CHARACTER = 5;
                            break;

                        case R.id.cafe_sub_tab_theme:
                            CAFE_CHARACTER = 6;
                            break;

                        case R.id.cafe_sub_tab_takeout:
                            CAFE_CHARACTER = 7;
                            break;

                        default:
                            break;
                    }
                    loadLocaleDetailInfo(true, "카테고리요~");
                }
                break;
        }
    }


    /**
     * The exit animation is set after super.onBackPressed, so it applies to the transition that
     * finishing the activity starts.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
    }


    /**
     * Starts at 1 so that a generated id is never 0.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Generate a value suitable for use in {@link View#setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     * <p/>
     * minSDK 이하버전에서의 참조를 위해
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        // A compare-and-set loop reads the counter and tries to store the next value; if another
        // thread changed it in between, the loop reads again. For example, a counter at 0x00FFFFFF
        // returns that value and stores 1.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

}
