/*
 * Pairs one map region's container view id and click view id with a click rectangle and the
 * sub-areas that rectangle offers.
 */
package com.dralera.cupfly.dto;

import java.util.ArrayList;

public class LocalMapInfoDto extends BaseDto {

    public int local_ui_container;
    public int click_area_id;

    public float click_area_left_margin;
    public float click_area_top_margin;
    public float click_area_width;
    public float click_area_height;

    public ArrayList<LocalMapDetailInfoDto> area_detail_list;



    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * area_detail_list; left and top are kept as the margin fields.
     */
    public LocalMapInfoDto(
            int local_ui_container,
            int click_area_id,

            float left,
            float top,
            float width,
            float height,

            ArrayList<LocalMapDetailInfoDto> area_detail_list
    ) {

        this.local_ui_container = local_ui_container;
        this.click_area_id = click_area_id;

        this.click_area_left_margin = left;
        this.click_area_top_margin = top;
        this.click_area_width = width;
        this.click_area_height = height;

        this.area_detail_list = area_detail_list;

    }

}
