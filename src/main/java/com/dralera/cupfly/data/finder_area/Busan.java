/*
 * Builds the Busan region for the area finder: region code 3, a display name and twelve clickable
 * sub-areas. Each sub-area pairs a locale view id and a click view id with a hit box read from
 * dimension resources. It also holds a one-entry detail list with the region code, a detail code
 * and a label. The order in which sub-areas are added fixes each one's position for get(position),
 * while detail codes 1 to 12 appear in a different order. Both base map ids point at the same
 * image.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

public class Busan extends BaseAreaInfo{
    public Busan(Context context){
        // super must run first, because it stores the context that every getDimension call below
        // reads through mContext.
        super(context);
        // AREA is set before any block runs, so every detail entry below carries region code 3.
        AREA = 3;
        NAME = "부산";
        // Replaces the empty list made by the base constructor; nothing had been added to it, so
        // nothing is lost.
        localeInfo = new ArrayList<LocalMapInfoDto>();
        {
            // Position 0: its detail code is 10, so callers must not treat get's position as a
            // detail code.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 10, "강서구")    );
            // getDimension turns each dimension resource into a pixel float, passed in left, top,
            // width, height order for the hit box; a missing resource throws
            // Resources.NotFoundException while the region is built.
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_1, R.id.finder_map_click_1,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_1_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_1_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_1_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_1_height),
                                    area_detail_list ));

        }
        {
            // Position 1, detail code 8. The numeric suffix on each block's ids and dimens is
            // always its position plus one.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 8, "사하구")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_2, R.id.finder_map_click_2,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_2_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_2_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_2_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_2_height),
                                    area_detail_list ));

        }
        {
            // Position 2, detail code 6. The combined label is a single detail entry, so a name
            // lookup must pass the whole label to match it.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 6, "사상/북구")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_3, R.id.finder_map_click_3,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_3_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_3_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_3_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_3_height),
                                    area_detail_list ));

        }
        {
            // Position 3, detail code 2. getAreaSubPositionByCode(2) finds it but returns 0, its
            // index in its own one-entry list, not 3.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 2, "부산대")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_4, R.id.finder_map_click_4,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_4_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_4_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_4_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_4_height),
                                    area_detail_list ));

        }
        {
            // Position 4, detail code 3. getAreaSubPositionByName("서면") likewise returns 0,
            // because every detail list here has exactly one entry.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 3, "서면")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_5, R.id.finder_map_click_5,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_5_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_5_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_5_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_5_height),
                                    area_detail_list ));

        }
        {
            // Position 5 carries detail code 12, the highest code in this region.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 12, "동래/연제구")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_6, R.id.finder_map_click_6,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_6_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_6_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_6_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_6_height),
                                    area_detail_list ));

        }
        {
            // Position 6 carries detail code 1, the lowest. get(6) returns this entry, while a
            // search for code 1 returns 0.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 1, "해운대")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_7, R.id.finder_map_click_7,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_7_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_7_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_7_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_7_height),
                                    area_detail_list ));

        }
        {
            // Position 7, detail code 11.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 11, "기장군")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_8, R.id.finder_map_click_8,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_8_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_8_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_8_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_8_height),
                                    area_detail_list ));

        }
        {
            // Position 8, detail code 7.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 7, "광안리")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_9, R.id.finder_map_click_9,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_9_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_9_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_9_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_9_height),
                                    area_detail_list ));

        }
        {
            // Position 9, detail code 5. Like the other combined labels, it matches only as the
            // whole string.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 5, "경성대/부경대")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_10, R.id.finder_map_click_10,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_10_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_10_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_10_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_10_height),
                                    area_detail_list ));

        }
        {
            // Position 10, detail code 9.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 9, "태종대")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_11, R.id.finder_map_click_11,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_11_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_11_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_11_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_11_height),
                                    area_detail_list ));

        }
        {
            // Position 11 is the last entry, so get with any larger position clamps to it; for
            // example, get(20) returns this sub-area.
            ArrayList<LocalMapDetailInfoDto> area_detail_list = new ArrayList<LocalMapDetailInfoDto>();
            area_detail_list.add( new LocalMapDetailInfoDto(AREA, 4, "중구/서구/동구")    );
            localeInfo.add( new LocalMapInfoDto(R.id.finder_map_locale_12, R.id.finder_map_click_12,
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_12_left),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_12_top),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_12_width),
                                    mContext.getResources().getDimension(R.dimen.finder_map_busan_click_12_height),
                                    area_detail_list ));

        }

        // The normal and disabled ids name the same image, so getBaseMap and getBaseMapDisabled
        // return equal values for this region.
        base_map = R.mipmap.finder_map_busan;
        base_map_d = R.mipmap.finder_map_busan;
    }
}
