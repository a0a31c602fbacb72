/*
 * Carries a user's profile, account and device fields as public members, plus deletion and push
 * flags and a score.
 */
package com.dralera.cupfly.dto;

public class UserInfoDto extends BaseDto {

	public String id, name, user_id, store, image_url, version, profile_thumbnail, area, accesskey, sex, email, birthday, phone, usertext, facebook_id, kakao_id, joindate, deviceid, os, devicetoken, delete_time;
	
	public boolean delete, receive_push_flag;
	
	public int score;
	
}
