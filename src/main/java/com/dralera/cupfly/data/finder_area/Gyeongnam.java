/*
 * Builds the fixed lookup table for one province map: an area number, a display name, and 21
 * clickable slots, each tying a pair of view ids and a pixel rectangle read from dimension
 * resources to the list of district entries that slot covers. Everything is done once in the
 * constructor, which fills the inherited fields AREA, NAME, localeInfo, base_map and base_map_d in
 * that order. Slot n always uses view ids and dimension names ending in _n, while the district
 * codes inside each slot follow their own 1 to 22 numbering. Some districts are listed in two
 * slots.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * 경남 데이터
 */

public class Gyeongnam extends BaseAreaInfo{

    /**
     * The base constructor runs first, and every dimension lookup below then goes through mContext
     * rather than the context parameter. Nothing is returned; the caller gets the data through the
     * inherited fields once construction finishes.
     */
    public Gyeongnam(Context context) {
        super(context);

        // 경남(15)
        AREA = 15;
        // AREA is assigned before any detail entry is built, because each LocalMapDetailInfoDto
        // below copies the current value of AREA as its first argument; moving this line down
        // would stamp the entries with whatever AREA held before.
        NAME = "경남";

        // One local variable is reused for every slot, but it must be pointed at a new ArrayList
        // before each block; adding to the old object would put the next slot's districts into the
        // same list already passed to the previous LocalMapInfoDto.
        ArrayList<LocalMapDetailInfoDto> area_detail_list;
        // localeInfo is replaced with an empty list, so its index order is exactly the order of
        // the add calls below: index 0 holds slot 1 and index 20 holds slot 21.
        localeInfo = new ArrayList<>();

        // 창원1 (창원)
        area_detail_list = new ArrayList<>();
        // Slot 1 is the only slot with more than two districts: five entries, codes 1 through 5,
        // all under the same area number.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,1,"창원-마산합포구"));
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,2,"창원-성산구"));
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,3,"창원-의창구"));
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,4,"창원-마산회원구"));
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,5,"창원-진해구"));
        // Each slot is given its locale view id, its click view id, then left, top, width and
        // height. getDimension returns a float in pixels already scaled for the screen density, so
        // the rectangle differs per device while keeping the layout in proportion.
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_1, R.id.finder_map_click_1,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_1_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_1_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_1_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_1_height),
                area_detail_list));

        // 진주 (진주)
        area_detail_list = new ArrayList<>();
        // From here each slot carries a single district code, and for slots 2 to 5 the code is one
        // more than the slot's index in localeInfo, so slot 2 at index 1 gets code 6.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,6,"진주시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_2, R.id.finder_map_click_2,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_2_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_2_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_2_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_2_height),
                area_detail_list));

        // 김해 (김해)
        area_detail_list = new ArrayList<>();
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,7,"김해시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_3, R.id.finder_map_click_3,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_3_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_3_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_3_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_3_height),
                area_detail_list));

        // 통영 (통영)
        area_detail_list = new ArrayList<>();
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,8,"통영시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_4, R.id.finder_map_click_4,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_4_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_4_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_4_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_4_height),
                area_detail_list));

        // 거제 (거제)
        area_detail_list = new ArrayList<>();
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,9,"거제시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_5, R.id.finder_map_click_5,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_5_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_5_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_5_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_5_height),
                area_detail_list));

        // 사천6 (사천, 고성)
        area_detail_list = new ArrayList<>();
        // Slot 6 breaks the sequential numbering: it holds codes 12 and 18, while codes 10 and 11
        // appear later in slots 10 and 11. Code numbers therefore cannot be derived from slot
        // positions and must be read from these entries.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,12,"사천시"));
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,18,"고성군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_6, R.id.finder_map_click_6,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_6_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_6_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_6_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_6_height),
                area_detail_list));

        // 사천7 (사천, 고성)
        area_detail_list = new ArrayList<>();
        // Slot 7 repeats the two districts of slot 6 with the same codes but gets its own view ids
        // and rectangle, so two separate regions on the map lead to the same district list. Each
        // of the two slots still receives a separate list object.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,12,"사천시"));
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,18,"고성군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_7, R.id.finder_map_click_7,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_7_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_7_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_7_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_7_height),
                area_detail_list));

        // 함안8 (함안, 의령)
        area_detail_list = new ArrayList<>();
        // Slot 8 holds codes 17 and 22, the last code used anywhere in this table; codes run from
        // 1 to 22 across all slots, with none missing.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,17,"함안군"));
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,22,"의령군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_8, R.id.finder_map_click_8,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_8_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_8_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_8_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_8_height),
                area_detail_list));

        // 함안9 (함안, 의령)
        area_detail_list = new ArrayList<>();
        // Slot 9 duplicates slot 8's district list the same way slot 7 duplicates slot 6, so any
        // change to one of these pairs has to be made to both.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,17,"함안군"));
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,22,"의령군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_9, R.id.finder_map_click_9,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_9_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_9_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_9_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_9_height),
                area_detail_list));

        // 남해10 (남해)
        area_detail_list = new ArrayList<>();
        // Code 10 appears only here, in slot 10, even though the codes before it already reached
        // 12 and 18.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,10,"남해군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_10, R.id.finder_map_click_10,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_10_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_10_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_10_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_10_height),
                area_detail_list));

        // 양산11 (양산)
        area_detail_list = new ArrayList<>();
        // Slots 11 and 12 are another duplicated pair, both holding the single district with code
        // 11.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,11,"양산시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_11, R.id.finder_map_click_11,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_11_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_11_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_11_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_11_height),
                area_detail_list));
        // 양산12 (양산)
        area_detail_list = new ArrayList<>();
        // Slot 12 sits at index 11 of localeInfo but carries code 11, the same as slot 11, so slot
        // index and code match for neither slot in this pair.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,11,"양산시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_12, R.id.finder_map_click_12,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_12_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_12_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_12_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_12_height),
                area_detail_list));


        // 하동13 (하동)
        area_detail_list = new ArrayList<>();
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,13,"하동군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_13, R.id.finder_map_click_13,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_13_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_13_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_13_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_13_height),
                area_detail_list));

        // 거창14  (거창)
        area_detail_list = new ArrayList<>();
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,14,"거창군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_14, R.id.finder_map_click_14,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_14_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_14_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_14_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_14_height),
                area_detail_list));


        // 밀양15 (밀양)
        area_detail_list = new ArrayList<>();
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,15,"밀양시"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_15, R.id.finder_map_click_15,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_15_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_15_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_15_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_15_height),
                area_detail_list));


        // 합천16 (합천)
        area_detail_list = new ArrayList<>();
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,16,"합천군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_16, R.id.finder_map_click_16,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_16_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_16_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_16_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_16_height),
                area_detail_list));
        // 합천17 (합천)
        area_detail_list = new ArrayList<>();
        // Slot 17 repeats code 16 from slot 16; this is the fourth duplicated pair after slots
        // 6/7, 8/9 and 11/12.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,16,"합천군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_17, R.id.finder_map_click_17,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_17_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_17_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_17_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_17_height),
                area_detail_list));

        // 창녕18  (창녕)
        area_detail_list = new ArrayList<>();
        // Slot 18 carries code 19, not 18, because code 18 was already used inside slots 6 and 7.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,19,"창녕군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_18, R.id.finder_map_click_18,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_18_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_18_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_18_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_18_height),
                area_detail_list));

        // 산청19 (산청)
        area_detail_list = new ArrayList<>();
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,20,"산청군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_19, R.id.finder_map_click_19,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_19_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_19_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_19_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_19_height),
                area_detail_list));

        // 산청20 (산청)
        area_detail_list = new ArrayList<>();
        // Slot 20 repeats code 20 from slot 19, the fifth and last duplicated pair, so 21 slots
        // cover only 16 distinct district lists.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,20,"산청군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_20, R.id.finder_map_click_20,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_20_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_20_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_20_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_20_height),
                area_detail_list));

        // 함양21 (함양)
        area_detail_list = new ArrayList<>();
        // Slot 21 is the final entry, leaving localeInfo with 21 items; the view ids and dimension
        // names suffixed _1 through _21 must all exist in resources, or the build fails at compile
        // time because R has no such field.
        area_detail_list.add(new LocalMapDetailInfoDto(AREA,21,"함양군"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_21, R.id.finder_map_click_21,
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_21_left),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_21_top),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_21_width),
                mContext.getResources().getDimension(R.dimen.finder_map_gyeongnam_click_21_height),
                area_detail_list));

        // 지도 이미지
        base_map = R.mipmap.finder_map_gyeongnam;
        // Both map image fields are assigned the same mipmap resource, so whichever one the map
        // screen reads, it draws the same picture for this province.
        base_map_d= R.mipmap.finder_map_gyeongnam;
    }
}
