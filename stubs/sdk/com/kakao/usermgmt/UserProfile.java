// Stand-in for the Kakao SDK's UserProfile: the local Kakao profile.
package com.kakao.usermgmt;

public class UserProfile {

	private final long mId;
	private final String mNickname;

	UserProfile(long id, String nickname) {
		mId = id;
		mNickname = nickname;
	}

	public long getId() {
		return mId;
	}

	public String getNickname() {
		return mNickname;
	}
}
