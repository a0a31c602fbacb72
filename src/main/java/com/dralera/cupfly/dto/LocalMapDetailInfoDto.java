/*
 * Names one selectable sub-area by its area code, detail code and label, together with a selected
 * flag.
 */
package com.dralera.cupfly.dto;

public class LocalMapDetailInfoDto extends BaseDto {

    public int area;
    public int area_detail;
    public String area_name;
    public boolean selected;

    /**
     * This form starts the sub-area unselected, while the four-argument form sets selected
     * directly.
     */
    public LocalMapDetailInfoDto(int area, int area_detail, String area_name) {
        this.area = area;
        this.area_detail = area_detail;
        this.area_name = area_name;
        this.selected = false;
    }

    public LocalMapDetailInfoDto(int area, int area_detail, String area_name, boolean selected) {
        this.area = area;
        this.area_detail = area_detail;
        this.area_name = area_name;
        this.selected = selected;
    }
}
