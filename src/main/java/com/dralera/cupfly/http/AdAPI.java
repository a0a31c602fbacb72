/*
 * Sends ad lookup and ad count requests and turns their JSON replies into a map passed to an
 * ApiMapListenerWithFailed. Each request builds a parameter map, adds the common parameters,
 * encodes the map into the URL query and then clears it, so an empty map goes out as request data.
 * On a successful reply the map from JsonUtils.parse gains a typed "result" object, and a lookup
 * also adds the image location and a list of AdItemDto. An unsuccessful reply reaches the
 * listener's onFailed with code -101.
 */
package com.dralera.cupfly.http;

import android.content.Context;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.AdItemDto;
import com.dralera.cupfly.dto.ApiContextInfoDto;
import com.dralera.cupfly.dto.HttpResultDto;
import com.dralera.cupfly.dto.ItemStoryRowDto;
import com.dralera.cupfly.utils.HttpUtils;
import com.dralera.cupfly.utils.JsonUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdAPI extends BaseAPI {

	// request ad list
	public static void requestAdList(final Context context, String accesskey, long timestamp, boolean older, int limit, String ad_type, final ApiMapListenerWithFailed listener) {

		// Read up front; when it carries an activity, HttpUtils is built with that activity
		// instead of the given context.
		final ApiContextInfoDto contextDto = getContextInfo(context);

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("accesskey", accesskey);
		params.put("time", timestamp);
		params.put("older", older);
		params.put("limit", limit);
		// Left out of the query when null or empty.
		if (!StringUtils.isEmpty(ad_type)) {
			params.put("ad_type", ad_type);
		}
		
		// Sent with the fixed value 9 on every lookup, whatever the arguments are.
		params.put("storypublic", 9);

		addCommonParam(context.getApplicationContext(), params);

		HttpListener listenerHttp = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto resultDto) {

				// A reply that arrives but is not a success is turned into code -101, so the
				// caller handles it through the same onFailed path as a transport error.
				if (resultDto.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> hashMap = JsonUtils.parse(json);

					APIResultDto result = new APIResultDto();
					// A mapping error is ignored, and the call still completes with whatever the
					// result object holds.
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), result);
					} catch (Exception e) {
					}

					hashMap.put("result", result);

					// get body.info.image_url
					String image_location = "";
					// If body or info is missing, the resulting exception is caught and
					// image_location stays an empty string.
					try {
						JSONObject body = json.optJSONObject("body");
						JSONObject info = body.optJSONObject("info");
						image_location = info.optString("image_url");
					} catch (Exception e) {
					}
					hashMap.put("image_location", image_location);
					
					ArrayList<AdItemDto> listOfRows = new ArrayList<AdItemDto>();

					try {
						JSONObject body = json.optJSONObject("body");
						JSONArray items = body.optJSONArray("items");
						// A missing items array ends parsing through the outer catch and leaves
						// the list empty. A bad single item is logged and skipped, so the other
						// items still load.
						for (int i = 0; i < items.length(); i++) {
							try {
								JSONObject obj = items.getJSONObject(i);
								AdItemDto dto = new AdItemDto();
								JsonUtils.autoMappingJsonToObject(obj, dto);

								// Both fields are set before init() runs, and each item gets the
								// same image location.
								dto.init_message_detail = checkItemBlogRow(obj.optJSONArray("message_detail"));
								dto.image_location = image_location;
								dto.init();
								
								listOfRows.add(dto);

							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}

					} catch (Exception e) {
					}

					hashMap.put("array_list", listOfRows);
					
					
					// Reached even when no items could be parsed, with an empty array_list.
					listener.onComplete(hashMap);

				} else {
					AjaxStatus status = new AjaxStatus();
					status.code(-101);
					listener.onFailed(status);
				}

			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}

		};

		// The query must be built before clearing; clearing first would drop every parameter from
		// the URL.
		String urlParam = getUrlEncodedParameter(params);
		params.clear();

		if (contextDto.mActivity != null) {
			new HttpUtils(contextDto.mActivity).httpExecute(getUrl("v1/ad/lookup" + urlParam), null, params, listenerHttp, false);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/ad/lookup" + urlParam), null, params, listenerHttp, false);
		}

	}

	
	// request ad count
	public static void requestAdCount(final Context context, String accesskey, String story_id, int ad_count_type, final ApiMapListenerWithFailed listener) {

		final ApiContextInfoDto contextDto = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("accesskey", accesskey);
		params.put("story_id", story_id);
		params.put("type", ad_count_type);
		addCommonParam(context.getApplicationContext(), params);

		HttpListener listenerHttp = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto resultDto) {

				if (resultDto.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> hashMap = JsonUtils.parse(json);

					APIResultDto result = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), result);
					} catch (Exception e) {
					}

					hashMap.put("result", result);

					// Count replies get only the typed result, with no item list.
					listener.onComplete(hashMap);

				} else {
					AjaxStatus status = new AjaxStatus();
					status.code(-101);
					listener.onFailed(status);
				}

			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}

		};

		String urlParam = getUrlEncodedParameter(params);
		params.clear();

		if (contextDto.mActivity != null) {
			new HttpUtils(contextDto.mActivity).httpExecute(getUrl("v1/ad/count" + urlParam), null, params, listenerHttp, false);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/ad/count" + urlParam), null, params, listenerHttp, false);
		}

	}
	
	/**
	 * Converts message_detail entries into rows, keeping image rows only when imageurl and
	 * imagesize are both non-empty and text rows only when text is non-empty, matching type
	 * without regard to case. Example: {type:"IMAGE", imageurl:"a", imagesize:""} is dropped.
	 * Other types are dropped, and null input gives an empty list.
	 */
	private static ArrayList<ItemStoryRowDto> checkItemBlogRow(JSONArray items) {
		ArrayList<ItemStoryRowDto> listOfRows = new ArrayList<ItemStoryRowDto>();

		if (items != null) {
			ItemStoryRowDto itemRow;

			try {
				for (int i = 0; i < items.length(); i++) {
					JSONObject obj = items.getJSONObject(i);
					itemRow = new ItemStoryRowDto();

					itemRow.type = obj.optString("type");
					itemRow.imageurl = obj.optString("imageurl");
					itemRow.imagesize = obj.optString("imagesize");
					itemRow.text = obj.optString("text");
					itemRow.isLocal = false;
					
					if (( "image".equalsIgnoreCase(itemRow.type) && itemRow.imageurl.length() > 0 && itemRow.imagesize.length() > 0 ) 
							|| "text".equalsIgnoreCase(itemRow.type) && itemRow.text.length() > 0 )
						listOfRows.add(itemRow);
				}
			} catch (Exception e) {
				// A bad entry stops the loop, but the rows added before it are still returned.
				e.printStackTrace();
			}
		}
		return listOfRows;
	}

}
