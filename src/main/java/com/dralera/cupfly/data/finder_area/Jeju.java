/*
 * Builds the fixed map data for the area with code 17 by assigning fields inherited from
 * BaseAreaInfo inside the constructor, so nothing needs to be called afterwards. Ten map locales
 * are created, each joining a locale view id and a click view id from R.id, four pixel
 * measurements read from R.dimen, and a list of LocalMapDetailInfoDto entries tagged with this
 * area's code. Locales are appended to localeInfo in order 1 to 10, so index i holds locale i+1.
 * Detail codes 1 to 8 are spread over these locales, several of them repeated across neighbouring
 * locales.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * Keeps no fields of its own; all data sits in BaseAreaInfo fields filled by the constructor.
 */
public class Jeju extends BaseAreaInfo {
    /**
     * Every locale reads four dimensions through mContext.getResources(), so the Context passed in
     * must give access to the app's resources for construction to finish.
     */
    public Jeju(Context context){
        super(context);

        // Set before the detail lists because each LocalMapDetailInfoDto takes AREA by value as
        // its first argument; assigning it later would leave those entries with the value AREA had
        // after super(context).
        AREA        = 17;
        NAME        = "\uc81c\uc8fc";
        // Replaces any list left by the superclass; since entries are only appended, the add order
        // below decides each locale's position.
        localeInfo  = new ArrayList<LocalMapInfoDto>();

        // Locales 1 to 3 each take one code, 1, 2 and 3 in turn, and locale 4 takes codes 4 and 5
        // together.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "\uc81c\uc8fc\uc2dc\ub0b4"));

        // The four floats are the left, top, width and height named in the resource ids;
        // getDimension scales them to pixels, so a 12dp value becomes 36.0f on a density-3.0
        // device.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_1
                ,R.id.finder_map_click_1
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_1_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_1_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_1_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_1_height)
                ,area_detail_list_1
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 2, "\uc560\uc6d4/\ud611\uc7ac/\ud55c\ub9bc"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_2
                ,R.id.finder_map_click_2
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_2_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_2_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_2_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_2_height)
                ,area_detail_list_2
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 3, "\uc6d4\uc815\ub9ac/\ud568\ub355/\uae40\ub155"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_3
                ,R.id.finder_map_click_3
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_3_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_3_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_3_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_3_height)
                ,area_detail_list_3
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 4, "\uc11c\uadc0\ud3ec\uc2dc\ub0b4"));
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 5, "\uc911\ubb38\uad00\uad11\ub2e8\uc9c0"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_4
                ,R.id.finder_map_click_4
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_4_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_4_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_4_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_4_height)
                ,area_detail_list_4
        ));

        // Locales 5, 6 and 7 each hold a single entry with code 6 and the same name string, so
        // three separate locale entries map to one detail code.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 6, "\ubaa8\uc2ac\ud3ec/\ud654\uc21c"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_5
                ,R.id.finder_map_click_5
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_5_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_5_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_5_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_5_height)
                ,area_detail_list_5
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 6, "\ubaa8\uc2ac\ud3ec/\ud654\uc21c"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_6
                ,R.id.finder_map_click_6
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_6_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_6_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_6_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_6_height)
                ,area_detail_list_6
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 6, "\ubaa8\uc2ac\ud3ec/\ud654\uc21c"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_7
                ,R.id.finder_map_click_7
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_7_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_7_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_7_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_7_height)
                ,area_detail_list_7
        ));

        // Locales 8, 9 and 10 each hold codes 7 and 8 in that order, every one in its own
        // ArrayList instance rather than a shared list.
        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 7, "\uc6b0\ub3c4/\uc131\uc0b0"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 8, "\ud45c\uc120/\uc131\uc74d"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_8
                ,R.id.finder_map_click_8
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_8_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_8_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_8_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_8_height)
                ,area_detail_list_8
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 7, "\uc6b0\ub3c4/\uc131\uc0b0"));
        area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 8, "\ud45c\uc120/\uc131\uc74d"));

        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_9
                ,R.id.finder_map_click_9
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_9_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_9_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_9_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_9_height)
                ,area_detail_list_9
        ));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_10 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 7, "\uc6b0\ub3c4/\uc131\uc0b0"));
        area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 8, "\ud45c\uc120/\uc131\uc74d"));

        // R must define finder_map_locale_10 and finder_map_click_10, plus the four matching jeju
        // dimensions, for this class to compile; the Incheon data stops at locale 9.
        localeInfo.add(new LocalMapInfoDto(
                R.id.finder_map_locale_10
                ,R.id.finder_map_click_10
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_10_left)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_10_top)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_10_width)
                ,mContext.getResources().getDimension(R.dimen.finder_map_jeju_click_10_height)
                ,area_detail_list_10
        ));

        // Both base map fields receive the same mipmap resource id, finder_map_jeju.
        base_map  = R.mipmap.finder_map_jeju;
        base_map_d  = R.mipmap.finder_map_jeju;

    }
}
