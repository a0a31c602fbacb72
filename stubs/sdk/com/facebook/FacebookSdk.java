// Stand-in for the Facebook SDK's entry point (com.facebook.FacebookSdk). The stand-in signs in a
// local profile and keeps its token in memory, so there is nothing to load here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

	public static void sdkInitialize(Context context) {
	}
}
