/*
 * Supplies the southern Gyeonggi finder map as fixed data, built entirely inside the constructor
 * by filling the inherited fields AREA, NAME, localeInfo, base_map and base_map_d. localeInfo
 * receives thirteen LocalMapInfoDto regions. Each region combines a locale view id, a click view
 * id, a click rectangle read from four dimension resources, and a list of LocalMapDetailInfoDto
 * sub-areas tagged with AREA, a numeric code and a Korean label. The codes here cover the numbers
 * from 1 to 48 that GyungiNorth does not use, so the two classes together hold each of 1 to 48.
 * Nothing is computed later; the object is complete once the constructor returns.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * 경기 남부 지역
 */
public class GyungiSouth extends BaseAreaInfo {

    /**
     * The resource lookups below go through mContext, which this class reads but never assigns.
     * They therefore rely on super(context) having run first.
     */
    public GyungiSouth(Context context) {
        super(context);
        // AREA is 2 here, as in GyungiNorth. It is set before the detail lists because each
        // LocalMapDetailInfoDto receives the value AREA holds at the moment it is constructed.
        AREA = 2;
        NAME = "경기남부";
        // Thirteen regions are appended in order, so localeInfo index n corresponds to
        // finder_map_locale_(n+1) and finder_map_click_(n+1). The ids and the _click_N_ dimension
        // names in each block must keep the same number, or a region's ids end up paired with
        // another region's rectangle.
        localeInfo = new ArrayList<>();
        // Region 1 has four sub-areas, codes 34, 20, 46 and 37. They stay in the order added
        // rather than being sorted by code.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<>();
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 34, "시흥"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 20, "안산"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 46, "대부도"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 37, "오이도"));
        // Each getDimension call returns pixels as a float, scaled for the display. For example,
        // 30dp at density 1.5 becomes 45.0. The four floats are region 1's left, top, width and
        // height.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_1,
                R.id.finder_map_click_1,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_1_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_1_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_1_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_1_height),
                area_detail_list_1
        ));

        // Region 2 includes code 42 (안성). The same code and label are added again as the sole
        // entry of region 12, so that pair appears twice in this class.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<>();
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 33, "화성"));
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 43, "오산"));
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 42, "안성"));
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 47, "제부도"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_2,
                R.id.finder_map_click_2,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_2_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_2_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_2_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_2_height),
                area_detail_list_2
        ));

        // Region 3 bundles five codes: 11, 12 and 13 in sequence, followed by 25 and 45.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 11, "일번가"));
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 12, "평촌/범계"));
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 13, "산본"));
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 25, "군포"));
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 45, "의왕"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_3,
                R.id.finder_map_click_3,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_3_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_3_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_3_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_3_height),
                area_detail_list_3
        ));

        // Region 4 has a single entry, code 24. Like every one-entry region here, its detail list
        // has size 1.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<>();
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 24, "광명"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_4,
                R.id.finder_map_click_4,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_4_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_4_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_4_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_4_height),
                area_detail_list_4
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<>();
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 39, "과천"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_5,
                R.id.finder_map_click_5,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_5_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_5_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_5_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_5_height),
                area_detail_list_5
        ));

        // Region 6 holds the consecutive codes 14 through 19, six entries. Only region 8 has more.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<>();
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 14, "성남"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 15, "서현"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 16, "야탑/이매"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 17, "정자/수내"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 18, "판교"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 19, "미금/오리"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_6,
                R.id.finder_map_click_6,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_6_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_6_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_6_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_6_height),
                area_detail_list_6
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 31, "광주"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_7,
                R.id.finder_map_click_7,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_7_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_7_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_7_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_7_height),
                area_detail_list_7
        ));

        // Region 8 is the largest, with seven sub-areas. Insertion order runs 4, 1, 7, 6, 5, 3, 2,
        // so codes 1 to 7 are all present but not in numeric order. Position 0 of this list is
        // 수원역, not code 1.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<>();
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 4, "수원역"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 1, "광교/북수원"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 7, "인계"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 6, "영통"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 5, "아주대"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 3, "성균관대"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 2, "남문"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_8,
                R.id.finder_map_click_8,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_8_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_8_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_8_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_8_height),
                area_detail_list_8
        ));

        // Regions 9, 10 and 11 each wrap one code (27, 38 and 40), following the same
        // id-and-dimension pattern with their own number.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<>();
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 27, "용인"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_9,
                R.id.finder_map_click_9,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_9_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_9_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_9_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_9_height),
                area_detail_list_9
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_10 = new ArrayList<>();
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 38, "이천"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_10,
                R.id.finder_map_click_10,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_10_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_10_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_10_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_10_height),
                area_detail_list_10
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_11 = new ArrayList<>();
        area_detail_list_11.add(new LocalMapDetailInfoDto(AREA, 40, "여주"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_11,
                R.id.finder_map_click_11,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_11_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_11_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_11_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_11_height),
                area_detail_list_11
        ));

        // Region 12 repeats code 42 (안성) from region 2 as its only entry, with its own rectangle
        // taken from the _click_12_ dimensions.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_12 = new ArrayList<>();
        area_detail_list_12.add(new LocalMapDetailInfoDto(AREA, 42, "안성"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_12,
                R.id.finder_map_click_12,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_12_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_12_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_12_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_12_height),
                area_detail_list_12
        ));

        // Region 13 is the last region added and sits at index 12 of localeInfo. It uses the
        // highest locale and click ids in either class.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_13 = new ArrayList<>();
        area_detail_list_13.add(new LocalMapDetailInfoDto(AREA, 30, "평택"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_13,
                R.id.finder_map_click_13,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_13_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_13_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_13_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_13_height),
                area_detail_list_13
        ));

        // Both base map fields name the same southern image, so reading base_map or base_map_d
        // gives finder_map_gyeonggi_south.
        base_map = R.mipmap.finder_map_gyeonggi_south;
        base_map_d = R.mipmap.finder_map_gyeonggi_south;
    }
}
