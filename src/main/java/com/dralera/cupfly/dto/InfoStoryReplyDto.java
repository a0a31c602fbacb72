/*
 * Holds one reply on an info story as plain string fields. These include writer details and the
 * ids, names and profile thumbnails of both couple members.
 */
package com.dralera.cupfly.dto;

public class InfoStoryReplyDto extends BaseDto {

    public String writer_thumbnail;
    public String writer_score;
    public String writer_name;
    /**
     * is_follow stays as text here, and no field of this class is converted to another type.
     */
    public String is_follow;

    public String writer_id;
    public String emo_num;
    public String imageurls;
    public String info_story_id;
    public String creation;
    public String couple_two_profile_thumbnail;
    public String tags;
    public String couple_one_id;
    public String message;
    public String couple_one_name;
    public String couple_two_id;
    public String info_reply_id;
    public String couple_id;
    public String couple_two_name;
    public String emo_pack;
    public String type;
    public String couple_one_profile_thumbnail;

    public String rank;
    public String imagesizes;
}
