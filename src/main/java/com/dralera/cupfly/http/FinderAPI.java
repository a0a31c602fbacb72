/*
 * Wraps the server's info-story, coming, reply, favorite, report and recommendation endpoints as
 * static calls. Each call builds a parameter map, adds the shared parameters through
 * addCommonParam, and hands the request to HttpUtils with an inline HttpListener. Lookup calls
 * encode the map into the URL query and then pass an emptied map. Create, delete and report calls,
 * plus the find_nearby and find_nearby_area searches, pass the map itself. On success, each
 * listener turns the JSON reply into a HashMap with an APIResultDto under "result" and, for lists,
 * per-item DTOs, then calls onComplete. Unsuccessful replies and transport failures both reach the
 * caller's onFailed.
 */
package com.dralera.cupfly.http;

import android.content.Context;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.ApiContextInfoDto;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.dto.HttpResultDto;
import com.dralera.cupfly.dto.InfoStoryReplyDto;
import com.dralera.cupfly.dto.ItemReply;
import com.dralera.cupfly.dto.NowCommingItemDto;
import com.dralera.cupfly.dto.RecommendedCafeItemDto;
import com.dralera.cupfly.utils.HttpUtils;
import com.dralera.cupfly.utils.JsonUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only the two constants and static methods. Every call therefore builds its own parameter
 * map and listener and shares no state with other calls.
 */
public class FinderAPI extends BaseAPI {
	
	/**
	 * These are the seq values for promissToComming. Only COMMING_CREATE picks the create endpoint
	 * and the info_story_id key. Any other value, COMMING_DELETE or not, picks the delete endpoint
	 * with info_comming_id.
	 */
	public static final int COMMING_CREATE = 1;		//카페 가기로 한 동작
	public static final int COMMING_DELETE = 2;		//삭제
	
	/**
	 * Loads an area lookup whose reply carries three lists under body.items. Each list is parsed
	 * into CafeFindMapItemDto models and returned under its own key ("bestplace",
	 * "mc_recommedation", "newplace"), alongside "result" and "image_location". Only accesskey and
	 * area are sent, and both are always sent.
	 */
	public static void getInfoStory(final Context context, boolean viewDialog, final String accesskey, final int area, final ApiMapListenerWithFailed httpListener) {
		// ctx tells whether an Activity is available. That later decides which HttpUtils is built
		// and whether viewDialog is honoured.
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("area", area);
		
		// Common parameters are added before encoding so they also end up in the query string. The
		// application context is passed, not the caller's context.
		addCommonParam(context.getApplicationContext(), params);

		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				// When isSuccess is false, all parsing is skipped and a failure is reported to the
				// caller instead.
				if (info.isSuccess) {
					// The whole reply is logged before any parsing, so a reply that later fails to
					// map is still visible in the log.
					LogUtil.W(json.toString());
					
					// retMap starts from the generic parse of the whole reply. The puts below
					// replace any entries it already holds under the same keys, so callers read
					// typed values under "result" and the list keys.
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					// rdto is put in the map even when mapping throws, so "result" is present on
					// every success path. A reply without a "result" object leaves rdto as freshly
					// constructed.
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					// The default "" stays when body or info is missing. optJSONObject returns
					// null, the chained call throws, and the empty catch swallows it.
					String image_location = "";
					try {
						image_location = json.optJSONObject("body").optJSONObject("info").optString("image_url");
					} catch (Exception e) {}
					retMap.put("image_location", image_location);
					
					// A missing body, items or bestplace makes the chain throw before the loop.
					// The list then stays empty but is still put under its key.
					ArrayList<CafeFindMapItemDto> bestplace = new ArrayList<CafeFindMapItemDto>();
					try {
						JSONArray itemArray = json.optJSONObject("body").optJSONObject("items").optJSONArray("bestplace");
						for (int i = 0; i < itemArray.length(); i++) {
							// The per-item try lets one bad entry be logged and skipped. For
							// example, if entry 2 of 5 is not an object, the list receives the
							// other 4.
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								CafeFindMapItemDto model = new CafeFindMapItemDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);

								// Tags and message_detail are converted from the raw JSON arrays
								// after auto-mapping, so these assignments win over anything the
								// mapper set. The single image_location from body.info is copied
								// into every item.
								model.init_tags1 = checkItemInfoStoryTags1(jobj.optJSONArray("tags1"));
								model.image_location = image_location;
								model.init_message_detail = StoryAPI.checkItemBlogRow(jobj.optJSONArray("message_detail"));
								// init receives the list key as a tag. It runs last, so the tags,
								// image location and message detail are already set when it runs.
								model.init("bestplace");
								
								bestplace.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("bestplace", bestplace);
					
					ArrayList<CafeFindMapItemDto> mc_recommend = new ArrayList<CafeFindMapItemDto>();
					try {
						// Same steps as bestplace, for the mc_recommedation array. This exact
						// spelling is both the JSON key looked up here and the map key and init
						// tag used below.
						JSONArray itemArray = json.optJSONObject("body").optJSONObject("items").optJSONArray("mc_recommedation");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								CafeFindMapItemDto model = new CafeFindMapItemDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								
								model.init_tags1 = checkItemInfoStoryTags1(jobj.optJSONArray("tags1"));
								model.image_location = image_location;
								model.init_message_detail = StoryAPI.checkItemBlogRow(jobj.optJSONArray("message_detail"));
								model.init("mc_recommedation");
								
								mc_recommend.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("mc_recommedation", mc_recommend);
					
					ArrayList<CafeFindMapItemDto> newplace = new ArrayList<CafeFindMapItemDto>();
					try {
						// Third list, same steps. Each array is read inside its own try, so a
						// missing newplace does not empty the other two lists.
						JSONArray itemArray = json.optJSONObject("body").optJSONObject("items").optJSONArray("newplace");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								CafeFindMapItemDto model = new CafeFindMapItemDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								
								model.init_tags1 = checkItemInfoStoryTags1(jobj.optJSONArray("tags1"));
								model.image_location = image_location;
								model.init_message_detail = StoryAPI.checkItemBlogRow(jobj.optJSONArray("message_detail"));
								model.init("newplace");
								
								newplace.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("newplace", newplace);
					
					// onComplete runs once, with all three list keys present, each possibly empty.
					httpListener.onComplete(retMap);
				} else {
					// An unsuccessful reply is reported as a fresh AjaxStatus with code -101. It
					// reaches the caller through the same onFailed as transport errors, marked by
					// that code.
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
					
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				// A transport-level failure from HttpUtils: the code is logged and the status is
				// passed on unchanged.
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};

		// Encodes every parameter, common ones included, into the URL suffix. This must run before
		// params.clear(), or there would be nothing left to encode.
		String urlParam = getUrlEncodedParameter(params);
		
		// The map is emptied so the values travel only in the query string; the empty map object
		// is still handed to httpExecute.
		params.clear();
		// With an Activity, the caller's viewDialog is used. Without one, a plain Context goes to
		// HttpUtils and the dialog flag is forced false.
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_story/lookup" + urlParam), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_story/lookup" + urlParam), null, params, listener, false);
		}
	}
	
	/**
	 * Copies a JSON array of tags into a String array. For example, ["quiet","wifi"] gives
	 * {"quiet","wifi"}, and a null array gives a zero-length array. An exception mid-copy keeps
	 * the entries already added instead of failing.
	 */
	public static String[] checkItemInfoStoryTags1(JSONArray rowList) {
		ArrayList<String> arr = new ArrayList<String>();
		if (rowList != null) {
			try {
				for (int i = 0; i < rowList.length(); i++) {
					// optString turns each element into text rather than throwing on non-string
					// values.
					arr.add(rowList.optString(i));
				}
			} catch (Exception e) {e.printStackTrace();}
		}
		
		return arr.toArray(new String[arr.size()]);
	}
	
	/**
	 * Queries v1/info_story/area_detail_lookup for one area and area_detail, optionally filtered
	 * by tags, category and cafe_character. The results come back as CafeFindMapItemDto models
	 * under "array_list", each initialised with the "bestplace" tag.
	 */
	public static void getLocaleDetailList(final Context context, boolean viewDialog, final String accesskey, final int area, final int area_detail,
			String tags1, String tags2, int category, int cafe_character, int limit, long time, boolean isOlder, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("area", area);
		// area and area_detail are always sent, even when 0, unlike the filters below.
		params.put("area_detail", area_detail);
		
		// Filters are sent only when set. Tags for which StringUtils.isEmpty is true are left out,
		// as are category or cafe_character of 0 or less; for example, category 0 sends no
		// category key at all.
		if (!StringUtils.isEmpty(tags1)) params.put("tags1", tags1);
		if (!StringUtils.isEmpty(tags2)) params.put("tags2", tags2);
		if (category > 0) params.put("category", category);
		if (cafe_character > 0) params.put("cafe_character", cafe_character);
		
		// limit and time are optional in the same way: only values above 0 are sent.
		if (limit > 0) params.put("limit", limit);
		if (time > 0) params.put("time", time);
		
		// older is sent on every call, true or false, even when no time is given.
		params.put("older", isOlder);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					// Same starting map and "result" handling as in getInfoStory.
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					String image_location = "";
					try {
						image_location = json.optJSONObject("body").optJSONObject("info").optString("image_url");
					} catch (Exception e) {}
					retMap.put("image_location", image_location);
					
					ArrayList<CafeFindMapItemDto> lookupRst = new ArrayList<CafeFindMapItemDto>();
					try {
						// Here items is a flat array directly under body, unlike the nested object
						// of three arrays that getInfoStory reads.
						JSONArray itemArray = json.optJSONObject("body").optJSONArray("items");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								CafeFindMapItemDto model = new CafeFindMapItemDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								
								model.init_tags1 = checkItemInfoStoryTags1(jobj.optJSONArray("tags1"));
								model.image_location = image_location;
								model.init_message_detail = StoryAPI.checkItemBlogRow(jobj.optJSONArray("message_detail"));
								// Every item is passed the "bestplace" tag for init.
								model.init("bestplace");
								
								lookupRst.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					// The list is returned under "array_list", the key the other list lookups in
					// this class also use.
					retMap.put("array_list", lookupRst);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
					
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		String urlParam = getUrlEncodedParameter(params);
		
		// Cleared only after encoding, so the query keeps the values and the map passed on is
		// empty.
		params.clear();
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_story/area_detail_lookup" + urlParam), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_story/area_detail_lookup" + urlParam), null, params, listener, false);
		}
	}
	
	/**
	 * Searches v1/info_story/name_lookup by name, with the same optional filters as
	 * getLocaleDetailList minus cafe_character. The reply is parsed exactly as there, into cafe
	 * items under "array_list".
	 */
	public static void getInfoStoryByName(final Context context, boolean viewDialog, final String accesskey, final String name, 
			String tags1, String tags2, int category, int limit, long time, boolean isOlder, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		// name is put unconditionally; only the tags, category, limit and time below are optional.
		params.put("name", name);

		if (!StringUtils.isEmpty(tags1)) params.put("tags1", tags1);
		if (!StringUtils.isEmpty(tags2)) params.put("tags2", tags2);
		if (category > 0) params.put("category", category);
		
		if (limit > 0) params.put("limit", limit);
		if (time > 0) params.put("time", time);
		
		params.put("older", isOlder);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					String image_location = "";
					try {
						image_location = json.optJSONObject("body").optJSONObject("info").optString("image_url");
					} catch (Exception e) {}
					retMap.put("image_location", image_location);
					
					ArrayList<CafeFindMapItemDto> lookupRst = new ArrayList<CafeFindMapItemDto>();
					try {
						// Items are read as a flat array under body, one model per entry.
						JSONArray itemArray = json.optJSONObject("body").optJSONArray("items");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								CafeFindMapItemDto model = new CafeFindMapItemDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								
								model.init_tags1 = checkItemInfoStoryTags1(jobj.optJSONArray("tags1"));
								model.image_location = image_location;
								model.init_message_detail = StoryAPI.checkItemBlogRow(jobj.optJSONArray("message_detail"));
								// Same "bestplace" init tag as the other cafe-item lists.
								model.init("bestplace");
								
								lookupRst.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("array_list", lookupRst);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
					
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// Encoded before the clear below, so the name and filters reach the server only through
		// the URL.
		String urlParam = getUrlEncodedParameter(params);
		
		params.clear();
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_story/name_lookup" + urlParam), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_story/name_lookup" + urlParam), null, params, listener, false);
		}
	}
	
	/**
	 * Finds items near lat/lng at v1/info_story/find_nearby, using the same filter rules as
	 * getInfoStoryByName. Unlike the lookups, nothing here is URL-encoded: the full map goes to
	 * httpExecute.
	 */
	public static void getInfoStoryByLocation(final Context context, boolean viewDialog, final String accesskey, final String lat, final String lng,
			String tags1, String tags2, int category, int limit, long time, boolean isOlder, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		// lat and lng are passed as the caller's strings, with no parsing or range check.
		params.put("lat", lat);
		params.put("lng", lng);
		
		if (!StringUtils.isEmpty(tags1)) params.put("tags1", tags1);
		if (!StringUtils.isEmpty(tags2)) params.put("tags2", tags2);
		if (category > 0) params.put("category", category);
		
		if (limit > 0) params.put("limit", limit);
		if (time > 0) params.put("time", time);
		
		params.put("older", isOlder);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					String image_location = "";
					try {
						image_location = json.optJSONObject("body").optJSONObject("info").optString("image_url");
					} catch (Exception e) {}
					retMap.put("image_location", image_location);
					
					ArrayList<CafeFindMapItemDto> lookupRst = new ArrayList<CafeFindMapItemDto>();
					try {
						// Parsing matches getInfoStoryByName, so callers can read both replies the
						// same way.
						JSONArray itemArray = json.optJSONObject("body").optJSONArray("items");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								CafeFindMapItemDto model = new CafeFindMapItemDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								
								model.init_tags1 = checkItemInfoStoryTags1(jobj.optJSONArray("tags1"));
								model.image_location = image_location;
								model.init_message_detail = StoryAPI.checkItemBlogRow(jobj.optJSONArray("message_detail"));
								model.init("bestplace");
								
								lookupRst.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("array_list", lookupRst);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// There is no getUrlEncodedParameter or clear here, so params still holds every value when
		// handed over.
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_story/find_nearby"), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_story/find_nearby"), null, params, listener, false);
		}
	}
	
	/**
	 * Lists the coming entries of one info story as NowCommingItemDto models under "array_list".
	 * These items get only auto-mapping, without the tag conversion, image location or init steps
	 * used for cafe items.
	 */
	public static void getCommingItems(final Context context, boolean viewDialog, final String accesskey, final String info_story_id,  
			int limit, long time, boolean isOlder, int sort, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("info_story_id", info_story_id);
		
		if (limit > 0) params.put("limit", limit);
		if (time > 0) params.put("time", time);
		
		params.put("older", isOlder);
		
		// sort is left out only when it is exactly 0, so negative values are sent; for example,
		// sort -1 goes out as -1.
		if (sort != 0) params.put("sort", sort);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					// There is no image_location here, so the result map has only "result", the
					// parsed reply and "array_list".
					ArrayList<NowCommingItemDto> commingItems = new ArrayList<NowCommingItemDto>();
					try {
						JSONArray itemArray = json.optJSONObject("body").optJSONArray("items");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								NowCommingItemDto model = new NowCommingItemDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								
								commingItems.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("array_list", commingItems);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};

		// Encoded, then cleared, as in the other lookups.
		String urlParam = getUrlEncodedParameter(params);
		
		params.clear();
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/comming/lookup" + urlParam), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/comming/lookup" + urlParam), null, params, listener, false);
		}
	}
	
	//가기로 약속 하기
	public static void promissToComming(final Context context, boolean viewDialog, final String accesskey, final String target_seq_id, 
			final int seq , final ApiMapListenerWithFailed httpListener) {
		// seq decides both the id key and the endpoint below. Both branches use the same test, so
		// create always pairs with info_story_id and delete with info_comming_id.
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		// For example, seq 1 sends info_story_id = target_seq_id to v1/comming/create. seq 2, or
		// any other value, sends info_comming_id to v1/comming/delete.
		if ( seq == COMMING_CREATE ) params.put("info_story_id", target_seq_id);
		else params.put("info_comming_id", target_seq_id);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					// Only "result" is added on top of the parsed reply; nothing from body is
					// mapped.
					retMap.put("result", rdto);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// Chosen with the same test as the id key above, so key and endpoint agree.
		String api = "";
		if ( seq == COMMING_CREATE ) api = "v1/comming/create";
		else api = "v1/comming/delete";
		
		// The map goes to httpExecute as is, with no query string.
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl(api), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl(api), null, params, listener, false);
		}
	}
	
	/**
	 * Adds one info story through v1/info_favorite/create. category is sent only when above 0. The
	 * listener returns just the parsed reply plus "result".
	 */
	public static void infoStoryFavorite(final Context context, boolean viewDialog, final String accesskey, final String info_story_id, 
			int category, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("info_story_id", info_story_id);
		
		// A category of 0 or less sends no category key.
		if (category > 0) params.put("category", category);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// The full map is passed; there is no URL encoding here.
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_favorite/create"), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_favorite/create"), null, params, listener, false);
		}
	}
	
	/**
	 * Sends a reply to v1/info_reply/create. A message for which StringUtils.isEmpty is true is
	 * left out of the map rather than sent. The result map carries only the parsed reply and
	 * "result".
	 */
	public static void sendInfoStoryReply(final Context context, boolean viewDialog, final String accesskey, final String info_story_id, 
			final String message, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("info_story_id", info_story_id);
		
		// Only the message is optional; accesskey and info_story_id are always put.
		if (!StringUtils.isEmpty(message)) params.put("message", message);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_reply/create"), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_reply/create"), null, params, listener, false);
		}
	}

	/**
	 * Reads the replies of one story from v1/info_reply/lookup as ItemReply models under
	 * "array_list". limit and time are optional, and older is always present.
	 */
	public static void getInfoStoryReply(final Context context, boolean viewDialog, final String accesskey, final String info_story_id, 
			int limit, long time, boolean isOlder, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("info_story_id", info_story_id);
		
		if (limit > 0) params.put("limit", limit);
		if (time > 0) params.put("time", time);
		
		params.put("older", isOlder);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					// Replies get only auto-mapping; there is no tag or init step as there is for
					// cafe items.
					ArrayList<ItemReply> lookupRst = new ArrayList<ItemReply>();
					try {
						JSONArray itemArray = json.optJSONObject("body").optJSONArray("items");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								ItemReply model = new ItemReply();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								
								lookupRst.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("array_list", lookupRst);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// Encoded before clearing, so the story id and paging values are carried in the URL.
		String urlParam = getUrlEncodedParameter(params);
		
		params.clear();
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_reply/lookup" + urlParam), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_reply/lookup" + urlParam), null, params, listener, false);
		}
	}
	
	/**
	 * Deletes one reply by info_reply_id via v1/info_reply/delete. The parameter map is passed
	 * whole, and only "result" is added to the result map.
	 */
	public static void deleteInfoStoryReply(final Context context, boolean viewDialog, final String accesskey, final String info_reply_id, 
			final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("info_reply_id", info_reply_id);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_reply/delete"), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_reply/delete"), null, params, listener, false);
		}
	}
	
	/**
	 * Works like getInfoStoryReply but targets v1/info_reply/album_lookup, adds a sort option, and
	 * maps each item into InfoStoryReplyDto instead of ItemReply.
	 */
	public static void getInfoReplyAlbumList(final Context context, boolean viewDialog, final String accesskey, final String info_story_id, 
			int limit, long time, boolean isOlder, int sort, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("info_story_id", info_story_id);
		
		if (limit > 0) params.put("limit", limit);
		if (time > 0) params.put("time", time);
		
		params.put("older", isOlder);
		
		// As in getCommingItems, only a sort of exactly 0 is left out.
		if (sort != 0) params.put("sort", sort);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					ArrayList<InfoStoryReplyDto> lookupRst = new ArrayList<InfoStoryReplyDto>();
					try {
						JSONArray itemArray = json.optJSONObject("body").optJSONArray("items");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								// Each entry becomes an InfoStoryReplyDto with no further
								// processing after mapping.
								InfoStoryReplyDto model = new InfoStoryReplyDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								
								lookupRst.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("array_list", lookupRst);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// Encoded then cleared, like every lookup here.
		String urlParam = getUrlEncodedParameter(params);
		
		params.clear();
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_reply/album_lookup" + urlParam), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_reply/album_lookup" + urlParam), null, params, listener, false);
		}
	}
	
	/**
	 * Fetches one story from v1/info_story/detail. body.items is a single object here, mapped into
	 * one CafeFindMapItemDto under "resultDatas" rather than into a list.
	 */
	public static void getInfoStoryDetail(final Context context, boolean viewDialog, final String accesskey, final String info_story_id, 
			final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("info_story_id", info_story_id);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					String image_location = "";
					try {
						image_location = json.optJSONObject("body").optJSONObject("info").optString("image_url");
					} catch (Exception e) {}
					retMap.put("image_location", image_location);
					
					// This item receives the same tag, image_location and detail processing as the
					// list items elsewhere.
					// A reply without body or items, such as for a deleted story, puts no
					// "resultDatas" and still reaches onComplete.
					try {
						JSONObject jobj = json.optJSONObject("body").optJSONObject("items");
						CafeFindMapItemDto lookupRst = new CafeFindMapItemDto();

						JsonUtils.autoMappingJsonToObject(jobj, lookupRst);
						
						lookupRst.init_tags1 = checkItemInfoStoryTags1(jobj.optJSONArray("tags1"));
						lookupRst.image_location = image_location;
						lookupRst.init_message_detail = StoryAPI.checkItemBlogRow(jobj.optJSONArray("message_detail"));
						lookupRst.init("bestplace");
						// Put only after every step above succeeds, so a half-built model is never
						// returned.
						retMap.put("resultDatas", lookupRst);
					} catch (Exception e) {}
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// The story id travels in the query string; the map passed on is empty.
		String urlParam = getUrlEncodedParameter(params);
		
		params.clear();
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_story/detail" + urlParam), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_story/detail" + urlParam), null, params, listener, false);
		}
	}

	/**
	 * Creates a user-written story at v1/info_story_user/create from message_detail plus optional
	 * store details. message_detail must be non-null, since toString runs on it before any request
	 * is made.
	 */
	public static void sendInfoStoryData(final Context context, boolean viewDialog, final String accesskey, final JSONArray message_detail, 
			String store_name, int total_rank, String address, String tags2, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		// The array is sent as its JSON text rather than as an array object.
		params.put("message_detail", message_detail.toString());
		
		if (!StringUtils.isEmpty(store_name)) params.put("store_name", store_name);
		// A total_rank of 0 or less is omitted. For example, 0 sends no total_rank key, while 4 is
		// sent as 4.
		if (total_rank > 0) params.put("total_rank", total_rank);
		if (!StringUtils.isEmpty(address)) params.put("address", address);
		if (!StringUtils.isEmpty(tags2)) params.put("tags2", tags2);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					// Only "result" is added; the reply body is not mapped into any DTO.
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// The map is passed whole, store details included, without URL encoding.
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_story_user/create"), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_story_user/create"), null, params, listener, false);
		}
	}
	
	/**
	 * Files a report at v1/report/info_create. write_couple_id is always put, while info_reply_id,
	 * info_story_id, info_type and message are each optional, so a report can name a reply, a
	 * story, both or neither.
	 */
	public static void sendInfoStoryReport(final Context context, boolean viewDialog, final String accesskey, final String write_couple_id, final String info_reply_id, final String info_story_id, 
			final JSONArray info_type, final String message, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("write_couple_id", write_couple_id);
		
		if (!StringUtils.isEmpty(info_reply_id)) params.put("info_reply_id", info_reply_id);
		if (!StringUtils.isEmpty(info_story_id)) params.put("info_story_id", info_story_id);
		// info_type is checked for null rather than for emptiness and is sent as JSON text. An
		// empty array therefore still goes out as [].
		if (info_type != null) params.put("info_type", info_type.toString());
		
		if (!StringUtils.isEmpty(message)) params.put("message", message);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// Passed as a full map, like the other create calls.
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/report/info_create"), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/report/info_create"), null, params, listener, false);
		}
	}
	
	/**
	 * Lists favorites from v1/info_favorite/lookup, optionally narrowed by target_id and category.
	 * Items are parsed as cafe items exactly as in getLocaleDetailList.
	 */
	public static void getInfoStoryFavorite(final Context context, boolean viewDialog, final String accesskey, final String target_id, 
			int limit, long time, boolean isOlder, int category, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		
		// target_id is sent only when StringUtils.isEmpty is false for it.
		if (!StringUtils.isEmpty(target_id)) params.put("target_id", target_id);
		if (category > 0) params.put("category", category);
		if (limit > 0) params.put("limit", limit);
		if (time > 0) params.put("time", time);
		// older is sent even when time is absent.
		params.put("older", isOlder);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					String image_location = "";
					try {
						image_location = json.optJSONObject("body").optJSONObject("info").optString("image_url");
					} catch (Exception e) {}
					// image_location is read once from body.info and shared by every item below.
					retMap.put("image_location", image_location);
					
					ArrayList<CafeFindMapItemDto> lookupRst = new ArrayList<CafeFindMapItemDto>();
					try {
						JSONArray itemArray = json.optJSONObject("body").optJSONArray("items");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								CafeFindMapItemDto model = new CafeFindMapItemDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								
								model.init_tags1 = checkItemInfoStoryTags1(jobj.optJSONArray("tags1"));
								model.image_location = image_location;
								model.init_message_detail = StoryAPI.checkItemBlogRow(jobj.optJSONArray("message_detail"));
								model.init("bestplace");
								
								lookupRst.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("array_list", lookupRst);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		String urlParam = getUrlEncodedParameter(params);
		
		// Cleared after encoding, so only the URL carries the filters.
		params.clear();
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_favorite/lookup" + urlParam), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_favorite/lookup" + urlParam), null, params, listener, false);
		}
	}
	
	/**
	 * Removes a favorite by info_story_id at v1/info_favorite/delete, returning only the parsed
	 * reply and "result".
	 */
	public static void deleteInfoStoryFavorite(final Context context, boolean viewDialog, final String accesskey, final String info_story_id, 
			final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		params.put("info_story_id", info_story_id);
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// The full map is handed to httpExecute, with no query string.
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_favorite/delete"), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_favorite/delete"), null, params, listener, false);
		}
	}
	
	/**
	 * Searches v1/info_story/find_nearby_area by position, area or both, with every filter
	 * optional. Like getInfoStoryByLocation, it passes the map without URL encoding. Results come
	 * back as cafe items under "array_list".
	 */
	public static void getInfoStoryNearbyArea(final Context context, boolean viewDialog, final String accesskey, final String lat, final String lng, 
			int limit, String area, String area_detail, String tags1, String tags2, int cafeCharacter, int category, int skipCnt, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		
		// lat and lng are optional here, unlike in getInfoStoryByLocation, so an area-only search
		// sends no coordinates.
		if (!StringUtils.isEmpty(lat)) params.put("lat", lat);
		if (!StringUtils.isEmpty(lng)) params.put("lng", lng);
		if (category > 0) params.put("category", category);
		if (limit > 0) params.put("limit", limit);
		// skip is sent only when above 0. For example, skipCnt 20 is sent as skip 20, while 0
		// sends nothing.
		if (skipCnt > 0) params.put("skip", skipCnt);
		
		// area and area_detail arrive as strings, and "0" counts as unset, just like an empty
		// string. For example, area "0" sends no area key, while area "3" sends area 3.
		if (!StringUtils.isEmpty(area) && !area.equals("0")) params.put("area", area);
		if (!StringUtils.isEmpty(area_detail) && !area_detail.equals("0")) params.put("area_detail", area_detail);
		
		if (!StringUtils.isEmpty(tags1)) params.put("tags1", tags1);
		if (!StringUtils.isEmpty(tags2)) params.put("tags2", tags2);
		
		// cafeCharacter is sent under the key cafe_character, only when above 0.
		if (cafeCharacter > 0)
			params.put("cafe_character", cafeCharacter);

		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					LogUtil.W(json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					// image_location comes from body.info and is copied into each item below.
					String image_location = "";
					try {
						image_location = json.optJSONObject("body").optJSONObject("info").optString("image_url");
					} catch (Exception e) {}
					retMap.put("image_location", image_location);
					
					ArrayList<CafeFindMapItemDto> lookupRst = new ArrayList<CafeFindMapItemDto>();
					try {
						JSONArray itemArray = json.optJSONObject("body").optJSONArray("items");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								CafeFindMapItemDto model = new CafeFindMapItemDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								
								model.init_tags1 = checkItemInfoStoryTags1(jobj.optJSONArray("tags1"));
								model.image_location = image_location;
								model.init_message_detail = StoryAPI.checkItemBlogRow(jobj.optJSONArray("message_detail"));
								model.init("bestplace");
								
								lookupRst.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("array_list", lookupRst);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// There is no encoding or clearing, so every optional value that passed its check reaches
		// httpExecute in the map.
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_story/find_nearby_area"), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_story/find_nearby_area"), null, params, listener, false);
		}
	}
	
	/**
	 * Loads recommended cafes from v1/info_recommended/lookup as RecommendedCafeItemDto models
	 * under "array_list". time and older are always sent, with defaults filled in when no time is
	 * given.
	 */
	public static void getRecommededCafeList(final Context context, boolean viewDialog, final String accesskey, 
			int limit, long time, boolean older, final ApiMapListenerWithFailed httpListener) {
		final ApiContextInfoDto ctx = getContextInfo(context);
		final Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("accesskey", accesskey);
		
		if (limit > 0) params.put("limit", limit);
		// With a time above 0, the caller's older flag and time are used. With 0 or less, older is
		// forced true and time becomes the current clock in milliseconds, sent as a String. For
		// example, time 0 with older false still sends older true and the current time.
		if (time > 0) {
			params.put("older", older);
			params.put("time", time);
		}
		else {
			params.put("older", true);
			params.put("time", String.valueOf(Calendar.getInstance().getTimeInMillis()));
		}
		
		addCommonParam(context.getApplicationContext(), params);
		
		HttpListener listener = new HttpListener() {
			@Override
			public void onSuccess(JSONObject json, HttpResultDto info) {
				if (info.isSuccess) {
					// Logged under its own tag, unlike the other calls in this class.
					LogUtil.W("TAG_TEMP_DATA", json.toString());
					
					HashMap<String, Object> retMap = JsonUtils.parse(json);
					
					APIResultDto rdto = new APIResultDto();
					try {
						JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), rdto);
					} catch (Exception e) {}
					retMap.put("result", rdto);
					
					String image_location = "";
					try {
						image_location = json.optJSONObject("body").optJSONObject("info").optString("image_url");
					} catch (Exception e) {}
					retMap.put("image_location", image_location);
					
					ArrayList<RecommendedCafeItemDto> lookupRst = new ArrayList<RecommendedCafeItemDto>();
					try {
						JSONArray itemArray = json.optJSONObject("body").optJSONArray("items");
						for (int i = 0; i < itemArray.length(); i++) {
							try {
								JSONObject jobj = itemArray.getJSONObject(i);
								
								RecommendedCafeItemDto model = new RecommendedCafeItemDto();
								JsonUtils.autoMappingJsonToObject(jobj, model);
								// init takes no tag here, unlike the cafe items elsewhere, and
								// runs after mapping.
								model.init();
								
								lookupRst.add(model);
							} catch (Exception e) {
								LogUtil.E(e.toString());
							}
						}
					} catch (Exception e) {}
					retMap.put("array_list", lookupRst);
					
					httpListener.onComplete(retMap);
				} else {
					AjaxStatus status = new AjaxStatus();
					httpListener.onFailed(status.code(-101));
				}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				httpListener.onFailed(status);
			}
		};
		
		// The time default set above is encoded into the query together with the other values.
		String urlParam = getUrlEncodedParameter(params);
		
		// Emptied after encoding, so the server sees the values only in the URL.
		params.clear();
		if (ctx.mActivity != null) {
			new HttpUtils(ctx.mActivity).httpExecute(getUrl("v1/info_recommended/lookup" + urlParam), null, params, listener, viewDialog);
		} else {
			new HttpUtils(context).httpExecute(getUrl("v1/info_recommended/lookup" + urlParam), null, params, listener, false);
		}
	}
}
