/*
 * Builds the clickable district map for one area: the constructor sets the area code and name,
 * then fills localeInfo with nine LocalMapInfoDto entries in a fixed order. Each entry ties a
 * numbered container view and click view to a rectangle and to the list of sub-area codes and
 * labels offered by that rectangle. The rectangle's left, top, width and height come from
 * dimension resources. Every sub-area DTO carries AREA, so AREA is set before any list is built,
 * and the base map images are chosen last; all of this happens once, during construction.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

public class Ulsan extends BaseAreaInfo {

    public Ulsan(Context context) {
        super(context);
        // AREA must be assigned before the detail lists below, because each LocalMapDetailInfoDto
        // copies the int it is given when constructed; if this line came later, every sub-area
        // would keep whatever AREA held at that moment instead of 8.
        this.AREA = 8;
        this.NAME = "울산";

        // A fresh list replaces whatever localeInfo held, so the nine regions below end up at
        // indexes 0 to 8 in the order they are added, with region n using the finder_map_locale_n
        // and finder_map_click_n ids.
        localeInfo = new ArrayList<LocalMapInfoDto>();

        // Region 1 groups four sub-areas with detail codes 1, 2, 4 and 11; codes within a region
        // need not be consecutive or sorted.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "삼산/태화강"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 2, "울산대학교"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 4, "울산대공원"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 11, "장생포"));

        // getDimension returns each size already converted to pixels as a float, so the click
        // rectangle is stored in pixels for the current screen density; for example a 40dp width
        // on a density-2.0 screen is stored as 80.0.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_1,
                R.id.finder_map_click_1,
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_1_left),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_1_top),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_1_width),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_1_height),
                area_detail_list_1
        ));

        // Region 2 carries codes 3, 5 and 10, so the detail codes are spread across regions rather
        // than grouped by range.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 3, "성남동"));
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 5, "성안동/태화동"));
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 10, "병영"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_2,
                R.id.finder_map_click_2,
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_2_left),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_2_top),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_2_width),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_2_height),
                area_detail_list_2
        ));

        // Region 3 holds a single sub-area, code 6; a region's list may have just one entry.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 6, "일산지(일산해수욕장/방어진/대왕암)"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_3,
                R.id.finder_map_click_3,
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_3_left),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_3_top),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_3_width),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_3_height),
                area_detail_list_3
        ));

        // Regions 4 to 7 each get their own list with the same two entries, codes 7 and 8, so
        // these four rectangles offer the same choices while their LocalMapDetailInfoDto objects,
        // including each selected flag, stay separate.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 7, "간절곶/진하"));
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 8, "울주군/언양"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_4,
                R.id.finder_map_click_4,
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_4_left),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_4_top),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_4_width),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_4_height),
                area_detail_list_4
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 7, "간절곶/진하"));
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 8, "울주군/언양"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_5,
                R.id.finder_map_click_5,
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_5_left),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_5_top),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_5_width),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_5_height),
                area_detail_list_5
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 7, "간절곶/진하"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 8, "울주군/언양"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_6,
                R.id.finder_map_click_6,
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_6_left),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_6_top),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_6_width),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_6_height),
                area_detail_list_6
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 7, "간절곶/진하"));
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 8, "울주군/언양"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_7,
                R.id.finder_map_click_7,
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_7_left),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_7_top),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_7_width),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_7_height),
                area_detail_list_7
        ));

        // Regions 8 and 9 likewise each hold their own single entry with code 9.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 9, "북구/정자"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_8,
                R.id.finder_map_click_8,
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_8_left),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_8_top),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_8_width),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_8_height),
                area_detail_list_8
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 9, "북구/정자"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_9,
                R.id.finder_map_click_9,
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_9_left),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_9_top),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_9_width),
                mContext.getResources().getDimension(R.dimen.finder_map_ulsan_click_9_height),
                area_detail_list_9
        ));

        // Both the base map and base_map_d point at the same mipmap resource, so either field
        // shows the same picture for this area.
        this.base_map = R.mipmap.finder_map_ulsan;
        this.base_map_d = R.mipmap.finder_map_ulsan;

    }
}
