/*
 * Holds one story's fields, mostly as public strings, along with counters and a few flags. The
 * getIs accessors turn the string flags into booleans by an exact, case-sensitive match with
 * "true", so null, "TRUE" or "1" all read as false.
 */
package com.dralera.cupfly.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class StoryItemDto extends BaseDto implements Serializable {

	public boolean mine;
	public String finish_time, command, story_id, publication, type1, type2, category, storypublic, title, creation, createtime, tags, writer_id,
			writer_name, is_follow, couple_id, couple_one_id, couple_one_name, couple_one_profile_thumbnail, couple_two_id, couple_two_name,
			couple_two_profile_thumbnail, group, is_favorite, is_like, benefit, iphone_link, android_store_link, store_link, in_link, out_link,
			youtube_link, message, imageurls, imagesizes, imagelocation;
	public String dateGroup;
	public ArrayList<ItemStoryRowDto> listOfRows;

	public String user_time, yes_or_no, profile_thum;

	public int like_cnt = 0;
	public int favorite_cnt = 0;
	public int share_cnt = 0;
	
	public boolean isJoinedFortune = false;
	
	public boolean getIsFollow() {
		return "true".equals(is_follow);
	}

	public boolean getisFavorite() {
		return "true".equals(is_favorite);
	}

	public boolean getIsLike() {
		return "true".equals(is_like);
	}

	public boolean getIsGroup() {
		return "true".equals(group);
	}

	public int testImageRes;

	public StoryItemDto() {
	}

	/**
	 * Sets only testImageRes and leaves every other field at its default, so the story has no id,
	 * text or flags.
	 */
	public StoryItemDto(int res) {
		testImageRes = res;
	}

}
