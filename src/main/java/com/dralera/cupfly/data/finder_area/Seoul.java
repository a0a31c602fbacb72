/*
 * Builds the clickable map configuration for area code 1: the constructor fills localeInfo with
 * eight LocalMapInfoDto entries. Each entry ties a locale view id and a click view id to a
 * rectangle read from seoul dimension resources and to a list of several LocalMapDetailInfoDto
 * sub-areas grouped under that region. The steps run in the same order as in Sejong:
 * super(context) first so mContext can read resources, then AREA before any detail is built, then
 * the image fields last.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * 서울 지역 설정
 */

public class Seoul extends BaseAreaInfo {

    /**
     * The eight detail lists hold 39 entries in total, and no code appears twice, so within this
     * area a code identifies one neighbourhood and the one region it sits under. Any missing
     * seoul_click dimension makes getDimension throw Resources.NotFoundException here.
     */
    public Seoul(Context context) {
        super(context);
        // Set before the details because each one is built with AREA; codes are only unique
        // together with this value, since Sejong also uses small codes such as 1 under area 9.
        AREA = 1;
        NAME = "서울";
        localeInfo = new ArrayList<LocalMapInfoDto>();
        ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>(); //노원 북구
        // Codes in a list are not sorted (40, 39, 7, 9, 34 here), and ArrayList keeps this
        // insertion order for anything that iterates it.
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 40, "안암"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 39, "성신여대/길음"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 7, "성북"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 9, "노원/도봉"));
        area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 34, "강북"));
        // getDimension yields floats already in pixels for the current display; the number in each
        // resource name must stay in step with the locale_1/click_1 ids so the rectangle and the
        // views describe the same region.
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_1, R.id.finder_map_click_1,
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_1_left),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_1_top),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_1_width),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_1_height),
                area_detail_list_1));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 11, "건대"));
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 10, "왕십리/성동"));
        area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 12, "회기/청량리"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_2, R.id.finder_map_click_2,
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_2_left),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_2_top),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_2_width),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_2_height),
                area_detail_list_2));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>(); //강동 구등
        // List sizes run from two entries (this region) to nine (region 8), so code reading these
        // details cannot rely on a fixed count per region.
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 27, "송파"));
        area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 28, "강동"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_3, R.id.finder_map_click_3,
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_3_left),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_3_top),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_3_width),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_3_height),
                area_detail_list_3));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>(); //강남 구등
        // Region 4 holds six neighbourhoods; codes 26 down to 22 are listed in descending order,
        // and 33 is appended after them.
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 26, "강남"));
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 25, "가로수길"));
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 24, "압구정/청담"));
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 23, "서래마을"));
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 22, "서초/양재"));
        area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 33, "삼성"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_4, R.id.finder_map_click_4,
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_4_left),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_4_top),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_4_width),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_4_height),
                area_detail_list_4));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>();
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 20, "노량진/동작"));
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 21, "관악"));
        area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 38, "금천"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_5, R.id.finder_map_click_5,
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_5_left),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_5_top),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_5_width),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_5_height),
                area_detail_list_5));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>(); //강서 구등
        // As with every list here, the label text sits beside its code only in this DTO, so
        // renaming or renumbering a neighbourhood means editing this constructor.
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 19, "영등포/여의도"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 17, "강서/양천"));
        area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 18, "구로"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_6, R.id.finder_map_click_6,
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_6_left),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_6_top),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_6_width),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_6_height),
                area_detail_list_6));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>(); //은평
        // Region 7 holds eight entries; codes 1 to 4 sit at the start of this list rather than in
        // region 1.
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 1, "홍대/합정"));
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 2, "마포"));
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 3, "신촌/이대"));
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 37, "망원"));
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 4, "은평구"));
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 31, "연희동/연남동"));
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 36, "상수"));
        area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 35, "상암"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_7, R.id.finder_map_click_7,
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_7_left),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_7_top),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_7_width),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_7_height),
                area_detail_list_7));

        ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>(); // 용산
        // Region 8 is the largest group with nine entries, including codes 5, 6, 8, 13 and 15 that
        // are spread between much higher ones.
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 5, "대학로"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 6, "인사동/삼청동"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 14, "이태원"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 29, "중구/명동"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 32, "서촌"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 8, "동대문"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 13, "광화문/시청"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 15, "용산"));
        area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 30, "종로"));
        localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_8, R.id.finder_map_click_8,
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_8_left),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_8_top),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_8_width),
                mContext.getResources().getDimension(R.dimen.finder_map_seoul_click_8_height),
                area_detail_list_8));

        // Both image fields point at the same mipmap, so base_map and base_map_d show the same
        // Seoul picture.
        base_map = R.mipmap.finder_map_seoul;
        base_map_d = R.mipmap.finder_map_seoul;
    }
}
