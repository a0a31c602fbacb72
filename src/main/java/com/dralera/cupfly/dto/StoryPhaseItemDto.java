/*
 * Represents one phase of a story as a tagged record in which phase_type tells which field group
 * is filled: the image content fields, a day label, or a map point with address. Each constructor
 * fixes phase_type, so the type can't disagree with the fields it set. Only the constructors that
 * take first and second set them; the others leave first at 0 and second null. setCreated returns
 * this so it can be chained onto a constructor call.
 */
package com.dralera.cupfly.dto;

public class StoryPhaseItemDto extends BaseDto {

	public long first;
	public String second;

	public int phase_type;
	public static final int PHASE_TYPE_CONTENT = 1;
	public static final int PHASE_TYPE_DAY = 2;
	public static final int PHASE_TYPE_MAP = 3;
	/**
	 * No constructor here sets this type, so such items need phase_type assigned directly.
	 */
	public static final int PHASE_TYPE_MERGED_PHOTO = 4;
	
	/** PHASE_TYPE_MAP **/
	public String address;
	public double lat, lng;
	
	/** PHASE_TYPE_CONTENT **/
	public String image_url, image_path, description;
	/**
	 * Left at 0 by every constructor except the content ones, which copy the given size.
	 */
	public int width = 0, height = 0;
	
	/** PHASE_TYPE_DAY **/
	public String day;
	
	public boolean isCreated = false;

	public StoryPhaseItemDto(long first, String second, String image_url, int width, int height, String image_path, String description) {
		this.phase_type = PHASE_TYPE_CONTENT;
		this.image_url = image_url;
		this.width = width;
		this.height = height;
		this.image_path = image_path;
		this.description = description;
		
		this.first = first;
		this.second = second;
	}

	public StoryPhaseItemDto(long first, String second, String day, String description) {
		this.phase_type = PHASE_TYPE_DAY;
		this.day = day;
		this.description = description;
		
		this.first = first;
		this.second = second;
	}
	
	public StoryPhaseItemDto(long first, String second, double lat, double lng, String address) {
		this.phase_type = PHASE_TYPE_MAP;
		this.lat = lat;
		this.lng = lng;
		this.address = address;
		
		this.first = first;
		this.second = second;
	}
	
	public StoryPhaseItemDto(String image_url, int width, int height, String image_path, String description) {
		this.phase_type = PHASE_TYPE_CONTENT;
		this.image_url = image_url;
		this.width = width;
		this.height = height;
		this.image_path = image_path;
		this.description = description;
	}

	public StoryPhaseItemDto(String day, String day_detail) {
		this.phase_type = PHASE_TYPE_DAY;
		this.day = day;
		// The day detail is stored in description, the same field that content phases use for
		// their text.
		this.description = day_detail;
	}

	public StoryPhaseItemDto setCreated(boolean isCreated) {
		this.isCreated = isCreated;
		return this;
	}

}
