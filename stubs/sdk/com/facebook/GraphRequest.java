// Stand-in for the Facebook SDK's GraphRequest (com.facebook.GraphRequest): a "me" request answered
// from the local profile. The id is the token's user id; each other field is the system property
// "facebook.<field>" or its default below. Only the fields named in the "fields" parameter are
// returned (id and name when none is given).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

	private static final String[] PROFILE_DEFAULTS = {
			"name", "Local User",
			"email", "local.user@example.com",
			"gender", "male",
			"birthday", "01/01/1990"};

	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	private final AccessToken mAccessToken;
	private final GraphJSONObjectCallback mCallback;
	private Bundle mParameters = new Bundle();

	private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		mAccessToken = accessToken;
		mCallback = callback;
	}

	public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		return new GraphRequest(accessToken, callback);
	}

	public void setParameters(Bundle parameters) {
		mParameters = parameters;
	}

	/** Answers on the main looper, as the real request's callback does. */
	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				JSONObject me = me(mParameters.getString("fields", "id,name"));
				mCallback.onCompleted(me, new GraphResponse(me));
			}
		});
	}

	private JSONObject me(String fields) {
		JSONObject me = new JSONObject();
		try {
			for (String field : fields.split(",")) {
				if (field.equals("id")) {
					me.put("id", mAccessToken.getUserId());
				}
				for (int i = 0; i < PROFILE_DEFAULTS.length; i += 2) {
					if (PROFILE_DEFAULTS[i].equals(field)) {
						me.put(field, System.getProperty("facebook." + field, PROFILE_DEFAULTS[i + 1]));
					}
				}
			}
		} catch (JSONException e) {
			throw new FacebookException(e.toString());
		}
		return me;
	}
}
