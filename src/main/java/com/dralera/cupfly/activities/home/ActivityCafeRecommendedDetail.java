/*
 * Shows a fixed grid of recommended cafes passed in the intent as a JSON array string, with no
 * paging and no network loading. initData turns each array element into a CafeFindMapItemDto,
 * fills the derived fields through the FinderAPI, StoryAPI and JsonUtils helpers, and adds the
 * whole list to the grid adapter once. Tapping an item opens the detail screen, and its result
 * copies like state back into the item at the same position.
 */
package com.dralera.cupfly.activities.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.activities.cafe.ActivityCafeDetail;
import com.dralera.cupfly.adapter.CafeFindMapGridAdapter;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.http.FinderAPI;
import com.dralera.cupfly.http.StoryAPI;
import com.dralera.cupfly.manage.Constants;
import com.dralera.cupfly.utils.JsonUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.view.HeaderGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCafeRecommendedDetail extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_KEY_DATA = "extraKeyData";

    /**
     * Raw JSON array text from the intent; initData parses it once into DATAS.
     */
    private String DATA;
    private ArrayList<CafeFindMapItemDto> DATAS;


    private ImageView top_btn_back;


    private int CATEGORY = 0;

    private int AREA = 0;
    private int AREA_DETAIL = 0;
    private int AREA_POS = 0;

    private View finder_name_no_result_container;
    private SimpleDraweeView finder_name_no_result;
    private ImageView finder_name_btn_report;
    private View fucking_fuck;

    private HeaderGridView mGridView;
    private CafeFindMapGridAdapter mGridAdapter;

    private View mFooterView;
    private View mHeaderView;

    private boolean doNotScrollK = false;
    private boolean listEnd = false;
    private long last_time = 0;
    private ImageView ad_container;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cafe_by_region_detail);
        overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);

        DATA = getIntent().getStringExtra(EXTRA_KEY_DATA);

        setLayout();

        initData();
    }

    private void setLayout() {
        top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
        top_btn_back.setOnClickListener(this);

        fucking_fuck = findViewById(R.id.fucking_fuck);
        fucking_fuck.setOnClickListener(this);
        fucking_fuck.setVisibility(View.GONE);

        mFooterView = mInflater.inflate(R.layout.layout_loading_footer, null);
        mFooterView.setVisibility(View.GONE);

        mGridView = (HeaderGridView) findViewById(R.id.grid_view);

        // The adapter gets this activity as its listener, so item taps reach onClick as
        // item_container with an int position tag.
        mGridAdapter = new CafeFindMapGridAdapter(mActivity, new ArrayList<CafeFindMapItemDto>(), this);
        mHeaderView = null;
        ad_container = null;
        mGridView.setAdapter(mGridAdapter);
        mGridView.setClickable(false);
    }

    private void initData() {
        DATAS = new ArrayList<CafeFindMapItemDto>();
        CafeFindMapItemDto temp = null;

        try {
            // A malformed array throws JSONException here, so no items are collected, but the
            // empty list is still passed to the adapter.
            JSONArray items = new JSONArray(DATA);
            JSONObject item = null;

            // Items that fail to parse are logged and skipped
            for (int i = 0; i < items.length(); i++) {
                try {
                    item = items.getJSONObject(i);

                    // Each element gets its own DTO. Fields are auto-mapped first, then the
                    // helpers fill tags1 and message detail, image_location takes the data host
                    // constant, and init runs with the source string.
                    temp = new CafeFindMapItemDto();
                    JsonUtils.autoMappingJsonToObject(item, temp);
                    temp.init_tags1 = FinderAPI.checkItemInfoStoryTags1(item.optJSONArray("tags1"));
                    temp.image_location = Constants.DATA_IP;
                    temp.init_message_detail = StoryAPI.checkItemBlogRow(item.optJSONArray("message_detail"));
                    temp.init("mc_recommedation");
                    DATAS.add(temp);
                } catch (Exception e) {
                    LogUtil.E(e.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter receives the whole list in one call after parsing. No report item is
        // appended here, unlike in ActivityCafeByThemeDetail.
        mGridAdapter.addAll(DATAS);
    }

    @Override
    public void onClick(View src) {
        switch (src.getId()) {
            case R.id.top_btn_back: {
                onBackPressed();
            }
            break;
            case R.id.fucking_fuck: {
                ActivityControl.openCafeWriteActivity(getIntent(), this.mActivity);
            }
            break;
            case R.id.finder_name_btn_report: {
                ActivityControl.openCafeWriteActivity(getIntent(), this.mActivity);
            }
            break;
            case R.id.finder_name_no_result_container: {
                ActivityControl.openCafeWriteActivity(getIntent(), this.mActivity);
            }
            break;
            case R.id.item_container: {
                int tPosition = (int) src.getTag();
                CafeFindMapItemDto tItem = mGridAdapter.getItem(tPosition);
                // An item whose info_story_id is "report" opens the write screen; every other item
                // opens its detail screen.
                if ("report".equals(tItem.info_story_id)) {
                    ActivityControl.openCafeWriteActivity(getIntent(), this.mActivity);
                } else {
                    // Request code 63002 routes the detail screen's result back to
                    // onActivityResult along with the tapped position.
                    ActivityControl.openCafeDetailActivity(getIntent(), this.mActivity, 63002, tItem, tPosition);
                }
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 63002:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The like count and like flags are copied onto the item at the returned
                        // position, then the grid redraws to show them.
                        int tPosition = data.getIntExtra(ActivityCafeDetail.EXTRA_KEY_POSITION, -1);
                        CafeFindMapItemDto tItem = (CafeFindMapItemDto) data.getSerializableExtra(ActivityCafeDetail.EXTRA_KEY_DATA);
                        mGridAdapter.getItem(tPosition).like_count = tItem.like_count;
                        mGridAdapter.getItem(tPosition).is_like = tItem.is_like;
                        mGridAdapter.getItem(tPosition).init_is_like = tItem.init_is_like;
                        mGridAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
    }

}
