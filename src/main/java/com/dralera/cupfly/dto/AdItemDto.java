/*
 * Holds one ad record as string fields, plus boolean copies that init derives from three of them.
 */
package com.dralera.cupfly.dto;

import java.util.ArrayList;

public class AdItemDto extends BaseDto {
    public boolean init_delete;
    public boolean init_type2;
    public boolean init_view;

    public String image_location;
    public String user_time;
    public String writer_id;
    public String latitude;
    public String tags;
    public String benefit;
    public String creation;
    public String delete;
    public String ad_type;
    public String category;
    public String finish_time;
    public String in_link;
    public String title;
    public String type2;
    public String ios_store_link;
    public String android_link;
    public String command;
    public String view;
    public String out_link;
    public String longitude;
    public String message_detail;
    public String storypublic;

    public ArrayList<ItemStoryRowDto> init_message_detail;

    /**
     * Each flag becomes true only when its source string is exactly "true", so "True" or "1" give
     * false; type2, view and delete must be non-null, or equals throws NullPointerException.
     */
    public void init() {
        this.init_type2 = type2.equals("true");
        this.init_view = view.equals("true");
        this.init_delete = delete.equals("true");
    }
}
