/*
 * Builds the map data for one province, whose area code is 16: a list of 18 tappable regions drawn
 * over a single base map image. Each region links a locale view id and a click view id to a
 * rectangle taken from dimension resources. It also holds the district entries that a tap on that
 * region stands for. The constructor fills the inherited fields AREA, NAME, localeInfo, base_map
 * and base_map_d. Every district entry is stamped with AREA, so AREA has to be set before the
 * lists are built. Each district code from 1 to 18 shows up at least once, and some regions share
 * a code.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * Holds its data only in the fields it inherits and defines no methods of its own, so everything a
 * caller reads is fixed once the constructor returns.
 */
public class Gangwon extends BaseAreaInfo
{
    /**
     * Runs as one straight sequence with no branches. Each block makes a detail list, adds entries
     * to it, then appends one LocalMapInfoDto that wraps the list together with region index i's
     * view ids and its left/top/width/height dimensions.
     */
    public Gangwon(Context context ){
        // mContext is read in every region block below, so those reads depend on the superclass
        // constructor having run with this context.
        super( context );
        // Passed as the first argument to every LocalMapDetailInfoDto below. If this assignment
        // moved after the lists, the entries would carry whatever value AREA held before.
        AREA = 16;
        NAME = "강원";
        // A new list is made on each construction, and the add order is the region order. The nth
        // add uses finder_map_locale_n, finder_map_click_n and the gangwon_click_n dimensions, so
        // inserting a block in the middle shifts every later index against its resources.
        localeInfo = new ArrayList<>();
        // The detail list for region 1 holds one entry with district code 1. The code is given
        // explicitly and does not follow from the region index, as regions 4, 6 and 8 onward show.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<>();
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "춘천"));
        // Resources.getDimension returns a float in pixels, scaled for the device's display
        // metrics, so the rectangle adapts to screen density. The four values go in the order
        // left, top, width, height. All six resource references must use the same index (here 1)
        // for the region to line up with its view.
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_1, R.id.finder_map_click_1, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_1_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_1_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_1_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_1_height), area_detail_list_1));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<>();
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 2, "원주"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_2, R.id.finder_map_click_2, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_2_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_2_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_2_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_2_height), area_detail_list_2));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 3, "강릉"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_3, R.id.finder_map_click_3, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_3_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_3_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_3_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_3_height), area_detail_list_3));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<>();
        // Region 4 holds two districts, codes 4 and 9, so one tap on this rectangle selects both
        // entries.
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 4, "속초"));
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 9, "고성"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_4, R.id.finder_map_click_4, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_4_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_4_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_4_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_4_height), area_detail_list_4));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<>();
        // Region 5 has the single code 5, and region 7 further down has code 7. Codes 6 and 8 sit
        // in region 6 instead, so region index and district code stop matching from region 6 on.
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 5, "양양"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_5, R.id.finder_map_click_5, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_5_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_5_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_5_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_5_height), area_detail_list_5));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<>();
        // Region 6 groups three districts in the order 6, 8, 13. Anything that reads the list sees
        // them in this insertion order.
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 6, "삼척"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 8, "동해"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 13, "태백"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_6, R.id.finder_map_click_6, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_6_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_6_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_6_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_6_height), area_detail_list_6));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 7, "평창"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_7, R.id.finder_map_click_7, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_7_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_7_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_7_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_7_height), area_detail_list_7));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<>();
        // Region 8 takes the three highest codes, 16, 17 and 18, so no region has code 8 as its
        // only entry.
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 16, "철원"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 17, "화천"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 18, "양구"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_8, R.id.finder_map_click_8, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_8_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_8_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_8_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_8_height), area_detail_list_8));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<>();
        // Region 9 holds code 10, one of the codes that lags its region index by one or more after
        // the grouping in regions 4, 6 and 8.
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 10, "정선"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_9, R.id.finder_map_click_9, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_9_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_9_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_9_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_9_height), area_detail_list_9));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_10 = new ArrayList<>();
        // Regions 10, 11, 12 and 13 each hold one entry with code 11. Four separate rectangles
        // therefore lead to the same district, each through its own newly made list and entry
        // object.
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 11, "홍천"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_10, R.id.finder_map_click_10, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_10_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_10_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_10_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_10_height), area_detail_list_10));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_11 = new ArrayList<>();
        area_detail_list_11.add(new LocalMapDetailInfoDto(AREA, 11, "홍천"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_11, R.id.finder_map_click_11, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_11_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_11_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_11_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_11_height), area_detail_list_11));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_12 = new ArrayList<>();
        area_detail_list_12.add(new LocalMapDetailInfoDto(AREA, 11, "홍천"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_12, R.id.finder_map_click_12, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_12_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_12_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_12_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_12_height), area_detail_list_12));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_13 = new ArrayList<>();
        area_detail_list_13.add(new LocalMapDetailInfoDto(AREA, 11, "홍천"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_13, R.id.finder_map_click_13, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_13_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_13_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_13_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_13_height), area_detail_list_13));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_14 = new ArrayList<>();
        // Regions 14, 15 and 16 each hold code 12 on its own, following the same one-district,
        // several-rectangles pattern used for code 11.
        area_detail_list_14.add(new LocalMapDetailInfoDto(AREA, 12, "영월"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_14, R.id.finder_map_click_14, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_14_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_14_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_14_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_14_height), area_detail_list_14));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_15 = new ArrayList<>();
        area_detail_list_15.add(new LocalMapDetailInfoDto(AREA, 12, "영월"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_15, R.id.finder_map_click_15, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_15_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_15_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_15_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_15_height), area_detail_list_15));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_16 = new ArrayList<>();
        area_detail_list_16.add(new LocalMapDetailInfoDto(AREA, 12, "영월"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_16, R.id.finder_map_click_16, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_16_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_16_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_16_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_16_height), area_detail_list_16));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_17 = new ArrayList<>();
        // Region 17 holds code 14 and region 18 holds code 15. Together with the blocks above,
        // this leaves localeInfo with 18 entries covering district codes 1 through 18.
        area_detail_list_17.add(new LocalMapDetailInfoDto(AREA, 14, "횡성"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_17, R.id.finder_map_click_17, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_17_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_17_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_17_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_17_height), area_detail_list_17));
        ArrayList<LocalMapDetailInfoDto> area_detail_list_18 = new ArrayList<>();
        area_detail_list_18.add(new LocalMapDetailInfoDto(AREA, 15, "인제"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_18, R.id.finder_map_click_18, mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_18_left), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_18_top), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_18_width), mContext.getResources().getDimension(R.dimen.finder_map_gangwon_click_18_height), area_detail_list_18));
        // base_map and base_map_d both get the same mipmap image, so either field draws the same
        // background under the rectangles.
        base_map = R.mipmap.finder_map_gangwon;
        base_map_d = R.mipmap.finder_map_gangwon;
    }
}
