/*
 * Holds one cafe entry for the map finder. Server fields arrive as strings, and init(type) records
 * the list type and converts several of them into typed values. Call init before reading any init_
 * field, since until then those fields keep Java defaults (false, 0 or null).
 */
package com.dralera.cupfly.dto;

import com.dralera.cupfly.utils.StringUtils;

import java.util.ArrayList;

public class CafeFindMapItemDto extends BaseDto {
    public final static String TYPE_MC_RECOMMENDATION = "mc_recommedation";
    public final static String TYPE_NEW_PLACE = "newplace";
    public final static String TYPE_BEST_PLACE = "bestplace";

    // 기본 제공
    public String type;
    public String rank;
    public String mc_recommedation;
    public String bestplace;
    public String couple_id;
    public String near;
    public String search_keyword;
    public String writer_id;
    public String creation;
    public String area;
    public int area_code;
    public String area_detail;
    public int area_detail_code;

    public String tags1;
    public String total_rank;
    public String delete_time;
    public String address;
    public String store_hours;
    public String category;
    public String lng;
    public String is_image;
    public String is_like;
    public String cafe_event_text;
    public String lat;
    public String price;
    public String price_text;
    public String cafe_menu1;
    public String cafe_menu2;
    public String cafe_character;
    public String user_imagesizes;
    public String user_imageurls;
    public String tags2;
    public String product_option;
    public String benefit_check;
    public String cafe_summary;
    public String image_location;
    public String address_map;
    public String cafe_event_start_time;
    public String cafe_event_end_time;
    public String call_number;
    public String short_address;
    public String new_address;
    public String around_image;
    public String caution_text;
    public String last_modify;
    public String info_story_id;
    public String message;
    public String message_detail;
    public String like_count;

    public String store_name;

    // 계산 값 (init에서 설정)
    public boolean init_is_like;
    public boolean init_is_image;
    public long init_creation;
    public long init_delete_time;
    public String[] init_tags1;
    public ArrayList<ItemStoryRowDto> init_message_detail;

    public int photos_cnt;
    public int group_icon;

    public CafeFindMapItemDto() {}
    /**
     * Fills only info_story_id, leaving every other field null, zero or false.
     */
    public CafeFindMapItemDto(String info_story_id) {
        this.info_story_id = info_story_id;
    }


    public void init(String type) {
        this.type = type;
        // is_image is the argument of "true".equals, so a null is_image yields false rather than
        // an exception.
        this.init_is_image = "true".equals(this.is_image);
        // When StringUtils.isEmpty reports the text empty, 0 is stored; otherwise the text is
        // parsed as a long, so "1500000000" becomes 1500000000 and non-numeric text throws
        // NumberFormatException.
        this.init_creation = StringUtils.isEmpty(this.creation) ? 0 : Long.valueOf(this.creation);
        this.init_delete_time = StringUtils.isEmpty(this.delete_time) ? 0 : Long.valueOf(this.delete_time);
        // Unlike is_image, is_like is the receiver of equals, so it must be non-null here or init
        // throws NullPointerException.
        this.init_is_like = this.is_like.equals("true");
    }
}
