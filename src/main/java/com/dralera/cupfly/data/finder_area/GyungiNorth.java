/*
 * Describes the northern Gyeonggi finder map as fixed data. The constructor fills the inherited
 * fields AREA, NAME, localeInfo, base_map and base_map_d, and does nothing else. localeInfo
 * receives eleven LocalMapInfoDto regions. Each region pairs a locale view id and a click view id
 * with a click rectangle (left, top, width, height) read from dimension resources, plus a list of
 * LocalMapDetailInfoDto sub-areas. Every sub-area carries the shared AREA value, a numeric code
 * and a Korean label. All work happens once at construction, so the object is complete as soon as
 * it is built.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * 경기 북부 지역
 */
public class GyungiNorth extends BaseAreaInfo {

    /**
     * super(context) runs before any field is set. The dimension lookups below read mContext,
     * which this class uses but never assigns, so it must already hold a usable Context when these
     * lines run.
     */
    public GyungiNorth(Context context) {
        super(context);
        // AREA is assigned before any detail entry is built because each LocalMapDetailInfoDto
        // receives the int value AREA holds at that moment. Moving this line below them would pass
        // whatever AREA held before. GyungiSouth also uses 2, so AREA alone does not tell the two
        // classes apart.
        AREA = 2;
        NAME = "경기북부";
        // A fresh list replaces whatever localeInfo held, and regions are appended in number
        // order. Index 0 therefore holds region 1 (finder_map_locale_1 and finder_map_click_1),
        // and index 10 holds region 11.
        localeInfo = new ArrayList<>();
        // Region 1 holds a single sub-area, code 35. Across this class and GyungiSouth, each code
        // from 1 to 48 appears in exactly one of the two classes, and none is shared between them.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<>();
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 35, "김포"));
        // Each getDimension call returns a float already converted to pixels for the current
        // display. For example, a value of 10dp on a screen with density 2.0 yields 20.0. The four
        // values are the left, top, width and height of region 1's click rectangle.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_1,
                R.id.finder_map_click_1,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_1_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_1_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_1_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_1_height),
                area_detail_list_1
        ));

        // Region 2 groups three sub-areas. The list keeps insertion order, so code 32 comes first,
        // then 41 and 48, regardless of numeric value.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<>();
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 32, "포천"));
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 41, "동두천/양주"));
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 48, "연천"));
        // The id pair and the dimension names share the same region number, here 2. If they
        // drifted apart, one region's ids would be paired with another region's rectangle.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_2,
                R.id.finder_map_click_2,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_2_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_2_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_2_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_2_height),
                area_detail_list_2
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 21, "부천"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_3,
                R.id.finder_map_click_3,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_3_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_3_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_3_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_3_height),
                area_detail_list_3
        ));

        // Region 4 holds codes 8, 9 and 10, the only run of consecutive codes in this class.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<>();
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 8, "일산동구"));
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 9, "일산서구"));
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 10, "덕양구"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_4,
                R.id.finder_map_click_4,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_4_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_4_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_4_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_4_height),
                area_detail_list_4
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<>();
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 28, "의정부"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_5,
                R.id.finder_map_click_5,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_5_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_5_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_5_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_5_height),
                area_detail_list_5
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<>();
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 26, "구리"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_6,
                R.id.finder_map_click_6,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_6_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_6_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_6_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_6_height),
                area_detail_list_6
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 44, "하남"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_7,
                R.id.finder_map_click_7,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_7_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_7_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_7_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_7_height),
                area_detail_list_7
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<>();
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 36, "양평"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_8,
                R.id.finder_map_click_8,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_8_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_8_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_8_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_8_height),
                area_detail_list_8
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<>();
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 23, "가평"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_9,
                R.id.finder_map_click_9,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_9_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_9_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_9_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_9_height),
                area_detail_list_9
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_10 = new ArrayList<>();
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 22, "남양주"));
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_10,
                R.id.finder_map_click_10,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_10_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_10_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_10_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_10_height),
                area_detail_list_10
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_11 = new ArrayList<>();
        area_detail_list_11.add(new LocalMapDetailInfoDto(AREA, 29, "파주"));
        // Region 11 is the last region added. finder_map_locale_11 and finder_map_click_11 are the
        // highest ids used here, whereas GyungiSouth goes up to 13.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_11,
                R.id.finder_map_click_11,
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_11_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_11_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_11_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyungi_north_click_11_height),
                area_detail_list_11
        ));

        // base_map and base_map_d both point to the same mipmap image, so code reading either
        // field gets finder_map_gyeonggi_north.
        base_map = R.mipmap.finder_map_gyeonggi_north;
        base_map_d = R.mipmap.finder_map_gyeonggi_north;
    }
}
