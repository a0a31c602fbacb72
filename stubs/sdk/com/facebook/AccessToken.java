// Stand-in for the Facebook SDK's AccessToken (com.facebook.AccessToken): a token and the user id
// it was issued for; the current token lives in memory for the life of the process.
package com.facebook;

public class AccessToken {

	private static AccessToken sCurrent;

	private final String mToken;
	private final String mUserId;

	public AccessToken(String token, String userId) {
		mToken = token;
		mUserId = userId;
	}

	public static AccessToken getCurrentAccessToken() {
		return sCurrent;
	}

	public static void setCurrentAccessToken(AccessToken token) {
		sCurrent = token;
	}

	public String getToken() {
		return mToken;
	}

	public String getUserId() {
		return mUserId;
	}
}
