// Stand-in for the Kakao SDK's ISessionCallback (com.kakao.auth.ISessionCallback).
package com.kakao.auth;

public interface ISessionCallback {

	void onSessionOpened();

	void onSessionOpenFailed(Exception exception);
}
