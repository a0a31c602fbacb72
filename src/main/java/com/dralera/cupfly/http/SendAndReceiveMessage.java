package com.dralera.cupfly.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Posts a JSON body with loopj and hands the reply to the given handler.
 */
public class SendAndReceiveMessage {

	public static void post(Context context, String url, JSONObject body, JsonHttpResponseHandler handler) throws UnsupportedEncodingException {
		StringEntity entity = new StringEntity(body.toString(), "UTF-8");
		new AsyncHttpClient().post(context, url, entity, "application/json", handler);
	}
}
