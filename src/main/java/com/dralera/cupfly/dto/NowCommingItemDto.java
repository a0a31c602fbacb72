/*
 * Holds one entry's writer details, story and entry ids, score, and its creation time in two
 * string forms.
 */
package com.dralera.cupfly.dto;

public class NowCommingItemDto extends BaseDto {

    public String writer_name;
    public String writer_thumbnail;
    public String writer_id;
    public String info_story_id;
    public String score;
    public String info_comming_id;
    public String creation;
    public String creation_str;

}
