/*
 * Builds the fixed tap-map data for a second city in the same shape as the other area classes:
 * area code, display name, base map image and an ordered list of eight tappable regions. Each
 * region reuses the shared locale and click view ids for its slot but takes its rectangle from
 * finder_map_daejeon_click_N_* dimensions, so only the geometry, labels and image differ per city.
 * Regions carry lists of district entries, several of them repeated across neighbouring slots.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * 대전 기초 데이터
 */
public class Daejeon extends BaseAreaInfo
{
	/**
	 * All data is assembled here; slots beyond 8 are not added, so this city's list holds eight
	 * regions.
	 */
	public Daejeon(Context context)
	{
		super(context);

		// Must precede the district entries, which copy AREA (6) as their first argument.
		AREA = 6;

		NAME = "대전";

		// Slot order equals list order: slot 1 at index 0 through slot 8 at index 7.
		localeInfo = new ArrayList<LocalMapInfoDto>();

		// 1.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>();
		// Slots 1 and 2 receive identical pairs (codes 1 and 8) built as separate objects, so
		// either rectangle offers the same two districts.
		area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "유성구"));
		area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 8, "궁동"));

		// Like the other cities, the rectangle values are converted to pixels for the current
		// display.
		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_1, R.id.finder_map_click_1,
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_1_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_1_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_1_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_1_height), area_detail_list_1));

		// 2.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>();
		area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 1, "유성구"));
		area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 8, "궁동"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_2, R.id.finder_map_click_2,
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_2_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_2_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_2_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_2_height), area_detail_list_2));

		// 3.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>();
		// Slots 3 and 4 likewise share the same pair, codes 2 and 4.
		area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 2, "둔산동"));
		area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 4, "서구"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_3, R.id.finder_map_click_3,
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_3_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_3_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_3_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_3_height), area_detail_list_3));

		// 4.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>();
		area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 2, "둔산동"));
		area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 4, "서구"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_4, R.id.finder_map_click_4,
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_4_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_4_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_4_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_4_height), area_detail_list_4));

		// 5.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>();
		// Slot 5 pairs code 3 with code 5; codes 1 through 8 are all used across the eight slots.
		area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 3, "은행동/대흥동 "));
		area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 5, "중구"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_5, R.id.finder_map_click_5,
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_5_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_5_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_5_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_5_height), area_detail_list_5));

		// 6.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>();
		// Slot 6 is the only slot holding code 6.
		area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 6, "동구 "));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_6, R.id.finder_map_click_6,
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_6_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_6_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_6_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_6_height), area_detail_list_6));

		// 7.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>();
		// Code 7 is repeated in slot 8, so two rectangles map to one district.
		area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 7, "대덕구 "));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_7, R.id.finder_map_click_7,
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_7_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_7_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_7_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_7_height), area_detail_list_7));

		// 8.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>();
		area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 7, "대덕구 "));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_8, R.id.finder_map_click_8,
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_8_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_8_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_8_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daejeon_click_8_height), area_detail_list_8));

		// The same image is used for both map fields, as in the other area classes.
		base_map = R.mipmap.finder_map_daejeon;
		base_map_d = R.mipmap.finder_map_daejeon;
	}
}
