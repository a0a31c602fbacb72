// Stand-in for the Facebook SDK's CallbackManager (com.facebook.CallbackManager). The stand-in's
// LoginManager answers its registered callback directly, without an activity result, so no
// result is routed through here.
package com.facebook;

import android.content.Intent;

public class CallbackManager {

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
