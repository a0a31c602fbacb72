/*
 * Shows a map of regions as image buttons and returns the chosen region to the caller as an
 * activity result. setLayout attaches one shared listener to each ID in btn_region_list. It
 * enables only seoul, kyungki_north, kyungki_south, daegu and cafedecomics, and the rest stay
 * visible but disabled. A tap maps the view ID to an index, stores it under
 * EXTRA_KEY_SELECTED_REGION_IDX with RESULT_OK and finishes the activity. The screen slides up on
 * opening and slides down on closing, whether it closes by a tap or by back.
 */
package com.dralera.cupfly.activities.cafe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;

public class ActivityMapNational extends BaseActivity implements View.OnClickListener {

    /* Control Intent Data Key */
    static public final String EXTRA_KEY_SELECTED_REGION_IDX = "extraKeySelectedRegionIdx";

    /**
     * Regions 0 to 17 here are in the same order as the AREA_IDX values in regionSelectListener;
     * the last entry, cafedecomics, maps to 100 rather than 18.
     */
    private int btn_region_list[] = {
        R.id.finder_region_seoul,
        R.id.finder_region_kyungki_north,
        R.id.finder_region_kyungki_south,
        R.id.finder_region_pusan,
        R.id.finder_region_inchon,
        R.id.finder_region_daegu,
        R.id.finder_region_daejun,
        R.id.finder_region_kwangju,
        R.id.finder_region_ulsan,
        R.id.finder_region_sejong,
        R.id.finder_region_chungchung_north,
        R.id.finder_region_chungchung_south,
        R.id.finder_region_junra_north,
        R.id.finder_region_junra_south,
        R.id.finder_region_kyungsang_north,
        R.id.finder_region_kyungsang_south,
        R.id.finder_region_kangwon,
        R.id.finder_region_jeju,
        R.id.finder_region_cafedecomics
    };

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_map_national);
        // Slide-up enter animation; the matching slide-down exit is applied in
        // regionSelectListener and onBackPressed.
        overridePendingTransition(R.anim.slide_up_in_fast, R.anim.empty);

        setLayout();
        initData();
    }

    /* Layout settings */
    private void setLayout() {
        // Each listed ID must exist in activity_map_national, because the findViewById result is
        // used without a null check.
        for (int i = 0; i < btn_region_list.length; i++) {
            ImageView btn_region_select = (ImageView) findViewById(btn_region_list[i]);
            btn_region_select.setOnClickListener(regionSelectListener);

            // 서울, 경기북부, 경기남부, 대구, 까페드코믹스만 가능하게 한다.
            if (   btn_region_select.getId() != R.id.finder_region_seoul
                && btn_region_select.getId() != R.id.finder_region_kyungki_north
                && btn_region_select.getId() != R.id.finder_region_kyungki_south
                && btn_region_select.getId() != R.id.finder_region_daegu
                && btn_region_select.getId() != R.id.finder_region_cafedecomics) {
                // A disabled view receives no clicks, so regionSelectListener only fires for the
                // five allowed regions.
                btn_region_select.setEnabled(false);
            }
            else {
                // Enabled explicitly, so the allowed buttons respond whatever state the layout
                // gives them.
                btn_region_select.setEnabled(true);
            }
        }
    }

    /* Region Select Buttons's Click Listener */
    private View.OnClickListener regionSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View src) {
            // Starts at 0, so an ID that no case matches would return the same index as seoul.
            int AREA_IDX = 0;
            switch (src.getId()) {
                case R.id.finder_region_seoul               :
                    AREA_IDX = 0;
                    break;
                case R.id.finder_region_kyungki_north       :
                    AREA_IDX = 1;
                    break;
                case R.id.finder_region_kyungki_south       :
                    AREA_IDX = 2;
                    break;
                case R.id.finder_region_pusan               :
                    AREA_IDX = 3;
                    break;
                case R.id.finder_region_inchon              :
                    AREA_IDX = 4;
                    break;
                case R.id.finder_region_daegu               :
                    AREA_IDX = 5;
                    break;
                case R.id.finder_region_daejun              :
                    AREA_IDX = 6;
                    break;
                case R.id.finder_region_kwangju             :
                    AREA_IDX = 7;
                    break;
                case R.id.finder_region_ulsan               :
                    AREA_IDX = 8;
                    break;
                case R.id.finder_region_sejong              :
                    AREA_IDX = 9;
                    break;
                case R.id.finder_region_chungchung_north    :
                    AREA_IDX = 10;
                    break;
                case R.id.finder_region_chungchung_south    :
                    AREA_IDX = 11;
                    break;
                case R.id.finder_region_junra_north         :
                    AREA_IDX = 12;
                    break;
                case R.id.finder_region_junra_south         :
                    AREA_IDX = 13;
                    break;
                case R.id.finder_region_kyungsang_north     :
                    AREA_IDX = 14;
                    break;
                case R.id.finder_region_kyungsang_south     :
                    AREA_IDX = 15;
                    break;
                case R.id.finder_region_kangwon             :
                    AREA_IDX = 16;
                    break;
                case R.id.finder_region_jeju                :
                    AREA_IDX = 17;
                    break;
                case R.id.finder_region_cafedecomics        :
                    // Set apart from the region range 0 to 17. For example, tapping cafedecomics
                    // returns 100, while tapping daegu returns 5.
                    AREA_IDX = 100;
                    break;
            }

            // The result Intent carries only the index; setResult runs before finish so that the
            // caller receives it.
            Intent data = new Intent();
            data.putExtra(EXTRA_KEY_SELECTED_REGION_IDX, AREA_IDX);
            setResult(RESULT_OK, data);
            finish();
            // Called after finish to replace the default exit animation with the slide-down one.
            overridePendingTransition(R.anim.empty, R.anim.slide_down_out_fast);
        }
    };

    /* Init Data settings */
    private void initData() {

    }

    /* Origin Listener */
    @Override
    public void onClick(View src) {
        switch (src.getId()) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes without calling setResult, so the caller gets RESULT_CANCELED and no index.
        overridePendingTransition(R.anim.empty, R.anim.slide_down_out_fast);
    }
}
