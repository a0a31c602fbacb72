// Stand-in for the Kakao SDK's UserManagement (com.kakao.usermgmt.UserManagement): answers "me" with
// the local profile on the main looper. Its id is the system property kakao.id (default 200000001),
// its nickname kakao.nickname (default 카카오사용자).
package com.kakao.usermgmt;

import android.os.Handler;
import android.os.Looper;

public class UserManagement {

	public static void requestMe(final MeResponseCallback callback) {
		final UserProfile profile = new UserProfile(Long.getLong("kakao.id", 200000001L), System.getProperty("kakao.nickname", "카카오사용자"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(profile);
			}
		});
	}
}
