package com.dralera.cupfly.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.dto.HttpResultDto;
import com.dralera.cupfly.http.HttpListener;

import org.json.JSONObject;

import java.util.Map;

/**
 * One request through AQuery. A non-empty params map is POSTed as a form, otherwise the URL is
 * fetched with GET. The listener is called on the main thread.
 */
public class HttpUtils {

	private Context mContext;

	public HttpUtils(Context context) {
		mContext = context;
	}

	/**
	 * An HTTP 200 reply holding a JSON object goes to onSuccess with isSuccess set; anything else
	 * (no connection, another status, a body that is not a JSON object) goes to onFailed with
	 * AQuery's status. The progress dialog is shown only when the context is an activity.
	 */
	public void httpExecute(String url, Map<String, String> headers, Map<String, Object> params, final HttpListener listener, boolean showProgress) {
		AjaxCallback<JSONObject> callback = new AjaxCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject json, AjaxStatus status) {
				if (status.getCode() == 200 && json != null) {
					HttpResultDto result = new HttpResultDto();
					result.isSuccess = true;
					result.status_code = String.valueOf(status.getCode());
					result.resutMessage = status.getMessage();
					listener.onSuccess(json, result);
				} else {
					listener.onFailed(status);
				}
			}
		};
		callback.url(url).type(JSONObject.class);
		if (params != null && !params.isEmpty()) {
			callback.params(params);
		}

		AQuery aq = new AQuery(mContext);
		if (showProgress && mContext instanceof Activity) {
			aq.progress(new ProgressDialog(mContext));
		}
		aq.ajax(callback);
	}
}
