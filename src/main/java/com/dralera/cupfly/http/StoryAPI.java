/*
 * Wraps the server's story, reply, like, favorite, share, search, report and yes/no vote endpoints
 * as static calls. Each call builds a parameter map, sends one request and reports back through an
 * ApiMapListenerWithFailed. Most calls put the access key and call-specific values in the map and
 * let addCommonParam add shared values. They then either URL-encode the map onto the endpoint path
 * and send an emptied map, or hand the filled map itself to HttpUtils.httpExecute. An HttpListener
 * turns each response into a HashMap with an APIResultDto under "result" and, for list calls,
 * parsed DTOs under "array_list" plus "image_location"; checkItemBlogRow filters each story's
 * message_detail rows for those parsers. Story creation and update instead post a JSON body
 * through SendAndReceiveMessage, and the class holds no mutable fields of its own.
 */
package com.dralera.cupfly.http;

import android.content.Context;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.ApiContextInfoDto;
import com.dralera.cupfly.dto.HttpResultDto;
import com.dralera.cupfly.dto.ItemStoryRowDto;
import com.dralera.cupfly.dto.LikeItemDto;
import com.dralera.cupfly.dto.StoryItemDto;
import com.dralera.cupfly.utils.HttpUtils;
import com.dralera.cupfly.utils.JsonUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every public method returns void, so results reach callers only through the listener's
 * onComplete or onFailed. On success the parsed values sit in the map under string keys such as
 * result, array_list, image_location or resultDatas, depending on the call.
 */
public class StoryAPI extends BaseAPI {

	/**
	 * These are wire field names used in request parameters and JSON bodies. PARAM_MESSAGE_DETAIL
	 * is both sent by sendStoryData and read back from every story item in the list parsers, so
	 * changing its value affects both directions.
	 */
	public static final String PARAM_ACCESSKEY = "accesskey";
	public static final String PARAM_TITLE = "title";
	public static final String PARAM_IMAGEURLS = "imageurls";
	public static final String PARAM_MESSAGE = "message";
	public static final String PARAM_IMAGESIZES = "imagesizes";
	public static final String PARAM_STORYPUBLIC = "storypublic";
	public static final String PARAM_STORY_ID = "story_id";
	public static final String PARAM_USER_TIME = "user_time";
	public static final String PARAM_MESSAGE_DETAIL = "message_detail";
	public static final String PARAM_TYPE1 = "type1";
	
	/**
	 * Fetches a page of stories from v1/story/lookup. With time > 0 the caller's time and older
	 * flag set the paging position; with time 0 or negative the request starts from the current
	 * moment and looks older. targetid is compared with equals, so it must be non-null.
	 */
	public static void getStoryList(final Context context,
									boolean isShowProgress,
									final String couple_id,
									final String targetid,
									final String accesskey,
									boolean older,
									int limit,
									long time, 
									final ApiMapListenerWithFailed listener) {
		// contextDto.mActivity decides, at the end of the method, which HttpUtils constructor is
		// used and whether isShowProgress is honoured.
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put(PARAM_ACCESSKEY, accesskey);
		params.put("limit", limit);
		// Example: time 1500000000000 with older false sends both values unchanged. Time 0
		// replaces them with older true and the current epoch milliseconds, put as a String rather
		// than a long.
		if (time > 0) {
			params.put("older", older);
			params.put("time", time);
		} else {
			params.put("older", true);
			params.put("time", String.valueOf(Calendar.getInstance().getTimeInMillis()));
		}
		// An empty targetid leaves target_id out of the query entirely rather than sending an
		// empty value.
		if(!targetid.equals("")) {
			params.put("target_id", targetid);
		}
		
		// Called after the call-specific values so the shared parameters join the same map before
		// it is encoded into the URL below.
		addCommonParam(context.getApplicationContext(),params);
		
		// On a result with isSuccess true, this builds the map for listener.onComplete; otherwise
		// it routes to listener.onFailed. Exactly one listener method is called per response
		// delivered here.
		HttpListener callback = new HttpListener() {

            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                // isSuccess comes from the HttpResultDto handed in with the JSON. A false value
                // turns an otherwise delivered response into a failure for the caller.
                if (result.isSuccess) {

                    LogUtil.W(json.toString());

                    // Starts from a generic map of the whole response. The explicit puts below
                    // replace any entries that parse produced under the keys result, array_list
                    // and image_location.
                    HashMap<String, Object> resultMap = JsonUtils.parse(json);
                    APIResultDto resultInfoDto = new APIResultDto();
                    // A missing or unmappable result object leaves resultInfoDto at its defaults.
                    // The exception is swallowed so that list parsing still runs and onComplete is
                    // still reached.
                    try {
                        JSONObject jObject = json.optJSONObject("result");
                        JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
                    } catch (Exception e) {
                    }
                    resultMap.put("result", resultInfoDto);

                    String image_location = "";
                    final ArrayList<StoryItemDto> list = new ArrayList<StoryItemDto>();
                    // If body or body.items is absent, optJSONObject or optJSONArray returns null
                    // and the next dereference throws. The outer catch then leaves list empty, so
                    // the listener still receives an array_list entry.
                    try {
                        JSONObject jObject = json.optJSONObject("body");
                        JSONArray jArray = jObject.optJSONArray("items");

                        for (int i = 0; i < jArray.length(); i++) {
                            // Each item has its own try, so one malformed story is logged and
                            // skipped while the rest are kept. For example, items [story, 7,
                            // story] yields a list of two, since getJSONObject throws for the
                            // number.
                            try {
                                JSONObject jObject1 = jArray.getJSONObject(i);
                                StoryItemDto dto = new StoryItemDto();
                                JsonUtils.autoMappingJsonToObject(jObject1, dto);
                                // checkItemBlogRow returns an empty list for a missing
                                // message_detail. So listOfRows is non-null for every item that
                                // reaches the list, whatever auto-mapping set there before.
                                dto.listOfRows = checkItemBlogRow(jObject1.optJSONArray(PARAM_MESSAGE_DETAIL));
                                list.add(dto);

                            } catch (Exception e1) {
                                LogUtil.E(e1.toString());
                            }
                        }

                    } catch (Exception e) {
                    }
                    resultMap.put("array_list", list);

                    // image_location stays "" unless both body and body.info exist. optString also
                    // yields "" when image_url itself is missing.
                    try {
                        JSONObject jObject = json.optJSONObject("body");
                        jObject = jObject.optJSONObject("info");
                        image_location = jObject.optString("image_url");
                    } catch (Exception e) {
                    }
                    resultMap.put("image_location", image_location);

                    listener.onComplete(resultMap);
                } else {
                    // A fresh AjaxStatus with code -101 carries this case to onFailed, so callers
                    // see a failure even though onSuccess was reached.
                    AjaxStatus status = new AjaxStatus();
                    listener.onFailed(status.code(-101));
                }
            }

            // Failures that HttpUtils reports through this callback are logged with their code and
            // passed to the listener unchanged.
            @Override
            public void onFailed(AjaxStatus status) {
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }
        };

		// Encoding must come before clear. All values travel in the URL, and the emptied map is
		// what httpExecute receives; swapping these two lines would send the request with no
		// parameters at all.
		String getParams = getUrlEncodedParameter(params);
		params.clear();
		// With an activity available, HttpUtils is built on it and isShowProgress is honoured.
		// Otherwise it uses the plain context and progress is always passed as false.
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/story/lookup" + getParams), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/story/lookup" + getParams), null, params, callback, false);
		}
	}
	
	/**
	 * Loads one story by story_id from v1/story/detail, sending only the access key, story_id and
	 * common parameters. The response is parsed into the same result, array_list and
	 * image_location keys as the list calls.
	 */
	public static void getStoryFromStoryId(final Context context,
											 boolean isShowProgress,
											final String accesskey, final String couple_id, final String storyid,
									 final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_STORY_ID, storyid);
		
		addCommonParam(context.getApplicationContext(),params);
		
		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					String image_location = "";
					final ArrayList<StoryItemDto> list = new ArrayList<StoryItemDto>();
					// Here body.items is read as a single object, not an array, so array_list
					// holds at most one StoryItemDto. If items is absent or is an array,
					// optJSONObject returns null, the dereference below throws, and the list stays
					// empty.
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONObject jObject2 = jObject.optJSONObject("items");
						StoryItemDto dto = new StoryItemDto();
						JsonUtils.autoMappingJsonToObject(jObject2, dto);
						dto.listOfRows = checkItemBlogRow(jObject2.optJSONArray(PARAM_MESSAGE_DETAIL));
						list.add(dto);

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					try {
						JSONObject jObject = json.optJSONObject("body");
						jObject = jObject.optJSONObject("info");
						image_location = jObject.optString("image_url");
					} catch (Exception e) {
					}
					resultMap.put("image_location", image_location);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/story/detail" + getParams), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/story/detail" + getParams), null, params, callback, false);
		}
	}

	/**
	 * Pages through stories at v1/story/album_all_lookup. Unlike getStoryList there is no time
	 * fallback: with user_time 0 or less, neither older nor user_time is sent, so the request
	 * carries no paging position.
	 */
	public static void getAllAlbumList(final Context context, boolean isShowProgress, final String coupleid, final String accesskey,
									   final boolean older, final int limit, final long user_time, final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put("limit", limit);
		// Example: user_time 1500000000000 with older true sends both. user_time 0 sends only
		// accesskey, limit, an optional target_id and the common parameters.
		if(user_time > 0) {
			params.put("older",older);
			params.put(PARAM_USER_TIME,user_time);
		}

		// target_id is added only when StringUtils.isEmpty reports coupleid as non-empty. Other
		// methods here use equals("") for the same decision.
		if(!StringUtils.isEmpty(coupleid))
			params.put("target_id",coupleid);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					String image_location = "";
					final ArrayList<StoryItemDto> list = new ArrayList<StoryItemDto>();
					// Parsing matches getStoryList: a per-item try, and an empty list when body or
					// items is missing.
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");

						for (int i = 0; i < jArray.length(); i++) {
							try {
								JSONObject jObject1 = jArray.getJSONObject(i);
								StoryItemDto dto = new StoryItemDto();
								JsonUtils.autoMappingJsonToObject(jObject1, dto);
								dto.listOfRows = checkItemBlogRow(jObject1.optJSONArray(PARAM_MESSAGE_DETAIL));
								list.add(dto);

							} catch (Exception e1) {
								LogUtil.E(e1.toString());
							}
						}

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					try {
						JSONObject jObject = json.optJSONObject("body");
						jObject = jObject.optJSONObject("info");
						image_location = jObject.optString("image_url");
					} catch (Exception e) {
					}
					resultMap.put("image_location", image_location);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		// Query-string style request: the map is encoded into the URL and then emptied before it
		// is passed on.
		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/story/album_all_lookup" + getParams), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/story/album_all_lookup" + getParams), null, params, callback, false);
		}
	}
	
	/**
	 * Same paging rules as getAllAlbumList, against v1/story/album_public_lookup. storypublic is
	 * sent on every call, including a value of 0.
	 */
	public static void getPublicAlbumList(final Context context, boolean isShowProgress, final String target_id, final String accesskey, 
			final boolean older, final int limit, final long user_time,final int storypublic, final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put(PARAM_ACCESSKEY, accesskey);
		params.put("limit", limit);
		params.put(PARAM_STORYPUBLIC, storypublic);
		// Without a positive user_time, older is also left out even if the caller set it.
		if(user_time > 0) {
			params.put("older",older);
			params.put(PARAM_USER_TIME, user_time);
		}
		if(! StringUtils.isEmpty(target_id))
			params.put("target_id", target_id);
		
		addCommonParam(context.getApplicationContext(),params);
		
		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					String image_location = "";
					final ArrayList<StoryItemDto> list = new ArrayList<StoryItemDto>();
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");

						for (int i = 0; i < jArray.length(); i++) {
							try {
								JSONObject jObject1 = jArray.getJSONObject(i);
								StoryItemDto dto = new StoryItemDto();
								JsonUtils.autoMappingJsonToObject(jObject1, dto);
								dto.listOfRows = checkItemBlogRow(jObject1.optJSONArray(PARAM_MESSAGE_DETAIL));
								list.add(dto);

							} catch (Exception e1) {
								LogUtil.E(e1.toString());
							}
						}

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					try {
						JSONObject jObject = json.optJSONObject("body");
						jObject = jObject.optJSONObject("info");
						image_location = jObject.optString("image_url");
					} catch (Exception e) {
					}
					resultMap.put("image_location", image_location);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		
		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/story/album_public_lookup" + getParams), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/story/album_public_lookup" + getParams), null, params, callback, false);
		}
	}

	// 지난일정 가져오기
	public static void getStoryPublicEventList(final Context context, boolean isShowProgress, final String coupleid, final String accesskey,
			final boolean older, final long user_time, final ApiMapListenerWithFailed listener) {
		// Only the storypublic value differs between this wrapper and the next one (10 here, 5
		// there); both use a page size of 20 and the shared parsing in getStoryPublicList.
		int LIMIT = 20;
		int STORYPUBLIC = 10;
		getStoryPublicList(context, isShowProgress, coupleid, accesskey, older, LIMIT, user_time, STORYPUBLIC, listener);
	}

	// qna 가져오기
	public static void getStoryPublicQnaList(final Context context, boolean isShowProgress, final String coupleid, final String accesskey,
			final boolean older, final long user_time, final ApiMapListenerWithFailed listener) {
		// Same call shape as the wrapper above, with storypublic 5 and the fixed page size of 20.
		int LIMIT = 20;
		int STORYPUBLIC = 5;
		getStoryPublicList(context, isShowProgress, coupleid, accesskey, older, LIMIT, user_time, STORYPUBLIC, listener);
	}

	// 지난일정, qna 목록을 가져온다
	public static void getStoryPublicList(final Context context, boolean isShowProgress, final String coupleid, final String accesskey,
													final boolean older, final int limit, final long user_time,final int storypublic, final ApiMapListenerWithFailed listener) {
		// Backs both wrappers above with the caller's limit and storypublic, using the same
		// user_time paging rule as the album calls, against v1/story/story_public_lookup.
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put("limit", limit);
		params.put(PARAM_STORYPUBLIC, storypublic);
		if(user_time > 0) {
			params.put("older",older);
			params.put(PARAM_USER_TIME, user_time);
		}
		// coupleid is compared with equals, so it must be non-null; an empty string omits
		// target_id.
		if(! coupleid.equals(""))
			params.put("target_id", coupleid);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					String image_location = "";
					final ArrayList<StoryItemDto> list = new ArrayList<StoryItemDto>();
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");

						for (int i = 0; i < jArray.length(); i++) {
							try {
								JSONObject jObject1 = jArray.getJSONObject(i);
								StoryItemDto dto = new StoryItemDto();
								JsonUtils.autoMappingJsonToObject(jObject1, dto);
								dto.listOfRows = checkItemBlogRow(jObject1.optJSONArray(PARAM_MESSAGE_DETAIL));
								list.add(dto);

							} catch (Exception e1) {
								LogUtil.E(e1.toString());
							}
						}

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					try {
						JSONObject jObject = json.optJSONObject("body");
						jObject = jObject.optJSONObject("info");
						image_location = jObject.optString("image_url");
					} catch (Exception e) {
					}
					resultMap.put("image_location", image_location);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};


		// The encoded query carries all parameters, including storypublic, so the map passed on is
		// empty.
		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/story/story_public_lookup" + getParams), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/story/story_public_lookup" + getParams), null, params, callback, false);
		}
	}

	/**
	 * Converts a message_detail array into rows and drops content rows that are empty; a null
	 * array gives an empty list. Worked example: [{type:day}, {type:image, imageurl:u,
	 * imagesize:""}, {type:text, text:hi}, {type:video}] returns only the day row and the text
	 * row. The image row lacks a size, and video matches no kept type.
	 */
	public static ArrayList<ItemStoryRowDto> checkItemBlogRow(JSONArray jArray) {
		ArrayList<ItemStoryRowDto> message_detail = new ArrayList<>();

		if (jArray != null) {
			// The try wraps the whole loop, so the first element that is not a JSON object stops
			// processing. Rows added before it are still returned; later ones are not read.
			try {
				for (int i = 0; i < jArray.length(); i++) {

					JSONObject jObject = jArray.getJSONObject(i);
					ItemStoryRowDto itemRow = new ItemStoryRowDto();
					// optString returns "" when type is absent. Such a row falls to the else
					// branch and is then dropped by the filter, because "" matches none of the
					// accepted types.
					itemRow.type = jObject.optString("type");
					// Type comparisons ignore case, so "DAY" and "Map" are handled the same as
					// their lowercase forms.
					if("day".equalsIgnoreCase(itemRow.type)) {
						itemRow.day = jObject.optString("day");
						itemRow.text = jObject.optString("text");
					} else if("map".equalsIgnoreCase(itemRow.type)) {
						itemRow.lat = jObject.optString("lat");
						itemRow.lng = jObject.optString("lng");
						itemRow.address = jObject.optString("address");
					} else {
						itemRow.imageurl = jObject.optString("imageurl");
						itemRow.imagesize = jObject.optString("imagesize");
						itemRow.text = jObject.optString("text");
						itemRow.isLocal = false;
					}
					// day/group/map rows are always kept; image and text rows only when they carry content
					if((("day".equalsIgnoreCase(itemRow.type) || "group".equalsIgnoreCase(itemRow.type) || "map".equalsIgnoreCase(itemRow.type)))
							|| ("image".equalsIgnoreCase(itemRow.type) && (itemRow.imageurl.length() > 0 && itemRow.imagesize.length() > 0))
							|| ("text".equalsIgnoreCase(itemRow.type) && (itemRow.text.length() > 0))) {

						// For image rows both strings must be non-empty: imageurl "u" with
						// imagesize "" is dropped. A text row with text "" is dropped as well.
						message_detail.add(itemRow);
					}
				}
			} catch (Exception e) {
				// Parse errors are printed, not rethrown, so callers always get a list back,
				// possibly partial.
				e.printStackTrace();
			}

		}

		return message_detail;
	}

	/**
	 * Fetches replies for story_id from v1/reply/lookup. limit, time and older are all sent as
	 * given, with no fallback for a zero time. Each reply is auto-mapped to ItemStoryRowDto
	 * without going through checkItemBlogRow, and array_list holds those rows with no
	 * image_location entry.
	 */
	public static void getReply(final Context context,
					  boolean isShowProgress,
								final String accesskey,
								final String story_id,
								final int limit,
								final long time,
								final boolean older,
									final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_STORY_ID, story_id);
		params.put("limit", limit);
		params.put("time", time);
		params.put("older", older);


		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					final ArrayList<ItemStoryRowDto> list = new ArrayList<ItemStoryRowDto>();
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");

						for (int i = 0; i < jArray.length(); i++) {
							try {
								JSONObject jObject1 = jArray.getJSONObject(i);
								ItemStoryRowDto dto = new ItemStoryRowDto();
								JsonUtils.autoMappingJsonToObject(jObject1, dto);
								LogUtil.I("TAG --- 엄훠 뭥미? --> "+ jObject1.toString());

								// join the reply's tags into comma separated names and ids
								String tagNames = "";
								String tagIds = "";
								JSONArray jArray1 = jObject1.optJSONArray("tags");
								LogUtil.I("TAG --- 엄훠 뭥미? --> "+ jArray1);
								// The null check sits in the loop condition, so a reply without
								// tags leaves both strings empty. Example: tags [{tag_name:a,
								// tag_id:1}, {tag_name:b, tag_id:2}] gives tag_names "a,b" and
								// tag_ids "1,2"; the comma is prefixed only from the second tag
								// on.
								for(int k=0; jArray1 != null && k<jArray1.length(); k++) {
									// optJSONObject yields null for a tag that is not an object,
									// and the optString call below then throws. The per-reply
									// catch drops that whole reply, not just the tag.
									JSONObject jObject2 = jArray1.optJSONObject(k);

									String separator = "";
									if (k > 0) {
										separator = ",";
									}
									tagNames += separator + jObject2.optString("tag_name");
									tagIds += separator + jObject2.optString("tag_id");
								}
								// These assignments replace whatever autoMappingJsonToObject put
								// in tag_names and tag_ids.
								dto.tag_names = tagNames;
								dto.tag_ids = tagIds;

								list.add(dto);

							} catch (Exception e1) {
								LogUtil.E(e1.toString());
							}
						}

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		// Query-string style: limit, time and older all go into the URL.
		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/reply/lookup" + getParams), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/reply/lookup" + getParams), null, params, callback, false);
		}

	}

	/**
	 * Sends a reply to v1/reply/create. Unlike the lookup calls, the parameter map is handed to
	 * httpExecute as it is, not encoded into the URL. The listener gets only the parsed map and
	 * its result entry.
	 */
	public static void sendReplly(final Context context,
								  boolean isShowProgress,
								  final String accesskey,
								  final String story_id,
								  final String message,
								  final String tags,
								  final String emo_pack,
								  final String emo_num,
								  final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();


		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_STORY_ID, story_id);
		params.put(PARAM_MESSAGE, message);
		// tags is added only when non-null and non-empty. emo_pack and emo_num are added only when
		// StringUtils.isEmpty reports them non-empty, so each of the three is optional on its own.
		if (tags != null && !tags.equals(""))
			params.put("tags",tags);

		if(!StringUtils.isEmpty(emo_pack))
			params.put("emo_pack", emo_pack);
		if(!StringUtils.isEmpty(emo_num))
			params.put("emo_num", emo_num);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		// The map still holds accesskey, story_id, message and the common parameters here, because
		// this method neither encodes nor clears it.
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/reply/create"), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/reply/create"), null, params, callback, false);
		}

	}

	/**
	 * Deletes a reply by id. reply_id is appended directly to the path after a question mark,
	 * without going through getUrlEncodedParameter, while accesskey and the common parameters stay
	 * in the map.
	 */
	public static void deleteReplly(final Context context,
								  boolean isShowProgress,
									final String accesskey,
									final String reply_id,
								  final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/reply/delete?reply_id=" + reply_id), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/reply/delete?reply_id=" + reply_id), null, params, callback, false);
		}

	}

	/**
	 * Queries the same v1/story/story_public_lookup endpoint as getStoryPublicList, adding a
	 * category parameter. It uses the same optional user_time paging, and its parsed items land in
	 * array_list and image_location as in the other list calls.
	 */
	public static void getMagazineList(final Context context,
							 boolean isShowProgress,
							 final String coupleid,
							 final String accesskey,
									   final boolean older,
									   final int limit,
									   final long user_time,
									   final int category,
									   final int storypublic,
							 final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put("limit", limit);
		params.put(PARAM_STORYPUBLIC, storypublic);
		// category is turned into a string by prefixing "0": 3 becomes "03" and 12 becomes "012",
		// since this is plain concatenation rather than padding to a fixed width.
		params.put("category", "0" + category);
		if(user_time > 0) {
			params.put("older",older);
			params.put(PARAM_USER_TIME, user_time);
		}
		// coupleid must be non-null here, as equals is called on it.
		if(! coupleid.equals(""))
			params.put("target_id", coupleid);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					String image_location = "";
					final ArrayList<StoryItemDto> list = new ArrayList<StoryItemDto>();
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");
						// If items is missing, this log line already throws inside the outer try,
						// and array_list ends up empty.
						LogUtil.E("뭥미 --> items.length() = " + jArray.length());
						for (int i = 0; i < jArray.length(); i++) {
							try {
								JSONObject jObject1 = jArray.getJSONObject(i);
								// contextDto is captured from the enclosing method. This call sits
								// inside the per-item try, so any exception it throws drops the
								// item.
								LogUtil.showLog(contextDto.mApp.getApplicationContext(),"뭥미 --> item = " + jObject1.toString());
								StoryItemDto dto = new StoryItemDto();
								JsonUtils.autoMappingJsonToObject(jObject1, dto);
								dto.listOfRows = checkItemBlogRow(jObject1.optJSONArray(PARAM_MESSAGE_DETAIL));

								list.add(dto);

							} catch (Exception e1) {
								// Per-item errors here are printed with a stack trace, while the
								// other list parsers log them through LogUtil.E.
								e1.printStackTrace();
							}
						}
						LogUtil.E("뭥미 --> dtos.size() = " + list.size());

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					try {
						JSONObject jObject = json.optJSONObject("body");
						jObject = jObject.optJSONObject("info");
						image_location = jObject.optString("image_url");
					} catch (Exception e) {
					}
					resultMap.put("image_location", image_location);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/story/story_public_lookup" + getParams), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/story/story_public_lookup" + getParams), null, params, callback, false);
		}
	}
	
	/**
	 * Convenience form that forwards to the full overload with an empty youtube_link and group set
	 * to the string "false".
	 */
	public static void sendStoryData(final Context context, final boolean isModify
									, boolean isShowProgress
									, final String ID
									, final String accesskey
									, final long _usertime
									, final int type
									, final String title
									, final JSONArray message_detail
									, final ApiMapListenerWithFailed listener) {

		sendStoryData(context, isModify, isShowProgress, ID, accesskey, _usertime, type, title, message_detail, "", "false", listener);
	}

	/**
	 * Creates or updates a story by posting a JSON body through SendAndReceiveMessage instead of
	 * HttpUtils. The body depends on type: 1, 3 and 8 share one layout, 5 has another, and any
	 * other type posts an empty object. Any exception thrown while building or posting is caught
	 * silently, and the listener then gets neither callback.
	 */
	public static void sendStoryData(final Context context, final boolean isModify
		, boolean isShowProgress
		, final String ID
		, final String accesskey
		, final long _usertime
		, final int type
		, final String title
		, final JSONArray message_detail
		, final String youtube_link
		, final String group
		, final ApiMapListenerWithFailed listener) {
		LogUtil.I("보내자 보내자 스토리 :: message_detail = "+message_detail);
		getContextInfo(context);
		String url = "";
		JSONObject jsonParam = new JSONObject();
		
		try {
			// For types 1, 3 and 8, story_id is included only for a non-empty ID, and ID must be
			// non-null. type1 is "true" exactly when message_detail is non-null and non-empty.
			// Example: type 3, ID "" and an empty array give storypublic "3", type1 "false", and
			// no story_id or message_detail.
			if (type == 1 || type == 3 || type == 8) {

				if(! ID.equals("")) {
					jsonParam.put(PARAM_STORY_ID, ID);
				}
				jsonParam.put(PARAM_STORYPUBLIC, String.valueOf(type));
				jsonParam.put(PARAM_ACCESSKEY, accesskey);
				jsonParam.put(PARAM_USER_TIME, _usertime);
				jsonParam.put("group", group);
				if(message_detail != null && message_detail.length() > 0) {
					jsonParam.put(PARAM_MESSAGE_DETAIL, message_detail);
					jsonParam.put(PARAM_TYPE1,"true");
				}else {
					jsonParam.put(PARAM_TYPE1,"false");
				}

				// youtube_link is written only in this layout, so type 5 drops a link the caller
				// passes.
				if(! StringUtils.isEmpty(youtube_link))
					jsonParam.put("youtube_link", youtube_link);

			} else if (type == 5) {

				// Type 5 writes message_detail without the emptiness check used above and adds
				// title only when it is non-empty. It always sends empty message, imageurls and
				// imagesizes, and never sends story_id, youtube_link or type1.
				jsonParam.put(PARAM_STORYPUBLIC, String.valueOf(type));
				if (title != null && title.length() > 0) {
					jsonParam.put(PARAM_TITLE, title);
				}
                jsonParam.put(PARAM_MESSAGE_DETAIL, message_detail);
				jsonParam.put(PARAM_MESSAGE, "");
				jsonParam.put(PARAM_IMAGEURLS, "");
				jsonParam.put(PARAM_IMAGESIZES, "");
				jsonParam.put(PARAM_ACCESSKEY, accesskey);
				jsonParam.put(PARAM_USER_TIME, _usertime);
				jsonParam.put("group", group);

				
			}

			// The endpoint is chosen after the body is built, so isModify does not change the
			// body's contents; only the 1, 3 and 8 layout can include story_id.
			if (isModify) {
				url = getUrl("v1/story/update");
			} else {
				url = getUrl("v1/story/create");
			}

			// This handler has no isSuccess check. Any JSON object delivered to onSuccess goes to
			// onComplete, with the result entry parsed as in the other calls.
			SendAndReceiveMessage.post(context.getApplicationContext(), url, jsonParam, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject json) {

                    LogUtil.W(json.toString());

                    HashMap<String, Object> resultMap = JsonUtils.parse(json);
                    APIResultDto resultInfoDto = new APIResultDto();
                    try {
                        JSONObject jObject = json.optJSONObject("result");
                        JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
                    } catch (Exception e) {
                    }
                    resultMap.put("result", resultInfoDto);

                    listener.onComplete(resultMap);
                }

                // Every failure, whatever its statusCode or errorResponse, reaches the listener as
                // code -101. The original status and error body are not passed on.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    AjaxStatus status = new AjaxStatus();
                    listener.onFailed(status.code(-101));
                }
            });

		} catch (Exception e) {

		}
	}

	/**
	 * Deletes a story through v1/story/delete, with story_id and type1 fixed to "false" in the
	 * query string. The listener receives only the result entry.
	 */
	public static void deleteStroy(final Context context, boolean isShowProgress, final String accesskey
			,final String story_id
			,final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_STORY_ID, story_id);
		params.put(PARAM_TYPE1,"false");

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		// All parameters go into the URL, and the emptied map is what httpExecute receives.
		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/story/delete" + getParams), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/story/delete" + getParams), null, params, callback, false);
		}
	}

	/**
	 * Reads vote counts for story_id from v1/yes_or_no/lookup. The counts are added under
	 * resultDatas as an int array in the order yes_cnt, no_cnt, total_cnt.
	 */
	public static void getQnaResult(final Context context, boolean isShowProgress, final String accesskey
			,final String story_id
			,final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_STORY_ID, story_id);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					// optInt makes each count 0 when its key is missing. body and body.items must
					// both exist, because these lookups sit outside any try and their absence
					// throws from onSuccess before the listener is called. Example: {yes_cnt:4,
					// no_cnt:1, total_cnt:5} gives [4, 1, 5].
					int[] resultDatas = new int[]{ json.optJSONObject("body").optJSONObject("items").optInt("yes_cnt"), json.optJSONObject("body").optJSONObject("items").optInt("no_cnt"), json.optJSONObject("body").optJSONObject("items").optInt("total_cnt")  };
					resultMap.put("resultDatas", resultDatas);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/yes_or_no/lookup" + getParams), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/yes_or_no/lookup" + getParams), null, params, callback, false);
		}
	}


	/**
	 * Sends story_id and the caller's type string to v1/yes_or_no/create in the query string. The
	 * listener receives only the result entry.
	 */
	public static void sendQnaVote(final Context context
			, boolean isShowProgress
			, final String accesskey
			,final String story_id
			,final String type
			,final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_STORY_ID, story_id);
		params.put("type", type);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/yes_or_no/create" + getParams), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/yes_or_no/create" + getParams), null, params, callback, false);
		}
	}

	// 블러그 검색 기능
	public static void getSearchBlog(final Context context
									 , boolean isShowProgress
									 , final String accesskey
									 ,final String message
									 ,final int skip
									 ,final int storypublic
									 ,final int limit
									 ,final ApiMapListenerWithFailed listener) {
		// Searches with message as the query text and skip and limit sent as given. storypublic is
		// added only when it is greater than 0, so 0 or a negative value leaves the key out.
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_MESSAGE, message);
		params.put("limit", limit);
		params.put("skip", skip);
		if(storypublic > 0)
			params.put(PARAM_STORYPUBLIC, storypublic);

		addCommonParam(context.getApplicationContext(), params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);


					// Results are parsed exactly like the story lists, including the
					// message_detail row filter and image_location.
					String image_location = "";
					final ArrayList<StoryItemDto> list = new ArrayList<StoryItemDto>();
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");

						for (int i = 0; i < jArray.length(); i++) {
							try {
								JSONObject jObject1 = jArray.getJSONObject(i);
								StoryItemDto dto = new StoryItemDto();
								JsonUtils.autoMappingJsonToObject(jObject1, dto);
								dto.listOfRows = checkItemBlogRow(jObject1.optJSONArray(PARAM_MESSAGE_DETAIL));
								list.add(dto);

							} catch (Exception e1) {
								LogUtil.E(e1.toString());
							}
						}

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					try {
						JSONObject jObject = json.optJSONObject("body");
						jObject = jObject.optJSONObject("info");
						image_location = jObject.optString("image_url");
					} catch (Exception e) {
					}
					resultMap.put("image_location", image_location);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};


		// No getUrlEncodedParameter here: the parameters stay in the map handed to httpExecute.
		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/search/story_message"), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/search/story_message"), null, params, callback, false);
		}
	}
	
	public static void sendReport(final Context context,
										boolean isShowProgress,
										final String accesskey,
										final String write_couple_id,
										final String story_id,
										final String type,
										final ApiMapListenerWithFailed listener) {
		// Sends a report with write_couple_id, story_id and the caller's type to v1/report/create.
		// The parameters travel in the map rather than the URL.
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put("write_couple_id", write_couple_id);
		params.put(PARAM_STORY_ID, story_id);
		params.put("type", type);

		addCommonParam(context.getApplicationContext(), params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};


		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/report/create"), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/report/create"), null, params, callback, false);
		}
	}


	// 게시판 좋아요 보내기
	public static void sendBlogLike(final Context context,
										  boolean isShowProgress,
											final String accesskey,
										 final String info_story_id,
									 final String type,
										 final ApiMapListenerWithFailed listener) {
		// The map carries accesskey, info_story_id and the common parameters, and is passed
		// unencoded to v1/like/create. The listener gets only the result entry.
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put("info_story_id", info_story_id);

		addCommonParam(context.getApplicationContext(), params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};


		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/like/create"), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/like/create"), null, params, callback, false);
		}
	}

	// 게시판 좋아요 삭제
	public static void sendBlogDelete(final Context context,
										  boolean isShowProgress,
											final String accesskey,
										 final String info_story_id,
									 final String type,
										 final ApiMapListenerWithFailed listener) {
		// Same parameters and map handling as sendBlogLike, against v1/like/delete.
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put("info_story_id", info_story_id);

		addCommonParam(context.getApplicationContext(), params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};


		if (contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/like/delete"), null, params, callback, isShowProgress);
		} else {
			(new HttpUtils(context)).httpExecute(getUrl("v1/like/delete"), null, params, callback, false);
		}
	}
	
	
	/**
	 * Sends story_id to v1/favorite/create in the query string and returns only the result entry.
	 */
	public static void sendFavorite(final Context context, boolean isShowProgress, final String accesskey, final String story_id,
									final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_STORY_ID, story_id);

		addCommonParam(context.getApplicationContext(), params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if(contextDto.mActivity != null) {
            (new HttpUtils(contextDto.mActivity))
                    .httpExecute(getUrl("v1/favorite/create" + getParams), null, params, callback, isShowProgress);
        }else{
            (new HttpUtils(context)).httpExecute(getUrl("v1/favorite/create" + getParams), null, params, callback, false);
        }

    }
	
	/**
	 * The target_id argument is sent under the story_id key, not under target_id.
	 */
	public static void removeFavorite(final Context context, boolean isShowProgress, final String accesskey, final String target_id, 
			final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_STORY_ID, target_id);
		
		addCommonParam(context.getApplicationContext(),params);
		
		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		// The encoded query carries story_id, and the emptied map is passed on.
		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if(contextDto.mActivity != null) {
            (new HttpUtils(contextDto.mActivity))
                    .httpExecute(getUrl("v1/favorite/delete" +getParams), null, params, callback, isShowProgress);
        }else{
            (new HttpUtils(context)).httpExecute(getUrl("v1/favorite/delete" + getParams), null, params, callback, false);
        }

    }
	
	/**
	 * Lists stories from v1/favorite/lookup, parsed like the other story lists. target_id is sent
	 * only when non-empty and must be non-null; limit and time are sent only when positive; older
	 * always takes the value of order. Example: limit 0, time 0, order true sends accesskey,
	 * older=true and the common parameters.
	 */
	public static void readFavorite(final Context context, boolean isShowProgress, final String accesskey, final String target_id,
									int limit, long time, boolean order, final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put(PARAM_ACCESSKEY, accesskey);
		if(! target_id.equals(""))
			params.put("target_id", target_id);
		if( limit > 0)
			params.put("limit", limit);
		if( time > 0)
			params.put("time", time);
		params.put("older",order);
		
		addCommonParam(context.getApplicationContext(),params);
		
		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					String image_location = "";
					final ArrayList<StoryItemDto> list = new ArrayList<StoryItemDto>();
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");

						for (int i = 0; i < jArray.length(); i++) {
							try {
								JSONObject jObject1 = jArray.getJSONObject(i);
								StoryItemDto dto = new StoryItemDto();
								JsonUtils.autoMappingJsonToObject(jObject1, dto);
								dto.listOfRows = checkItemBlogRow(jObject1.optJSONArray(PARAM_MESSAGE_DETAIL));
								list.add(dto);

							} catch (Exception e1) {
								LogUtil.E(e1.toString());
							}
						}

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					try {
						JSONObject jObject = json.optJSONObject("body");
						jObject = jObject.optJSONObject("info");
						image_location = jObject.optString("image_url");
					} catch (Exception e) {
					}
					resultMap.put("image_location", image_location);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if(contextDto.mActivity != null) {
            (new HttpUtils(contextDto.mActivity))
                    .httpExecute(getUrl("v1/favorite/lookup" + getParams), null, params, callback, isShowProgress);
        }else{
            (new HttpUtils(context)).httpExecute(getUrl("v1/favorite/lookup" + getParams), null, params, callback, false);
        }

    }
	
	
	/**
	 * Sends story_id to v1/share/create in the query string. Only the result entry comes back.
	 */
	public static void sendStoryShared(final Context context, boolean isShowProgress, final String accesskey, final String story_id,
			final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_STORY_ID, story_id);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if(contextDto.mActivity != null) {
            (new HttpUtils(contextDto.mActivity))
                    .httpExecute(getUrl("v1/share/create" + getParams), null, params, callback, isShowProgress);
        }else{
            (new HttpUtils(context)).httpExecute(getUrl("v1/share/create" + getParams), null, params, callback, false);
        }

    }

	/**
	 * Fetches a story list from v1/story/story_writer_lookup, with target_id, story_id and
	 * storypublic all sent on every call. Here storypublic is a String, unlike the int taken by
	 * the other list calls.
	 */
	public static void getWriterOtherStory(final Context context, boolean isShowProgress, final String accesskey
			,final String target_id,final String story_id,final String storypublic
			,final ApiMapListenerWithFailed listener) {
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put("target_id", target_id);
		params.put(PARAM_STORY_ID, story_id);
		params.put(PARAM_STORYPUBLIC, storypublic);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					String image_location = "";
					final ArrayList<StoryItemDto> list = new ArrayList<StoryItemDto>();
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");

						for (int i = 0; i < jArray.length(); i++) {
							try {
								JSONObject jObject1 = jArray.getJSONObject(i);
								StoryItemDto dto = new StoryItemDto();
								JsonUtils.autoMappingJsonToObject(jObject1, dto);
								dto.listOfRows = checkItemBlogRow(jObject1.optJSONArray(PARAM_MESSAGE_DETAIL));
								list.add(dto);

							} catch (Exception e1) {
								LogUtil.E(e1.toString());
							}
						}

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					try {
						JSONObject jObject = json.optJSONObject("body");
						jObject = jObject.optJSONObject("info");
						image_location = jObject.optString("image_url");
					} catch (Exception e) {
					}
					resultMap.put("image_location", image_location);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if(contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/story/story_writer_lookup" + getParams), null, params, callback, isShowProgress);
		}else{
			(new HttpUtils(context)).httpExecute(getUrl("v1/story/story_writer_lookup" + getParams), null, params, callback, false);
		}

	}


	// story 검색 top10
	public static void getStorySearchTop10(final Context context, boolean isShowProgress, final String accesskey
			,final ApiMapListenerWithFailed listener) {
		// Sends only accesskey and the common parameters to v1/search/top_ten.
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);


					final ArrayList<String> list = new ArrayList<String>();
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");

						// Each element is converted with optString, so array_list holds Strings
						// here rather than DTOs, in the server's order.
						for (int i = 0; i < jArray.length(); i++) {
							try {
								String dto = jArray.optString(i);

								list.add(dto);

							} catch (Exception e1) {
								LogUtil.E(e1.toString());
							}
						}

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if(contextDto.mActivity != null) {
            (new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/search/top_ten" + getParams), null, params, callback, isShowProgress);
        }else{
			(new HttpUtils(context)).httpExecute(getUrl("v1/search/top_ten" + getParams), null, params, callback, false);
        }

    }

	public static void getBestStoryList(final Context context, boolean isShowProgress, final String accesskey
			,final ApiMapListenerWithFailed listener) {
		// Sends only accesskey and the common parameters to v1/like/best_story_lookup. Parsing
		// matches getStoryList, including image_location.
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);

		addCommonParam(context.getApplicationContext(),params);

		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					String image_location = "";
					final ArrayList<StoryItemDto> list = new ArrayList<StoryItemDto>();
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");

						for (int i = 0; i < jArray.length(); i++) {
							try {
								JSONObject jObject1 = jArray.getJSONObject(i);
								StoryItemDto dto = new StoryItemDto();
								JsonUtils.autoMappingJsonToObject(jObject1, dto);
								dto.listOfRows = checkItemBlogRow(jObject1.optJSONArray(PARAM_MESSAGE_DETAIL));
								list.add(dto);

							} catch (Exception e1) {
								LogUtil.E(e1.toString());
							}
						}

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					try {
						JSONObject jObject = json.optJSONObject("body");
						jObject = jObject.optJSONObject("info");
						image_location = jObject.optString("image_url");
					} catch (Exception e) {
					}
					resultMap.put("image_location", image_location);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if(contextDto.mActivity != null) {
            (new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/like/best_story_lookup" + getParams), null, params, callback, isShowProgress);
        }else{
			(new HttpUtils(context)).httpExecute(getUrl("v1/like/best_story_lookup" + getParams), null, params, callback, false);
        }

    }


	public static void getStoryLikeUserList(final Context context,
									 boolean isShowProgress,
									 final String accesskey,
									 final String story_id,
									 final int limit,
									 final long time,
									 final boolean older,
									 final ApiMapListenerWithFailed listener) {
		// Pages likes of story_id from v1/like/lookup. Items are auto-mapped into LikeItemDto with
		// no row filtering, and no image_location is added.
		ApiContextInfoDto contextDto = getContextInfo(context);
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(PARAM_ACCESSKEY, accesskey);
		params.put(PARAM_STORY_ID, story_id);
		params.put("limit", limit);
		// Same fallback as getStoryList: time 0 sends older true and the current milliseconds as a
		// String. A positive time sends the caller's older and time unchanged.
		if(time > 0) {
			params.put("older", older);
			params.put("time", time);
		}else{
			params.put("older", true);
			params.put("time", String.valueOf(Calendar.getInstance().getTimeInMillis()));
		}

		addCommonParam(context.getApplicationContext(),params);


		HttpListener callback = new HttpListener() {

			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {

					LogUtil.W(json.toString());

					HashMap<String, Object> resultMap = JsonUtils.parse(json);
					APIResultDto resultInfoDto = new APIResultDto();
					try {
						JSONObject jObject = json.optJSONObject("result");
						JsonUtils.autoMappingJsonToObject(jObject, resultInfoDto);
					} catch (Exception e) {
					}
					resultMap.put("result", resultInfoDto);

					final ArrayList<LikeItemDto> list = new ArrayList<LikeItemDto>();
					try {
						JSONObject jObject = json.optJSONObject("body");
						JSONArray jArray = jObject.optJSONArray("items");
						// A missing items array makes length() throw into the outer catch, which
						// leaves array_list empty.
						for (int i = 0; i < jArray.length(); i++) {
							try {
								JSONObject jObject1 = jArray.getJSONObject(i);
								LikeItemDto dto = new LikeItemDto();
								JsonUtils.autoMappingJsonToObject(jObject1, dto);
								list.add(dto);

							} catch (Exception e1) {
								LogUtil.E(e1.toString());
							}
						}

					} catch (Exception e) {
					}
					resultMap.put("array_list", list);

					listener.onComplete(resultMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					listener.onFailed(status.code(-101));
				}
			}

			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};

		String getParams = getUrlEncodedParameter(params);
		params.clear();
		if(contextDto.mActivity != null) {
			(new HttpUtils(contextDto.mActivity))
					.httpExecute(getUrl("v1/like/lookup" + getParams), null, params, callback, isShowProgress);
		}else{
			(new HttpUtils(context)).httpExecute(getUrl("v1/like/lookup" + getParams), null, params, callback, false);
		}

	}

}
