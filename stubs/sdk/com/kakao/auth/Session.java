// Stand-in for the Kakao SDK's Session (com.kakao.auth.Session): opening the session signs in the
// local Kakao profile without a dialog and tells every callback on the main looper.
package com.kakao.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {

	private static Session sCurrent;

	private final List<ISessionCallback> mCallbacks = new ArrayList<ISessionCallback>();

	public static Session getCurrentSession() {
		if (sCurrent == null) {
			sCurrent = new Session();
		}
		return sCurrent;
	}

	public void addCallback(ISessionCallback cb) {
		mCallbacks.add(cb);
	}

	public void removeCallback(ISessionCallback cb) {
		mCallbacks.remove(cb);
	}

	public void open(Activity activity) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// A copy, since a callback may remove itself while being told.
				for (ISessionCallback cb : new ArrayList<ISessionCallback>(mCallbacks)) {
					cb.onSessionOpened();
				}
			}
		});
	}
}
