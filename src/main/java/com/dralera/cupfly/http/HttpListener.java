package com.dralera.cupfly.http;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.dto.HttpResultDto;

import org.json.JSONObject;

/**
 * Callback of HttpUtils.httpExecute. onSuccess gets the JSON object of an HTTP 200 reply,
 * onFailed the status of any other outcome.
 */
public interface HttpListener {
	public void onSuccess(JSONObject json, HttpResultDto result);
	public void onFailed(AjaxStatus status);
}
