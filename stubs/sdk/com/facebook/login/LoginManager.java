// Stand-in for the Facebook SDK's LoginManager (com.facebook.login.LoginManager): signs in the local
// profile without a dialog. Its user id is the system property facebook.id, by default
// 100000000000001. The success is posted to the main looper, so a callback registered right after
// logInWithReadPermissions receives it.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

	private static LoginManager sInstance;

	private FacebookCallback<LoginResult> mCallback;

	public static LoginManager getInstance() {
		if (sInstance == null) {
			sInstance = new LoginManager();
		}
		return sInstance;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		final AccessToken token = new AccessToken(UUID.randomUUID().toString(), System.getProperty("facebook.id", "100000000000001"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mCallback.onSuccess(new LoginResult(token));
			}
		});
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		mCallback = callback;
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
	}
}
