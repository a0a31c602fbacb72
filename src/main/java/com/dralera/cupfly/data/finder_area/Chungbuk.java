/*
 * Builds the finder-map table for one province: an area code, a display name, a base map image and
 * nine tappable regions. Each region ties a locale view id and a click view id to a rectangle read
 * from dimension resources, and to a list of district entries stamped with the area code. All the
 * work happens in the constructor, which fills fields it does not declare itself. The table is
 * complete once the object exists, and nothing in this class changes it later.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

public class Chungbuk extends BaseAreaInfo {
    /**
     * The Context is used only for resource lookups, and those go through mContext rather than the
     * parameter. mContext is not assigned here, so the lookups below rely on super(context) having
     * set it; a null value would throw NullPointerException at the first getDimension call.
     */
    public Chungbuk(Context context) {
        super(context);

        // AREA has to be set before any district entry is built, because each
        // LocalMapDetailInfoDto below receives its current value. Moving this line down would
        // stamp the earlier entries with whatever AREA held before instead of 10.
        AREA = 10;
        NAME = "충북";

        // A new list replaces any previous localeInfo. Regions land in it in the order of the add
        // calls, so region 1 sits at index 0 and region 9 at index 8.
        localeInfo = new ArrayList<LocalMapInfoDto>();

        // The first region puts four districts under one tappable rectangle. The second
        // constructor argument is a district number that keeps counting across regions instead of
        // restarting: 1 to 4 here, then 5 in the next region.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "청주-상당구"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 2, "청주-서원구"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 3, "청주-흥덕구"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 4, "청주-청원구"));
        // Resources.getDimension returns a float already converted to pixels for the current
        // display, so a 10dp value on a 2.0-density screen arrives as 20.0. The four values go in
        // left, top, width, height order, the same order every region in this class uses. A
        // missing resource would throw Resources.NotFoundException and stop construction.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_1,
                R.id.finder_map_click_1,
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_1_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_1_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_1_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_1_height),
                area_detail_list_1
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 5, "충주시"));
        // The view ids use generic numbered names that the other province class also uses. Only
        // the chungbuk-prefixed dimensions and the district list make this region specific to this
        // province.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_2,
                R.id.finder_map_click_2,
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_2_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_2_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_2_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_2_height),
                area_detail_list_2
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 6, "제천시"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_3,
                R.id.finder_map_click_3,
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_3_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_3_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_3_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_3_height),
                area_detail_list_3
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 7, "단양군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_4,
                R.id.finder_map_click_4,
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_4_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_4_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_4_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_4_height),
                area_detail_list_4
        ));

        // Besides region 1, region 5 is the only region here with several districts: entries 8, 9
        // and 10 share one rectangle.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 8, "진천군"));
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 9, "음성군"));
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 10, "증평군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_5,
                R.id.finder_map_click_5,
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_5_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_5_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_5_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_5_height),
                area_detail_list_5
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 11, "괴산군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_6,
                R.id.finder_map_click_6,
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_6_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_6_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_6_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_6_height),
                area_detail_list_6
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 12, "보은군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_7,
                R.id.finder_map_click_7,
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_7_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_7_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_7_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_7_height),
                area_detail_list_7
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 13, "옥천군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_8,
                R.id.finder_map_click_8,
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_8_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_8_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_8_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_8_height),
                area_detail_list_8
        ));

        // This is the last of the nine regions. District numbers end at 14, so the regions
        // together hold 14 district entries (4 + 1 + 1 + 1 + 3 + 1 + 1 + 1 + 1).
        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 14, "영동군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_9,
                R.id.finder_map_click_9,
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_9_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_9_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_9_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungbuk_click_9_height),
                area_detail_list_9
        ));


        // Both map fields point to the same mipmap image in this class.
        base_map = R.mipmap.finder_map_chungbuk;
        base_map_d = R.mipmap.finder_map_chungbuk;
    }
}
