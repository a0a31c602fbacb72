/*
 * Drives the Kakao SDK sign-in. onCreate registers mSessionCallback and opens the shared current
 * session; an opened session triggers requestMe. Every session or profile outcome sets a result
 * and finishes, so the caller always gets an answer.
 */
package com.dralera.cupfly.activities.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dralera.cupfly.R;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.usermgmt.MeResponseCallback;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.UserProfile;

/**
 * Signs in with KakaoTalk and returns RESULT_OK with the Kakao id under "id", like
 * FacebookLoginActivity. A failed sign-in or profile request returns RESULT_CANCELED.
 */
public class KakaoLoginActivity extends FragmentActivity {

	private ISessionCallback mSessionCallback = new ISessionCallback() {
		@Override
		public void onSessionOpened() {
			requestMe();
		}

		@Override
		public void onSessionOpenFailed(Exception exception) {
			setResult(RESULT_CANCELED);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kakao_login);

		// The callback is added before open so that a session which opens at once still reaches
		// it.
		Session.getCurrentSession().addCallback(mSessionCallback);
		Session.getCurrentSession().open(this);
	}

	@Override
	protected void onDestroy() {
		// The session is shared, so the callback is removed here; otherwise it would keep pointing
		// at this finished screen.
		Session.getCurrentSession().removeCallback(mSessionCallback);
		super.onDestroy();
	}

	private void requestMe() {
		UserManagement.requestMe(new MeResponseCallback() {
			@Override
			public void onSuccess(UserProfile profile) {
				Intent intent = new Intent();
				// The numeric id is turned into text, so the caller reads "id" with
				// getStringExtra.
				intent.putExtra("id", String.valueOf(profile.getId()));
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void onFailure(String message) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
}
