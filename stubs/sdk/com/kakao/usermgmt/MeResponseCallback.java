// Stand-in for the Kakao SDK's user-info callback (MeResponseCallback): answered by UserManagement.
package com.kakao.usermgmt;

public interface MeResponseCallback {

	void onSuccess(UserProfile profile);

	void onFailure(String message);
}
