/*
 * Holds a recommended cafe item; init sets init_delete true only when delete is exactly "true",
 * and delete must be non-null.
 */
package com.dralera.cupfly.dto;

public class RecommendedCafeItemDto extends BaseDto {

    public String info_story_detail;
    public String delete;
    public String creation;
    public String title;

    public String imagesize;
    public String imageurl;

    public boolean init_delete;

    public void init() {
        this.init_delete = this.delete.equals("true");
    }
}
