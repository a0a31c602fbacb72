/*
 * Builds the fixed tap-map data for one city: an area code, a display name, a base map image and
 * an ordered list of ten tappable regions. Each region pairs a shared locale view id and click
 * view id with a rectangle (left, top, width, height) read from city-specific dimension resources.
 * Each region also carries a list of district entries, each holding the area code, a district code
 * and a label. Everything is filled in once inside the constructor, so the inherited fields are
 * ready as soon as construction returns.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.LocalMapDetailInfoDto;
import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

/**
 * 대구 기초 데이터
 */
public class Daegu extends BaseAreaInfo
{
	/**
	 * Needs a Context whose resources define every finder_map_daegu_click_N_* dimension used
	 * below; the inherited mContext is what reads them, so all lookups come after the super call.
	 */
	public Daegu(Context context)
	{
		super(context);

		// Set before any district entry is built, because each LocalMapDetailInfoDto below
		// receives AREA as its first argument; moving this line down would stamp entries with the
		// inherited default instead of 4.
		AREA = 4;

		NAME = "대구";

		// A new list per instance; insertion order is the only index, so the region for slot N
		// ends up at position N-1 (slot 1 at index 0, slot 10 at index 9).
		localeInfo = new ArrayList<LocalMapInfoDto>();

		// 1.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_1 = new ArrayList<LocalMapDetailInfoDto>();
		// The second argument is the district code within this area; across the ten slots the
		// codes 1 through 12 each appear, not in numeric order.
		area_detail_list_1.add(new LocalMapDetailInfoDto(AREA, 1, "동성로/증잉로/반월당"));

		// getDimension returns the resource value scaled to pixels for the current display as a
		// float, so the rectangle is in device pixels, not dp.
		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_1, R.id.finder_map_click_1,
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_1_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_1_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_1_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_1_height), area_detail_list_1));

		// 2.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_2 = new ArrayList<LocalMapDetailInfoDto>();
		area_detail_list_2.add(new LocalMapDetailInfoDto(AREA, 2, "수성/범어"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_2, R.id.finder_map_click_2,
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_2_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_2_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_2_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_2_height), area_detail_list_2));

		// 3.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_3 = new ArrayList<LocalMapDetailInfoDto>();
		area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 3, "경북대"));
		// A slot may hold several districts; here code 11 shares slot 3 with code 3, so one tap on
		// this rectangle offers both.
		area_detail_list_3.add(new LocalMapDetailInfoDto(AREA, 11, "북구"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_3, R.id.finder_map_click_3,
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_3_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_3_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_3_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_3_height), area_detail_list_3));

		// 4.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_4 = new ArrayList<LocalMapDetailInfoDto>();
		area_detail_list_4.add(new LocalMapDetailInfoDto(AREA, 4, "앞산"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_4, R.id.finder_map_click_4,
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_4_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_4_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_4_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_4_height), area_detail_list_4));

		// 5.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_5 = new ArrayList<LocalMapDetailInfoDto>();
		// Slot 5 holds three districts (codes 5, 6 and 8), the largest list in this city.
		area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 5, "두류/내당"));
		area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 6, "상인/송현/월배"));
		area_detail_list_5.add(new LocalMapDetailInfoDto(AREA, 8, "계명대/성서"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_5, R.id.finder_map_click_5,
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_5_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_5_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_5_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_5_height), area_detail_list_5));

		// 6.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_6 = new ArrayList<LocalMapDetailInfoDto>();
		area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 7, "팔공산"));
		area_detail_list_6.add(new LocalMapDetailInfoDto(AREA, 9, "동대구역/신천"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_6, R.id.finder_map_click_6,
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_6_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_6_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_6_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_6_height), area_detail_list_6));

		// 7.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_7 = new ArrayList<LocalMapDetailInfoDto>();
		// Code 10 with the same label is also added in slots 8 and 9, so tapping any of those
		// three separate rectangles yields the same single district.
		area_detail_list_7.add(new LocalMapDetailInfoDto(AREA, 10, "달성군"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_7, R.id.finder_map_click_7,
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_7_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_7_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_7_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_7_height), area_detail_list_7));

		// 8.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_8 = new ArrayList<LocalMapDetailInfoDto>();
		area_detail_list_8.add(new LocalMapDetailInfoDto(AREA, 10, "달성군"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_8, R.id.finder_map_click_8,
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_8_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_8_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_8_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_8_height), area_detail_list_8));

		// 9.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_9 = new ArrayList<LocalMapDetailInfoDto>();
		area_detail_list_9.add(new LocalMapDetailInfoDto(AREA, 10, "달성군"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_9, R.id.finder_map_click_9,
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_9_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_9_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_9_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_9_height), area_detail_list_9));

		// 10.
		ArrayList<LocalMapDetailInfoDto> area_detail_list_10 = new ArrayList<LocalMapDetailInfoDto>();
		// Code 12 in slot 10 is the highest district code used for this area.
		area_detail_list_10.add(new LocalMapDetailInfoDto(AREA, 12, "서구"));

		localeInfo.add(new LocalMapInfoDto(R.id.finder_map_locale_10, R.id.finder_map_click_10,
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_10_left),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_10_top),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_10_width),
				mContext.getResources().getDimension(R.dimen.finder_map_daegu_click_10_height), area_detail_list_10));

		// Both map fields point at the same image, so either state of the map shows the same
		// drawing.
		base_map = R.mipmap.finder_map_daegu;
		base_map_d = R.mipmap.finder_map_daegu;

	}
}
