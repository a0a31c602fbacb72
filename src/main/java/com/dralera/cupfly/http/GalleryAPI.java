package com.dralera.cupfly.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.utils.JsonUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

public class GalleryAPI extends BaseAPI {

	/**
	 * Uploads one file as a multipart POST with accesskey and id. onComplete gets the parsed reply
	 * with "result" (APIResultDto) and the UPLOADED_* values of body.items as Strings. onProgress
	 * gets the bytes sent so far out of the total; onFailed gets the HTTP status of a failed
	 * request, 0 when there was no reply or the file could not be read.
	 */
	public static void fileupload(Context context, boolean showprogress, String accesskey, String id, File file, final ApiMapListenerWithFailedForFiles listener) {

		RequestParams params = new RequestParams();
		params.put(P_ACCESSKEY, accesskey);
		params.put(P_ID, id);
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			LogUtil.E(e.toString());
			listener.onFailed(0);
			return;
		}
		addCommonParam(context.getApplicationContext(), params);

		// A progress dialog is possible only with an activity.
		final ProgressDialog dialog = (showprogress && context instanceof Activity) ? new ProgressDialog(context) : null;

		new AsyncHttpClient().post(context, getUrl(API_FILEUPLOAD), params, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
				if (dialog != null) dialog.show();
			}

			@Override
			public void onFinish() {
				if (dialog != null) dialog.dismiss();
			}

			@Override
			public void onProgress(long bytesWritten, long totalSize) {
				listener.onProgress((int) bytesWritten, (int) totalSize);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
				LogUtil.W(json.toString());

				HashMap<String, Object> resultMap = JsonUtils.parse(json);

				APIResultDto apiResultDto = new APIResultDto();
				JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
				resultMap.put(RESULT_DTO, apiResultDto);

				// A reply without body.items leaves the UPLOADED_* keys out.
				try {
					JSONObject items = json.optJSONObject("body").optJSONObject("items");
					resultMap.put(UPLOADED_URL, items.optString(UPLOADED_URL));
					resultMap.put(UPLOADED_FILE_PATH, items.optString(UPLOADED_FILE_PATH));
					resultMap.put(UPLOADED_WIDTH, items.optString(UPLOADED_WIDTH));
					resultMap.put(UPLOADED_HEIGHT, items.optString(UPLOADED_HEIGHT));
				} catch (Exception e) {}

				listener.onComplete(resultMap);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				LogUtil.I("[LOAD_ERROR] status.code = " + statusCode);
				listener.onFailed(statusCode);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				LogUtil.I("[LOAD_ERROR] status.code = " + statusCode);
				listener.onFailed(statusCode);
			}
		});
	}
}
