/*
 * Builds the fixed map data for one province: an area code of 14, a display name, and twelve
 * tappable regions. All of the work happens in the constructor, which fills the inherited
 * localeInfo list in a fixed order, so index i holds the entry whose view ids and dimension names
 * end in i+1. Each entry pairs two view ids and a rectangle read from dimension resources with the
 * list of sub-areas that the rectangle stands for. The mipmap ids are assigned last. The Context
 * passed in must supply every referenced dimension, or the Resources lookups throw
 * Resources.NotFoundException.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

public class Gyeongbuk extends  BaseAreaInfo{
    /**
     * Does everything at construction time; the object keeps no state of its own beyond what it
     * writes into the inherited fields.
     */
    public Gyeongbuk(Context context){
        super(context);
        // AREA must be set before any LocalMapDetailInfoDto is built, because each of them copies
        // AREA when it is created; moving this line lower would tag the sub-areas with whatever
        // value AREA held before.
        this.AREA = 14;
        NAME="경북";
        // A fresh list replaces whatever localeInfo held, so building a second instance never
        // mixes its entries with this one's.
        localeInfo = new ArrayList<>();
        //경주시
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<>();
        // The second argument is a sub-area code. Across all twelve groups the codes 1 to 24 each
        // appear exactly once, so a new sub-area needs the next unused code, 25.
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA,1,"경주시"));
        // The argument order is locale view id, click view id, then left, top, width and height.
        // Resources.getDimension returns these as floats already scaled by the device density, so
        // the rectangle is in pixels, not dp.
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_1,R.id.finder_map_click_1,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_1_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_1_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_1_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_1_height),area_detail_list_1));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<>();
        // A group can hold more than one sub-area. Here codes 2 and 3 share the single rectangle
        // numbered 2.
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA,2,"포항-북구"));
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA,3,"포항-남구"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_2,R.id.finder_map_click_2,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_2_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_2_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_2_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_2_height),area_detail_list_2));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA,4,"구미시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_3,R.id.finder_map_click_3,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_3_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_3_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_3_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_3_height),area_detail_list_3));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<>();
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA,5,"안동시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_4,R.id.finder_map_click_4,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_4_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_4_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_4_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_4_height),area_detail_list_4));

        // Codes within a group need not be consecutive. This group holds 6, 7 and 15, and they
        // keep that insertion order in the list.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<>();
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA,6,"경산시"));
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA,7,"청도군"));
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA,15,"영천시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_5,R.id.finder_map_click_5,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_5_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_5_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_5_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_5_height),area_detail_list_5));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<>();
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA,8,"김천시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_6,R.id.finder_map_click_6,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_6_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_6_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_6_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_6_height),area_detail_list_6));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA,9,"영주시"));
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA,16,"봉화군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_7,R.id.finder_map_click_7,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_7_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_7_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_7_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_7_height),area_detail_list_7));

        // Insertion order is not code order: this group lists 14, 10, 20 and then 24, so anything
        // that reads the detail list by index sees 14 first.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<>();
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA,14,"영덕군"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA,10,"울진군"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA,20,"청송군"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA,24,"영양군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_8,R.id.finder_map_click_8,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_8_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_8_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_8_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_8_height),area_detail_list_8));
        // Rectangle 9 groups codes 11, 21 and 23. As with every entry, its resource ids must share
        // the same suffix as its dimension names, here 9.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<>();
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA,11,"칠곡군"));
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA,21,"성주군"));
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA,23,"고령군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_9,R.id.finder_map_click_9,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_9_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_9_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_9_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_9_height),area_detail_list_9));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_10 = new ArrayList<>();
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA,17,"군위군"));
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA,22,"의성군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_10,R.id.finder_map_click_10,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_10_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_10_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_10_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_10_height),area_detail_list_10));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_11 = new ArrayList<>();
        area_detail_list_11.add(new LocalMapDetailInfoDto(AREA,12,"문경시"));
        area_detail_list_11.add(new LocalMapDetailInfoDto(AREA,13,"상주시"));
        area_detail_list_11.add(new LocalMapDetailInfoDto(AREA,18,"예천군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_11,R.id.finder_map_click_11,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_11_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_11_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_11_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_11_height),area_detail_list_11));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_12 = new ArrayList<>();
        // This last group, with the single code 19, closes the numbering. localeInfo now holds
        // twelve entries covering twenty-four sub-areas in total.
        area_detail_list_12.add(new LocalMapDetailInfoDto(AREA,19,"울릉군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_12,R.id.finder_map_click_12,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_12_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_12_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_12_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongbuk_click_12_height),area_detail_list_12));


        // Both mipmap ids point to the same resource, so any code that switches between base_map
        // and base_map_d shows an identical image for this province.
        base_map = R.mipmap.finder_map_gyeongbuk;
        base_map_d =  R.mipmap.finder_map_gyeongbuk;
    }
}
