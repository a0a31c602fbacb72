/*
 * Builds the fixed map data for one area by assigning fields inherited from BaseAreaInfo inside
 * the constructor, so all of it is ready once new Incheon(context) returns. Each of nine map
 * locales pairs a locale view id and a click view id from R.id with four pixel values read from
 * R.dimen and a list of LocalMapDetailInfoDto entries tagged with this area's code. Locales are
 * appended to localeInfo in order 1 to 9, so list index i holds locale i+1. The last step sets
 * both base map fields to one mipmap image.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * Holds no state of its own; every value lives in fields declared by BaseAreaInfo and is assigned
 * once in the constructor.
 */
public class Incheon extends BaseAreaInfo {
    /**
     * Needs a Context whose resources can be read, because every locale entry fetches four
     * dimensions through mContext.getResources(); the constructor does all the work and the class
     * has no other method.
     */
    public Incheon(Context context){
        super(context);

        // AREA must be assigned before any detail list is built, because each
        // LocalMapDetailInfoDto receives AREA by value as its first argument; moving this line
        // below them would hand them whatever AREA held after super(context).
        AREA        = 5;
        // The display name is kept as a Unicode-escaped literal, which keeps the source file
        // ASCII-only.
        NAME        = "\uc778\ucc9c";
        // A fresh list replaces whatever localeInfo held after the superclass constructor; entries
        // are only appended below, so the order of the add calls fixes each locale's index.
        localeInfo  = new ArrayList<LocalMapInfoDto>();

        // Each locale gets its own detail list whose middle argument is a detail code; across
        // locales 1 to 8 the codes 1 through 17 each appear exactly once, for example locale 1
        // holds code 10 and locale 4 holds code 1.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 10, "\uac15\ud654\ub3c4"));

        // The four dimensions are the left, top, width and height named in the resource ids;
        // getDimension returns a float in pixels scaled for the screen, so a 10dp value reads as
        // 20.0f on a density-2.0 device.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_1
                ,R.id.finder_map_click_1
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_1_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_1_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_1_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_1_height)
                ,area_detail_list_1
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 7, "\uccad\ub77c"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_2
                ,R.id.finder_map_click_2
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_2_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_2_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_2_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_2_height)
                ,area_detail_list_2
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 2, "\uc791\uc804"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_3
                ,R.id.finder_map_click_3
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_3_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_3_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_3_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_3_height)
                ,area_detail_list_3
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 1, "\ubd80\ud3c9"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_4
                ,R.id.finder_map_click_4
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_4_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_4_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_4_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_4_height)
                ,area_detail_list_4
        ));

        // Locale 5 carries three detail entries, codes 5, 12 and 14, so one locale can hold
        // several details; they keep the insertion order shown here.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 5, "\uad6c\uc6d4\ub3d9\ub85c\ub370\uc624\uac70\ub9ac"));
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 12, "\uc18c\ub798\ud3ec\uad6c"));
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 14, "\ub17c\ud604\ub3d9"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_5
                ,R.id.finder_map_click_5
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_5_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_5_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_5_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_5_height)
                ,area_detail_list_5
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 9, "\uc778\ud558\ub300"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 11, "\uc8fc\uc548"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 17, "\uc81c\ubb3c\ud3ec"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_6
                ,R.id.finder_map_click_6
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_6_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_6_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_6_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_6_height)
                ,area_detail_list_6
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 6, "\uc1a1\ub3c4"));
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 8, "\uc5f0\uc218\uad6c"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_7
                ,R.id.finder_map_click_7
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_7_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_7_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_7_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_7_height)
                ,area_detail_list_7
        ));

        // Locale 8 carries five codes, 3, 4, 13, 15 and 16, the largest detail list in this area.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 3, "\ub3d9\uc778\ucc9c/\uc2e0\ud3ec\ub3d9"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 4, "\ucc28\uc774\ub098\ud0c0\uc6b4"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 13, "\uc6d4\ubbf8\ub3c4"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 15, "\uc744\uc655\ub9ac"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 16, "\uc601\uc885\ub3c4"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_8
                ,R.id.finder_map_click_8
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_8_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_8_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_8_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_8_height)
                ,area_detail_list_8
        ));

        // Locale 9 lists the same five codes as locale 8 in the same order, but in a separate
        // ArrayList instance, so a later change to one list leaves the other as it is.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 3, "\ub3d9\uc778\ucc9c/\uc2e0\ud3ec\ub3d9"));
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 4, "\ucc28\uc774\ub098\ud0c0\uc6b4"));
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 13, "\uc6d4\ubbf8\ub3c4"));
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 15, "\uc744\uc655\ub9ac"));
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 16, "\uc601\uc885\ub3c4"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_9
                ,R.id.finder_map_click_9
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_9_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_9_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_9_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_incheon_click_9_height)
                ,area_detail_list_9
        ));

        // Both base map fields receive the same mipmap resource id, finder_map_incheon.
        base_map  = R.mipmap.finder_map_incheon;
        base_map_d  = R.mipmap.finder_map_incheon;

    }
}
