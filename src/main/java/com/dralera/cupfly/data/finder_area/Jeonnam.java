/*
 * Builds the tap-region table for the 전남 map screen. The constructor runs once per instance and
 * fills the inherited localeInfo list with 19 LocalMapInfoDto entries, in order from region 1 to
 * region 19. Each entry pairs a locale view id and a click view id with a rectangle read from
 * dimension resources, plus the list of sub-areas that region stands for. The last step sets the
 * image resources for the base map. Everything depends on mContext, so the resource reads work
 * only after super(context) has returned.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * All data is set up in the constructor, and the class adds no methods of its own. Callers get the
 * table through the inherited fields once construction finishes.
 */
public class Jeonnam extends BaseAreaInfo {

    /**
     * Builds the whole table in a fixed order. After it returns, localeInfo.get(i) describes the
     * views finder_map_locale_(i+1) and finder_map_click_(i+1), so reordering the blocks below
     * changes which rectangle and sub-area list go with which view.
     */
    public Jeonnam(Context context) {
        // Has to run first, because every getDimension call below goes through mContext, which
        // this class reads but never assigns.
        super(context);

        // The same AREA value is passed to every LocalMapDetailInfoDto below, so it must be set
        // before the first detail entry is made.
        AREA = 13;

        // Only assigned here and never read in this file.
        NAME = "전남";

        // 지역 정보 설정
        localeInfo = new ArrayList();
        // Each region gets its own new list, even when its contents match another region's, so
        // changing one list does not affect any other entry.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>();
        // The second argument is the sub-area code within AREA. Across all 19 lists, each code
        // from 1 to 22 appears at least once, and some codes appear in two lists.
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "순천시"));       // 순천시
        // getDimension returns the resource value converted to pixels as a float. For example, a
        // 20dp left value on a density-2.0 screen gives 40.0f. The four values are passed in the
        // order left, top, width and height, followed by the sub-area list for this region.
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_1, R.id.finder_map_click_1,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_1_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_1_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_1_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_1_height),
                area_detail_list_1));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 2, "여수시"));       // 여수시
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_2, R.id.finder_map_click_2,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_2_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_2_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_2_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_2_height),
                area_detail_list_2));

        // A single tap region can stand for several sub-areas. Here region 3 carries three
        // entries, and they are kept in the order they are added, not sorted by code.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 3, "목포시"));       // 목포시
        // Codes in this list are not consecutive (3, 7, 12), so code order does not follow list
        // order or region number.
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 7, "신안군"));       // 신안군
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 12, "무안군"));      // 무안군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_3, R.id.finder_map_click_3,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_3_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_3_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_3_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_3_height),
                area_detail_list_3));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 4, "담양군"));       // 담양군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_4, R.id.finder_map_click_4,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_4_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_4_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_4_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_4_height),
                area_detail_list_4));

        // Regions 5 and 6 are built from identical sub-area content (codes 5, 17 and 18) but read
        // different rectangles. As a result, a tap on either region gives the same set of
        // sub-areas.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 5,  "광양시"));      // 광양시
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 17, "곡성군"));      // 곡성군
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 18, "구례군"));      // 구례군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_5, R.id.finder_map_click_5,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_5_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_5_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_5_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_5_height),
                area_detail_list_5));

        // Repeats the list from region 5 as a separate ArrayList instance, paired with the click-6
        // rectangle.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 5,  "광양시"));      // 광양시
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 17, "곡성군"));      // 곡성군
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 18, "구례군"));      // 구례군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_6, R.id.finder_map_click_6,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_6_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_6_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_6_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_6_height),
                area_detail_list_6));

        // Regions 7 and 8 both map to sub-area code 6 alone.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 6,  "보성군"));      // 보성군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_7, R.id.finder_map_click_7,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_7_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_7_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_7_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_7_height),
                area_detail_list_7));

        // A separate single-entry list holding the same code as region 7, paired with the click-8
        // rectangle.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 6,  "보성군"));      // 보성군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_8, R.id.finder_map_click_8,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_8_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_8_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_8_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_8_height),
                area_detail_list_8));

        // Regions 9 and 10 share the content codes 8, 9 and 21, in the same order.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 8, "해남군"));       // 해남군
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 9, "완도군"));       // 완도군
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 21, "진도군"));      // 진도군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_9, R.id.finder_map_click_9,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_9_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_9_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_9_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_9_height),
                area_detail_list_9));

        // Matches region 9 entry for entry. If one list is edited, the other has to be edited too
        // for both regions to keep giving the same set.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_10 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 8, "해남군"));       // 해남군
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 9, "완도군"));       // 완도군
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 21, "진도군"));      // 진도군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_10, R.id.finder_map_click_10,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_10_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_10_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_10_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_10_height),
                area_detail_list_10));

        // Region 11 is one of the regions whose code (10) appears in no other list.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_11 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_11.add(new LocalMapDetailInfoDto(AREA, 10,  "나주시"));     // 나주시
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_11, R.id.finder_map_click_11,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_11_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_11_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_11_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_11_height),
                area_detail_list_11));

        // Regions 12 and 13 both map to sub-area code 11 alone.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_12 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_12.add(new LocalMapDetailInfoDto(AREA, 11,  "화순군"));    // 화순군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_12, R.id.finder_map_click_12,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_12_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_12_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_12_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_12_height),
                area_detail_list_12));

        // A separate copy of region 12's single-entry list, paired with the click-13 rectangle.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_13 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_13.add(new LocalMapDetailInfoDto(AREA, 11,  "화순군"));    // 화순군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_13, R.id.finder_map_click_13,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_13_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_13_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_13_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_13_height),
                area_detail_list_13));

        // Regions 14 and 15 share codes 16, 20 and 22, in that order.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_14 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_14.add(new LocalMapDetailInfoDto(AREA, 16, "강진군"));     // 강진군
        area_detail_list_14.add(new LocalMapDetailInfoDto(AREA, 20, "장흥군"));     // 장흥군
        area_detail_list_14.add(new LocalMapDetailInfoDto(AREA, 22, "영암군"));     // 영암군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_14, R.id.finder_map_click_14,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_14_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_14_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_14_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_14_height),
                area_detail_list_14));

        // Matches region 14 entry for entry, paired with the click-15 rectangle.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_15 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_15.add(new LocalMapDetailInfoDto(AREA, 16, "강진군"));     // 강진군
        area_detail_list_15.add(new LocalMapDetailInfoDto(AREA, 20, "장흥군"));     // 장흥군
        area_detail_list_15.add(new LocalMapDetailInfoDto(AREA, 22, "영암군"));     // 영암군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_15, R.id.finder_map_click_15,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_15_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_15_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_15_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_15_height),
                area_detail_list_15));

        // Regions 16 and 17 both map to sub-area code 19 alone.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_16 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_16.add(new LocalMapDetailInfoDto(AREA, 19, "고흥군"));     // 고흥군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_16, R.id.finder_map_click_16,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_16_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_16_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_16_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_16_height),
                area_detail_list_16));

        // A separate copy of region 16's list, paired with the click-17 rectangle.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_17 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_17.add(new LocalMapDetailInfoDto(AREA, 19, "고흥군"));     // 고흥군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_17, R.id.finder_map_click_17,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_17_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_17_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_17_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_17_height),
                area_detail_list_17));

        // Regions 18 and 19 share codes 13, 14 and 15, the only run of consecutive codes in one
        // list.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_18 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_18.add(new LocalMapDetailInfoDto(AREA, 13, "장성군"));     // 장성군
        area_detail_list_18.add(new LocalMapDetailInfoDto(AREA, 14, "영광군"));     // 영광군
        area_detail_list_18.add(new LocalMapDetailInfoDto(AREA, 15, "함평군"));     // 함평군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_18, R.id.finder_map_click_18,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_18_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_18_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_18_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_18_height),
                area_detail_list_18));

        // The last block, so this entry ends up at index 18 of localeInfo, the final position.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_19 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_19.add(new LocalMapDetailInfoDto(AREA, 13, "장성군"));     // 장성군
        area_detail_list_19.add(new LocalMapDetailInfoDto(AREA, 14, "영광군"));     // 영광군
        area_detail_list_19.add(new LocalMapDetailInfoDto(AREA, 15, "함평군"));     // 함평군
        localeInfo.add(new LocalMapInfoDto(   R.id.finder_map_locale_19, R.id.finder_map_click_19,
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_19_left),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_19_top),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_19_width),
                mContext.getResources().getDimension(R.dimen.finder_map_jeonnam_click_19_height),
                area_detail_list_19));

        // Set after localeInfo is filled, which makes it the last state the constructor changes.
        base_map = R.mipmap.finder_map_jeonnam;
        // Points to the same mipmap resource as base_map, so both fields hold an equal resource
        // id.
        base_map_d = R.mipmap.finder_map_jeonnam;
    }
}
