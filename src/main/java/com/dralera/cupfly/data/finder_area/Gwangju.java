/*
 * Builds the map data for the city with area code 7: seven tappable regions over one base map
 * image. Each region ties locale and click view ids and a dimension-based rectangle to a list of
 * district entries tagged with AREA. The inherited fields are filled in a fixed order, with AREA
 * set before any entry is built. District codes 1 through 8 each appear, and some regions share a
 * code.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

public class Gwangju extends BaseAreaInfo
{
    /**
     * Same pattern as the other area classes. One block per region, appended in index order, so
     * the nth localeInfo entry uses finder_map_locale_n, finder_map_click_n and the
     * gwangju_click_n dimensions.
     */
    public Gwangju( Context context ){
        super( context );
        // Copied into every LocalMapDetailInfoDto below, so this must come before the first list
        // is filled.
        AREA = 7;
        NAME = "광주";
        localeInfo = new ArrayList<>();
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<>();
        // Region 1 groups three districts in the order 1, 4, 7, so a tap there yields all three
        // entries.
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "충장로/금남로"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 4, "동명동"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 7, "구시청"));
        // Dimensions come back from getDimension as pixel floats scaled for the display. They are
        // passed as left, top, width, height, which fixes where region 1's click view sits over
        // the base image.
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_1, R.id.finder_map_click_1, mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_1_left), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_1_top), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_1_width), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_1_height), area_detail_list_1));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<>();
        // Regions 2 and 3 both hold code 2 only, giving this district two separate rectangles on
        // the map.
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 2, "전대후문/용봉"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_2, R.id.finder_map_click_2, mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_2_left), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_2_top), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_2_width), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_2_height), area_detail_list_2));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 2, "전대후문/용봉"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_3, R.id.finder_map_click_3, mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_3_left), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_3_top), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_3_width), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_3_height), area_detail_list_3));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<>();
        // Region 4 has code 5, because codes 3 and 4 are placed in regions 5 and 1.
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 5, "수완지구"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_4, R.id.finder_map_click_4, mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_4_left), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_4_top), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_4_width), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_4_height), area_detail_list_4));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<>();
        // Region 5 holds two districts, codes 3 and 8, in that order.
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 3, "상무지구"));
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 8, "광천사거리"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_5, R.id.finder_map_click_5, mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_5_left), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_5_top), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_5_width), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_5_height), area_detail_list_5));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<>();
        // Regions 6 and 7 both hold code 6, so both rectangles resolve to the same district.
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 6, "양림동/봉선동"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_6, R.id.finder_map_click_6, mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_6_left), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_6_top), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_6_width), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_6_height), area_detail_list_6));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 6, "양림동/봉선동"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_7, R.id.finder_map_click_7, mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_7_left), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_7_top), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_7_width), mContext.getResources().getDimension(R.dimen.finder_map_gwangju_click_7_height), area_detail_list_7));
        // Both the base_map and base_map_d fields point at the same mipmap image.
        base_map = R.mipmap.finder_map_gwangju;
        base_map_d = R.mipmap.finder_map_gwangju;
    }
}
