/*
 * Describes the 전북 province for the finder map: a numeric area code, a display name, sixteen
 * clickable map regions and the base map image. The constructor does all the work by filling the
 * inherited fields AREA, NAME, localeInfo, base_map and base_map_d. Each region pairs a locale
 * view id and a click view id from R.id with sizes read from dimension resources and a list of
 * sub-area entries tagged with this area code. Nothing is computed after construction, so the
 * object is complete once the constructor returns.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

public class Jeonbuk extends BaseAreaInfo
{
    /**
     * Needs a Context because every region size is read through mContext.getResources();
     * getDimension converts each value to pixels for the current display, and the floats are
     * stored once here, so they reflect the resource configuration in effect when the constructor
     * runs.
     */
    public Jeonbuk(Context context)
    {
        super(context);

        // Set before any LocalMapDetailInfoDto is built, because each of them receives AREA's
        // current value as its first argument; moving this assignment below the lists would tag
        // every sub-area with whatever AREA held before.
        AREA = 12;
        NAME = "전북";

        // Set Locale Info
        localeInfo = new ArrayList<LocalMapInfoDto>();
        // Each region gets its own detail list, even when it holds a single entry, since the
        // LocalMapInfoDto constructor takes that list as its last argument.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>();
        // The first region is the only one with two sub-areas, codes 1 and 2, so a region stands
        // for one or more sub-area codes rather than exactly one.
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "전주-완산구"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 2, "전주-덕진구"));
        // Arguments run locale view id, click view id, then the dimensions named _left, _top,
        // _width and _height, each from a finder_map_jeonbuk_click_N resource whose N matches the
        // view ids; here N is 1, and this region becomes index 0 of localeInfo.
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_1, R.id.finder_map_click_1, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_1_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_1_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_1_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_1_height), area_detail_list_1));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>();
        // Positions in localeInfo are zero-based, so this second region, whose ids and dimensions
        // end in _2, sits at index 1 and carries sub-area code 3.
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 3, "군산시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_2, R.id.finder_map_click_2, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_2_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_2_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_2_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_2_height), area_detail_list_2));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 4, "익산시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_3, R.id.finder_map_click_3, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_3_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_3_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_3_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_3_height), area_detail_list_3));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 5, "남원시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_4, R.id.finder_map_click_4, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_4_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_4_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_4_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_4_height), area_detail_list_4));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>();
        // Regions 5, 6 and 7 all carry sub-area code 6 with the same name, so three separate click
        // regions on the map stand for one sub-area; searching localeInfo for code 6 finds it in
        // three entries.
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 6, "완주군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_5, R.id.finder_map_click_5, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_5_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_5_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_5_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_5_height), area_detail_list_5));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 6, "완주군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_6, R.id.finder_map_click_6, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_6_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_6_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_6_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_6_height), area_detail_list_6));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 6, "완주군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_7, R.id.finder_map_click_7, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_7_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_7_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_7_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_7_height), area_detail_list_7));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 7, "무주군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_8, R.id.finder_map_click_8, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_8_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_8_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_8_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_8_height), area_detail_list_8));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<LocalMapDetailInfoDto>();
        // From here the sub-area codes stop following region order: region 9 carries 13, region 10
        // carries 15, and regions 11 to 15 carry 8 to 12. A code therefore has to be read from its
        // entry and cannot be derived from the region's position in the list.
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 13, "진안군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_9, R.id.finder_map_click_9, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_9_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_9_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_9_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_9_height), area_detail_list_9));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_10 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 15, "장수군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_10, R.id.finder_map_click_10, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_10_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_10_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_10_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_10_height), area_detail_list_10));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_11 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_11.add(new LocalMapDetailInfoDto(AREA, 8, "부안군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_11, R.id.finder_map_click_11, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_11_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_11_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_11_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_11_height), area_detail_list_11));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_12 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_12.add(new LocalMapDetailInfoDto(AREA, 9, "고창군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_12, R.id.finder_map_click_12, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_12_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_12_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_12_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_12_height), area_detail_list_12));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_13 = new ArrayList<LocalMapDetailInfoDto>();
        // Region 13, at localeInfo index 12, carries code 10; for example, its bounds come from
        // the finder_map_jeonbuk_click_13 dimensions while its sub-area code is three lower.
        area_detail_list_13.add(new LocalMapDetailInfoDto(AREA, 10, "임실군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_13, R.id.finder_map_click_13, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_13_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_13_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_13_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_13_height), area_detail_list_13));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_14 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_14.add(new LocalMapDetailInfoDto(AREA, 11, "정읍시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_14, R.id.finder_map_click_14, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_14_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_14_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_14_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_14_height), area_detail_list_14));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_15 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_15.add(new LocalMapDetailInfoDto(AREA, 12, "김제시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_15, R.id.finder_map_click_15, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_15_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_15_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_15_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_15_height), area_detail_list_15));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_16 = new ArrayList<LocalMapDetailInfoDto>();
        // Region 16 fills in code 14, so across all sixteen regions each code from 1 to 15
        // appears, 6 of them three times, giving 17 detail entries in total.
        area_detail_list_16.add(new LocalMapDetailInfoDto(AREA, 14, "순창군"));
        // This is the last add, so localeInfo ends with sixteen entries whose view ids run from
        // finder_map_locale_1 and finder_map_click_1 to the _16 ids.
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_16, R.id.finder_map_click_16, mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_16_left), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_16_top), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_16_width), mContext.getResources().getDimension(R.dimen.finder_map_jeonbuk_click_16_height), area_detail_list_16));

        // Set Area Mipmap
        base_map = R.mipmap.finder_map_jeonbuk;
        // Both map fields are given the same mipmap, so code that reads either field gets the same
        // image for this province.
        base_map_d = R.mipmap.finder_map_jeonbuk;
    }
}
