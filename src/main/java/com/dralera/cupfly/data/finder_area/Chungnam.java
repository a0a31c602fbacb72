/*
 * Builds the finder-map table for a second province the same way: area code 11, a display name, a
 * base map image and sixteen tappable regions. Each region pairs a generic locale view id and
 * click view id with a rectangle taken from chungnam-prefixed dimension resources, and with a list
 * of district entries carrying the area code. The constructor does all the work on fields it does
 * not declare, so the data is complete when the object is created. Region order follows the add
 * calls, so region N ends up at index N-1.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

public class Chungnam extends BaseAreaInfo {
    /**
     * All geometry comes from mContext's resources, read after super(context) returns. mContext is
     * not assigned in this class, so construction depends on the superclass having set it first.
     */
    public Chungnam(Context context) {
        super(context);

        // AREA must hold 11 before the first district entry is built, since every
        // LocalMapDetailInfoDto below copies the value at the moment it is created.
        AREA = 11;
        NAME = "충남";

        // Starting from an empty list means the sixteen regions added below are the whole of
        // localeInfo after construction.
        localeInfo = new ArrayList<LocalMapInfoDto>();

        // Region 1 holds two districts, numbered 1 and 2. District numbers continue into the next
        // region rather than restarting, so region 2 starts at 3.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "천안-동남구"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 2, "천안-서북구"));
        // Each getDimension call yields a float in pixels scaled for the device; for example, 12dp
        // on a 1.5-density screen becomes 18.0. The values are passed as left, top, width and
        // height, the order used by every region in both province classes. An absent resource
        // throws Resources.NotFoundException out of the constructor.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_1,
                R.id.finder_map_click_1,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_1_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_1_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_1_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_1_height),
                area_detail_list_1
        ));

        // Regions 2 to 13 each hold a single district entry; only regions 1 and 14 hold two.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 3, "공주시"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_2,
                R.id.finder_map_click_2,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_2_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_2_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_2_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_2_height),
                area_detail_list_2
        ));

        // Region 3 gets district number 4. The number runs one ahead of the region index here
        // because region 1 took two numbers.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 4, "아산시"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_3,
                R.id.finder_map_click_3,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_3_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_3_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_3_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_3_height),
                area_detail_list_3
        ));

        // Region 4 uses the fourth set of chungnam rectangle dimensions and district number 5.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 5, "태안군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_4,
                R.id.finder_map_click_4,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_4_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_4_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_4_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_4_height),
                area_detail_list_4
        ));

        // Region 5 takes district number 6. Like every other region, it reads its own four
        // dimension resources, all carrying the region number in their names.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 6, "당진시"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_5,
                R.id.finder_map_click_5,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_5_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_5_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_5_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_5_height),
                area_detail_list_5
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 7, "서산시"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_6,
                R.id.finder_map_click_6,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_6_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_6_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_6_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_6_height),
                area_detail_list_6
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 7, "서산시"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_7,
                R.id.finder_map_click_7,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_7_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_7_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_7_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_7_height),
                area_detail_list_7
        ));

        // From region 8 on, the district number equals the region number again; for example,
        // region 8 holds entry 8 and region 12 holds entry 12.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 8, "보령시"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_8,
                R.id.finder_map_click_8,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_8_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_8_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_8_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_8_height),
                area_detail_list_8
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 9, "부여군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_9,
                R.id.finder_map_click_9,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_9_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_9_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_9_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_9_height),
                area_detail_list_9
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_10 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 10, "서천군"));
        // View ids numbered 10 and above appear here but not in the nine-region Chungbuk class.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_10,
                R.id.finder_map_click_10,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_10_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_10_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_10_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_10_height),
                area_detail_list_10
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_11 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_11.add(new LocalMapDetailInfoDto(AREA, 11, "홍성군"));
        // Each region costs four resource lookups, so building this province performs 64
        // getDimension calls in total.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_11,
                R.id.finder_map_click_11,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_11_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_11_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_11_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_11_height),
                area_detail_list_11
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_12 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_12.add(new LocalMapDetailInfoDto(AREA, 12, "예산군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_12,
                R.id.finder_map_click_12,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_12_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_12_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_12_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_12_height),
                area_detail_list_12
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_13 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_13.add(new LocalMapDetailInfoDto(AREA, 12, "예산군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_13,
                R.id.finder_map_click_13,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_13_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_13_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_13_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_13_height),
                area_detail_list_13
        ));

        // Region 14 is the second multi-district region: entries 13 and 14 share one rectangle.
        // That brings district numbers back in line with region numbers for regions 15 and 16.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_14 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_14.add(new LocalMapDetailInfoDto(AREA, 13, "논산시"));
        area_detail_list_14.add(new LocalMapDetailInfoDto(AREA, 14, "계룡시"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_14,
                R.id.finder_map_click_14,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_14_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_14_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_14_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_14_height),
                area_detail_list_14
        ));


        ArrayList<LocalMapDetailInfoDto> area_detail_list_15 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_15.add(new LocalMapDetailInfoDto(AREA, 15, "금산군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_15,
                R.id.finder_map_click_15,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_15_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_15_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_15_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_15_height),
                area_detail_list_15
        ));

        // Region 16 is the last one added. It sits at index 15 of localeInfo and carries the
        // highest district number, 16.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_16 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_16.add(new LocalMapDetailInfoDto(AREA, 16, "청양군"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_16,
                R.id.finder_map_click_16,
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_16_left),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_16_top),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_16_width),
                mContext.getResources().getDimension(R.dimen.finder_map_chungnam_click_16_height),
                area_detail_list_16
        ));

        // As in the other province class, base_map and base_map_d receive the same mipmap image.
        base_map = R.mipmap.finder_map_chungnam;
        base_map_d = R.mipmap.finder_map_chungnam;
    }
}
