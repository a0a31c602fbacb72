// Stand-in for the Facebook SDK's GraphResponse (com.facebook.GraphResponse): the JSON answer of a
// GraphRequest.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

	private final JSONObject mObject;

	GraphResponse(JSONObject object) {
		mObject = object;
	}

	public JSONObject getJSONObject() {
		return mObject;
	}
}
