/*
 * Builds the clickable map configuration for area code 9: the constructor fills localeInfo with
 * thirteen LocalMapInfoDto entries. Each entry pairs a locale view id and a click view id with a
 * rectangle read from dimension resources, plus a one-item list of LocalMapDetailInfoDto
 * sub-areas. The constructor calls super(context) first so the inherited mContext is ready for the
 * resource lookups. It then sets AREA before building any detail DTO, because each detail copies
 * AREA. The base map image fields are assigned last, once the region list is complete.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * 세종 지역 설정
 */

public class Sejong extends BaseAreaInfo {
    /**
     * All configuration happens here, in a fixed order; the fields it writes are its only result.
     * Every getDimension call needs the Context's resources to define the matching sejong_click
     * dimension, otherwise Resources.NotFoundException is thrown and construction fails.
     */
    public Sejong(Context context) {
        super(context);
        // Must come before the first LocalMapDetailInfoDto is created, since each detail is built
        // with AREA; moving it below the lists would stamp the sub-areas with the earlier value
        // instead of 9.
        AREA = 9;
        NAME = "세종";
        // A new list here means the add calls below start from empty; entries are appended in
        // order, so index 0 holds the locale_1/click_1 region and index 12 the locale_13/click_13
        // region.
        localeInfo = new ArrayList<LocalMapInfoDto>();
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>(); //조치원읍
        // Each detail is (AREA, sub-area code, display label); in this class every region's list
        // has exactly one entry, unlike the multi-entry lists in Seoul.
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "조치원읍"));
        // getDimension returns a float already converted to pixels for the current display, so
        // left, top, width and height scale with screen density; the number inside each resource
        // name must stay in step with the locale and click ids before it so that all six values
        // describe the same region.
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_1, R.id.finder_map_click_1,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_1_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_1_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_1_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_1_height),
                area_detail_list_1));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>(); //한솔
        // For regions 1 to 6 the region number and the sub-area code match, e.g. region 2 carries
        // code 2; the two sequences part from region 7 on.
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 2, "아름/도담/종촌/한솔동"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_2, R.id.finder_map_click_2,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_2_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_2_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_2_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_2_height),
                area_detail_list_2));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>(); //소정면
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 3, "소정면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_3, R.id.finder_map_click_3,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_3_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_3_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_3_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_3_height),
                area_detail_list_3));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>(); //전의면
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 4, "전의면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_4, R.id.finder_map_click_4,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_4_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_4_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_4_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_4_height),
                area_detail_list_4));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>(); //전동면
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 5, "전동면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_5, R.id.finder_map_click_5,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_5_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_5_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_5_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_5_height),
                area_detail_list_5));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>(); //연서면
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 6, "연서면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_6, R.id.finder_map_click_6,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_6_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_6_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_6_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_6_height),
                area_detail_list_6));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>(); //연서면
        // Region 7 reuses code 6 and the label of region 6, so two click rectangles resolve to one
        // sub-area; from here each code trails its region number.
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 6, "연서면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_7, R.id.finder_map_click_7,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_7_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_7_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_7_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_7_height),
                area_detail_list_7));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>(); //연동면
        // Region 8 carries code 7, so for regions 8 to 10 the code is the region number minus one.
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 7, "연동면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_8, R.id.finder_map_click_8,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_8_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_8_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_8_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_8_height),
                area_detail_list_8));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<LocalMapDetailInfoDto>(); //부강면
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 8, "부강면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_9, R.id.finder_map_click_9,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_9_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_9_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_9_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_9_height),
                area_detail_list_9));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_10 = new ArrayList<LocalMapDetailInfoDto>(); //장군면
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 9, "장군면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_10, R.id.finder_map_click_10,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_10_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_10_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_10_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_10_height),
                area_detail_list_10));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_11 = new ArrayList<LocalMapDetailInfoDto>(); //장군면
        // Region 11 repeats code 9 from region 10, the second pair of rectangles sharing one
        // sub-area, which widens the gap to two: region 12 carries code 10 and region 13 code 11.
        area_detail_list_11.add(new LocalMapDetailInfoDto(AREA, 9, "장군면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_11, R.id.finder_map_click_11,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_11_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_11_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_11_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_11_height),
                area_detail_list_11));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_12 = new ArrayList<LocalMapDetailInfoDto>(); //연기면
        area_detail_list_12.add(new LocalMapDetailInfoDto(AREA, 10, "연기면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_12, R.id.finder_map_click_12,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_12_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_12_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_12_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_12_height),
                area_detail_list_12));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_13 = new ArrayList<LocalMapDetailInfoDto>(); //금남면
        // The last region, 13, carries code 11, so the thirteen clickable regions map to eleven
        // distinct sub-area codes.
        area_detail_list_13.add(new LocalMapDetailInfoDto(AREA, 11, "금남면"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_13, R.id.finder_map_click_13,
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_13_left),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_13_top),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_13_width),
                mContext.getResources().getDimension(R.dimen.finder_map_sejong_click_13_height),
                area_detail_list_13));


        // Both fields point at the same mipmap, so whichever of base_map or base_map_d a caller
        // reads, the same Sejong image is used.
        base_map = R.mipmap.finder_map_sejong;
        base_map_d = R.mipmap.finder_map_sejong;

    }
}
