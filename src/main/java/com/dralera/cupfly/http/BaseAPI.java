/*
 * Holds the request-parameter names, server endpoint paths, result codes and result-map keys for
 * the app's HTTP layer, plus static helpers that build requests. Each request method
 * (checkupdateversion, sendAdCount, requestNoticeLookup) fills a HashMap with its own fields and
 * then with the shared device, store, timestamp and version fields from addCommonParam. It wraps
 * the caller's ApiMapListenerWithFailed in an HttpListener and passes the URL built by getUrl to
 * HttpUtils.httpExecute. getContextInfo decides whether the request is tied to an activity, which
 * lets the caller's progress flag through, or to the application, which forces it off. On success
 * the caller gets the map parsed from the JSON plus an APIResultDto under RESULT_DTO; a
 * non-success result is reported through onFailed with a made-up status code of -101.
 */
package com.dralera.cupfly.http;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.BaseApplication;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.ApiContextInfoDto;
import com.dralera.cupfly.dto.HttpResultDto;
import com.dralera.cupfly.dto.ItemNoti;
import com.dralera.cupfly.manage.Constants;
import com.dralera.cupfly.utils.HttpUtils;
import com.dralera.cupfly.utils.JsonUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used only through its static members. The one piece of global state written here is
 * Constants.DATA_IP, which is set from the version-lookup response in checkupdateversion.
 */
public class BaseAPI {
	
	
	
	/************************************************************************************************
	 *	parameter - value map
	 ************************************************************************************************/
	public static final String V_ANDROID			= "android";
	/**
	 * In this file only V_ANDROID and V_GOOGLEPLAY are used; addCommonParam sends them with every
	 * request as the os and store values.
	 */
	public static final String V_GOOGLEPLAY			= "play";
	public static final String V_KAKAO			= "kakao";
	public static final String V_FACEBOOK			= "facebook";
	public static final String V_TRUE				= "true";
	
	/************************************************************************************************
	 *	parameter string
	 ************************************************************************************************/
	public static final String P_OS					= "os";
	/**
	 * P_OS, P_STORE and P_VERSION are filled in by both addCommonParam overloads. P_ACCESSKEY and
	 * P_TYPE are filled in by the request methods below.
	 */
	public static final String P_STORE					= "store";
	public static final String P_RECEVIEW_PUSH_FLAG					= "receive_push_flag";
	public static final String P_TYPE					= "type";
	public static final String P_VERSION					= "version";
	
	public static final String P_ID					= "id";
	public static final String P_PW					= "pw";
	public static final String P_NAME				= "name";
	public static final String P_FORCE				= "force";
	public static final String P_DEVICETOKEN		= "devicetoken";
	public static final String P_DEVICEID			= "deviceid";
	public static final String P_ACCESSKEY			= "accesskey";
	public static final String P_SEX				= "sex";
	public static final String P_AREA			= "area";
	public static final String P_PHONE			= "phone";
	public static final String P_EMAIL			= "email";
	public static final String P_TARGET_PHONE	= "target_phone";
	
	/**
	 * These are compared against codes parsed by getErrorCode. That parser returns 0, which equals
	 * SUCCESS, for an empty or unparsable code string, so a missing code reads as success.
	 */
	public static final int SUCCESS					= 0;
	public static final int JOIN_ALREADY_JOIN		= 52;			//already join
	public static final int WRONG_ACCESS_KEY		= 1;
	public static final int EMPTY_ACCESS_KEY		= 2;
	public static final int LOGIN_WRONG_ID_OR_PW	= 3;
	public static final int ERROR_DEVICE_ID			= 121;
	public static final int MEMBER_WITHDRAW			= 119;
	public static final int MEMBER_BLOCKED			= 112;
	
	public static final int ERROR_COUBLE_ID			=123;
	public static final int ERROR_SINGLE_CODE		 =122;

	public static final int ERROR_NO_STORY			= 8;
	public static final int ERROR_FAVORITE_DELETE	= 77;
	public static final int ERROR_NO_EMAIL			= 78;
	
	public static final int ERROR_FAILED			= 1000;
	public static final int ERROR_EXCEPTON			= 1001;
	
/*버전 업데이트*/
	public static final int UPDATE_WAIT_PARTNER			= 106;
	public static final int UPDATE_ALREADY_EXIST_PHONE_NUMBER			= 118;
	
/*회원 가입*/
	public static final int JOIN_ERROR_PHONE_NUMBER		=108;
	
	public static final String NO_STORY						="no have story";
	public static final String NO_LIST						="no have requested list";
	public static final int MAGAZINE_ARLEADY_REOMMENDED	=48;

	
	/**
	 * These codes go with getCFErrorCode, whose default of -1 equals CF_SUCCESS. An empty or
	 * unparsable code therefore counts as CF_SUCCESS here, just as it counts as SUCCESS with
	 * getErrorCode.
	 */
	public static final int CF_KEY_ERROR	= 0;
	public static final int CF_ALREADY_LIKE	= 1;
	public static final int CF_DB_ERROR		= 2;
	public static final int CF_SUCCESS		= -1;

	
	
	public static final String UPLOADED_URL						= "image_url";
	public static final String UPLOADED_FILE_PATH				= "file_path";
	public static final String UPLOADED_WIDTH							="width";
	public static final String UPLOADED_HEIGHT							="height";

	public static final String IMAGE_LOCATION							="image_location";
	
	public static final String CONFIG_DTO		= "config";
	/**
	 * Every request method in this file stores its APIResultDto in the result map under this key,
	 * even when mapping the JSON "result" object fails.
	 */
	public static final String RESULT_DTO		= "result";	
	public static final String ACCOUNT_RESULT_DTO		= "accountResultDto";
	
	public static final String MESSAGE_RESULT		= "message";

	public static final String RESULT_DATAS		= "resultDatas";	
	

	/**
	 * requestNoticeLookup always puts its list of ItemNoti under this key; the list may be empty.
	 */
	public static final String ARRAY_LIST		= "array_list";

	
	
	/********************************
	 * version 관련 및 플레이어 스토어
	 ********************************/
	public static final String API_CHECK_VERSION	= "v1/config/lookup";
	/**
	 * APP_FINAL_VERSION and APP_MIN_VERSION serve twice: as the field names read from body.items
	 * in checkupdateversion, and as the keys under which those strings are put into the result
	 * map.
	 */
	public static final String APP_FINAL_VERSION		= "android_app_version";
	public static final String APP_MIN_VERSION		= "android_app_min_version";
	public static final String API_PUSHABLE			= "v1/user/update";
	
	/********************************
	 * 인트로 로그인 회원가입
	 ********************************/	
	public static final String API_V1_USER_LOGIN		= "v1/user/login";
	/**
	 * All API_* paths are relative. getUrl joins them to Constants.API_URL without adding any
	 * separator, so any slash between the base and the path has to come from that constant.
	 */
	public static final String API_V1_USER_CREATE	= "v1/user/create";
	public static final String API_V1_USER_LOOKUP	= "v1/user/lookup";
	public static final String API_V1_USER_UPDATE	= "v1/user/update";
	public static final String API_V1_USER_SNS_CREATE	= "v1/user/sns_create";
	public static final String API_V1_USER_SNS_LOGIN	= "v1/user/sns_login";

	
	/********************************
	 * API
	 ********************************/
		

	public static final String API_LOGIN						= "v1/user/login";
	public static final String API_LOGOUT						= "v1/user/logout";
	public static final String API_DELETE_USER				= "v1/user/delete";
	public static final String API_INVITE_CREATE				= "v1/invite/create";
	public static final String API_USER_PASSWORD				= "v1/user/password";
	public static final String API_USER_PASSWORD_CHANGE		= "v1/user/password_change";
	
	
	
	/**
	 * API_REGISTERID, API_USERUPDATE, API_USERPROFILEUPDATE, API_EMOTIONUPDATE, API_PUSHABLE and
	 * API_V1_USER_UPDATE all hold the same path. Each is its own constant, so changing one path
	 * leaves the others pointing at the old endpoint.
	 */
	public static final String API_REGISTER					= "v1/user/create";						// 최초 회원가입
	public static final String API_REGISTERID				= "v1/user/update";						// 푸시 아이디 갱신
	public static final String API_USERUPDATE				= "v1/user/update";
	public static final String API_USERPROFILEUPDATE	= "v1/user/update";
	
	
	public static final String API_USERINFO					= "v1/user/lookup";

	public static final String API_COUPLE_POSTSEND			= "v1/post/create";	//푸드/포스트 업로드 
	public static final String API_COUPLE_POST				= "v1/post/lookup";	// 포스트/음식 로드
	
	
	public static final String API_COUPLEUPDATE				= "v1/couple/update";		
	public static final String API_COUPLEINFO				= "v1/couple/lookup";		
	public static final String API_BLOG_DELETE_REPLY		="v1/reply/delete";

	
	
	public static final String API_MESSAGE					= "v1/message/lookup";
	public static final String API_MESSAGE_SEND				= "v1/message/create";
	public static final String API_MESSAGE_DELETE			= "v1/post/delete";
	
	/**
	 * Unlike its neighbours, this is a script name rather than a v1 path; getUrl appends it to the
	 * base in exactly the same way.
	 */
	public static final String API_LOG_UPDATE				= "error_log_update.php";
	public static final String API_EMOTIONUPDATE			= "v1/user/update";							
	public static final String API_FILEUPLOAD				= "v1/file/upload";						// 파일 업로드
	
	
	/********************************
	 * 스토리 부분
	 ********************************/
	public static final String API_BLOGFROMID				= "v1/story/detail";// 일별 블로그 데이터(아이디기반)	
	public static final String API_STORYDATA				= "v1/story/lookup";						// 일별 블로그 데이터
	public static final String API_STORY_UPLOAD				= "v1/story/create";						// 스토리 업로드
	public static final String API_STORY_FIX				= "v1/story/update";						// 스토리 업데이트
	public static final String API_STORY_LIKE_LIST			= "v1/like/lookup";
	public static final String API_LIKE_STORYLIST			= "v1/story/like_lookup";	

	
	public static final String API_ALBUM_STORY_ALL			= "v1/story/album_all_lookup";								// 모든평가
	public static final String API_ALBUM_STORY_PUBLIC		= "v1/story/album_public_lookup";							// 공개평가
	public static final String API_BLOG_REPLY				= "v1/reply/lookup";										// 모든 댓글
	public static final String API_BEST_STORY_LOOKUP		= "v1/like/best_story_lookup";								// 베스트 스토리

	public static final String API_STORY_SEARCH				= "v1/search/story_message";						// 스토리 검색
	
	public static final String API_STORY_PUBLIC				= "v1/story/story_public_lookup";						// 프로필 스토리 공개글 
	/**
	 * Holds the same path as API_ALBUM_STORY_PUBLIC. The two are separate constants, so each must
	 * be changed on its own.
	 */
	public static final String API_STORY_SPECIAL 			="v1/story/album_public_lookup";			//앨범 특별공개글

	public static final String API_SHARE_ADD				= "v1/share/create";
	public static final String API_POPUP_CELEBRATE			= "v1/popup_story/random";

	
	/*스토리 리스트*/
	public static final String API_STORY_LIKE				= "v1/like/create";
	public static final String API_STORY_DELETE			="v1/like/delete";


	/***************************************
	 * 즐겨찾기
	 ***************************************/
	public static final String API_FAVORITE_ADD			= "v1/favorite/create";
	public static final String API_FAVORITE_DELETE		= "v1/favorite/delete";
	public static final String API_FAVORITE_LIST			= "v1/favorite/lookup";

	
	/***************************************
	 * 댓글
	 ***************************************/
	public static final String API_BLOG_SEND_REPLY			="v1/reply/create";
	
	public static final String API_STORY_WRITER_LOOKUP		="v1/story/story_writer_lookup";
	
	
	
	/***************************************
	 * 일정 추가
	 ***************************************/
	public static final String API_SCHEDULE_LIST			= "v1/schedule/lookup";					//일정리스트
	public static final String API_SCHEDULE_SEND			= "v1/schedule/create";					//일정send
	public static final String API_SCHEDULE_DELETE		="v1/schedule/delete";	
	public static final String API_SCHEDULE_MONTH			= "v1/schedule/month_lookup";
	public static final String API_SCHEDULE_YEAR			= "v1/schedule/year_lookup";
	public static final String API_SCHEDULE_UPDATE		="v1/schedule/update";

	public static final String API_FESTIVAL_MONTH			= "v1/schedule/event_lookup";
	public static final String API_FESTIVAL_YEAR			= "v1/schedule/event_year_lookup";

	public static final String API_CLASS_CREATE			= "v1/schedule/classroom_create";
	public static final String API_CLASS_DELETE			= "v1/schedule/classroom_delete";
	public static final String API_CLASS_LOOKUP			= "v1/schedule/classroom_lookup";
	public static final String API_CLASS_UPDATE			= "v1/schedule/classroom_update";

	
	/********************************************
	 * 팔로우리스트
	 * *****************************************/
	public static final String API_FOLLOWLIST				="v1/follow/lookup";
	
	public static final String API_FOLLOWADD				="v1/follow/create";
	public static final String API_FOLLOWDELETE			="v1/follow/delete";

	
	/********************************************
	 * FORTUNE
	 **********************************************/
	public static final String API_FORTUNE_CREATE	= "v1/fortune/create";
	public static final String API_FORTUNE_LOOKUP	= "v1/fortune/lookup";


	/********************************************
	 * 포인트
	 **********************************************/
	public static final String API_POINT_GET		= "v1/point/lookup";
	public static final String API_POINT_GIFT		= "v1/point/gift";
	public static final String API_POINT_PURCHASE	= "v1/point/create_android";

	
	/********************************************
	 * Report
	 * *****************************************/
	
	public static final String API_REPORT_SEND			="v1/report/create";
	public static final String API_INFO_STORY_REPORT			="v1/report/info_create";




	/**************************************************
	 * 팔로우 검색
	 * *************************************************/
	public static final String API_FOLLOW_SEARCH_CODE		="v1/search/couple_code";
	public static final String API_FOLLOW_SEARCH_NAME		="v1/search/name";
	public static final String API_FOLLOW_SEARCH_EMAIL		="v1/search/email";
	
	
	/*****************************************
	 * 검색
	 ****************************************/
	public static final String API_SEARCH_TOP_10= "v1/search/top_ten";



	
	public static final String COUPLE_ONE="couple_one";
	public static final String COUPLE_TWO="couple_two";



	public static final String FOLLOWER_COUNT="followerCount";
	public static final String FOLLOWING_COUNT="followingCount";

	
	public static final String API_QNA_SEND_VOTE="v1/yes_or_no/create";
	public static final String API_QNA_RESULT="v1/yes_or_no/lookup";
	
	
	
	//info story-API
	//회원
	public static final String API_INFO_STORY_CREATE="v1/info_story_user/create";	
	public static final String API_INFO_STORY_COMMING_CREATE="v1/comming/create";	
	public static final String API_INFO_STORY_COMMING_DELETE="v1/comming/delete";	
	public static final String API_INFO_STORY_COMMING_LOOKUP="v1/comming/lookup";	
	public static final String API_INFO_STORY_FAVORITE_CREATE="v1/info_favorite/create";	
	public static final String API_INFO_STORY_FAVORITE_DELETE="v1/info_favorite/delete";	
	//data
	public static final String API_INFO_STORY_LOOKUP="v1/info_story/lookup";	
	public static final String API_INFO_STORY_DETAIL="v1/info_story/detail";	
	public static final String API_INFO_STORY_NAME_LOOKUP="v1/info_story/name_lookup";	
	public static final String API_INFO_STORY_FAVORITE_LOOKUP="v1/info_favorite/lookup";	
	public static final String API_INFO_STORY_REPLY_CREATE="v1/info_reply/create";	
	public static final String API_INFO_STORY_REPLY_DELETE="v1/info_reply/delete";	
	public static final String API_INFO_STORY_REPLY_LOOKUP="v1/info_reply/lookup";	
	public static final String API_INFO_STORY_REPLY_ALBUM_LOOKUP="v1/info_reply/album_lookup";	
	public static final String API_INFO_STORY_AREA_DETAIL_LOOKUP="v1/info_story/area_detail_lookup";	
	public static final String API_INFO_STORY_FIND_NEAR_BY="v1/info_story/find_nearby";	
	public static final String API_INFO_FIND_NEARBY_AREA="v1/info_story/find_nearby_area";	
	public static final String API_INFO_RECOMMENDED="v1/info_recommended/lookup";	
		
	
	
	
	


	


	/**
	 * Plain string concatenation of the base URL and the path. Lookup methods append the query
	 * string from getUrlEncodedParameter to the path before calling this. For example,
	 * API_NOTIFICATION plus "?older=true&" becomes API_URL + "v1/notice/lookup?older=true&".
	 */
	public static String getUrl(String url)
	{
		return String.format("%s%s", Constants.API_URL, url);
	}

	/**
	 * Precondition: the caller passes either the BaseApplication object itself or a BaseActivity.
	 * The check uses exact class equality, so any other Context, including a subclass of
	 * BaseApplication, goes to the activity branch and fails the cast. When the activity's mApp is
	 * still null, neither field is assigned. In that case callers see no mActivity and take the
	 * application path, with the progress indicator off.
	 */
	public static ApiContextInfoDto getContextInfo(Context context)
	{
		ApiContextInfoDto result = new ApiContextInfoDto();
		if(context.getClass().equals(BaseApplication.class))
		{
			result.mApp = (BaseApplication)context;
			result.mActivity = null;
		}
		else
		{
			// read mApp
			if(((BaseActivity)context).mApp != null)
			{
				result.mApp = ((BaseActivity)context).mApp;

				// if call from activity
				result.mActivity = (BaseActivity)context;
			}
		}
		return result;
	}

	/************************************************************************************************
	 *	Get Error Code
	 ************************************************************************************************/
	public static int getErrorCode(String code_str)
	{
		// Starts at 0 (SUCCESS). An empty string, and a string that Integer.valueOf rejects such
		// as "12a", both return SUCCESS; the exception is only printed. "52" returns
		// JOIN_ALREADY_JOIN.
		int error_code = 0;
		try
		{
			// if error code indicated
			if(!StringUtils.isEmpty(code_str))
				error_code = Integer.valueOf(code_str);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return error_code;
	}
	
	public static int getCFErrorCode(String code_str)
	{
		// Parses exactly like getErrorCode but defaults to -1 (CF_SUCCESS). So "" or "x" returns
		// CF_SUCCESS, while "1" returns CF_ALREADY_LIKE and "0" returns CF_KEY_ERROR.
		int error_code = -1;
		try
		{
			// if error code indicated
			if(!StringUtils.isEmpty(code_str))
				error_code = Integer.valueOf(code_str);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return error_code;
	}

	
	
	
	/**
	 * Changes the caller's map in place and overwrites any existing os, store, issue or version
	 * entries. It must run before the map is encoded or sent, because the request methods read the
	 * map only after this call.
	 */
	protected static void addCommonParam(Context context, Map<String, Object> param)
	{
		// add device type
		param.put(P_OS, V_ANDROID);
		param.put(P_STORE, V_GOOGLEPLAY);
	        
		Calendar c = Calendar.getInstance();
        // The current epoch time in milliseconds, boxed as a Long. In the lookups it ends up in
        // the query string, where getUrlEncodedParameter turns it into its decimal text.
        param.put("issue", c.getTimeInMillis());
        
		// add app version
		String version = getAppVersion(context);
		// An empty version (getAppVersion failed) leaves the key out entirely. Otherwise every dot
		// is removed, so a versionName of "1.2.3" is sent as "123" and "1.10" as "110".
		if(version.length() > 0)
			param.put(P_VERSION, version.replace(".", ""));
	}
	/**
	 * Differs from the Map overload in two ways. It adds no issue timestamp, and it sends the
	 * version with its dots kept, so "1.2.3" stays "1.2.3".
	 */
	protected static void addCommonParam(Context context, RequestParams param)
	{
		// add device type
		param.put(P_OS, V_ANDROID);
		param.put(P_STORE, V_GOOGLEPLAY);
		// add app version
		String version = getAppVersion(context);
		if(version.length() > 0)
			param.put(P_VERSION, version);
	}

	
	/**
	 * Reads versionName for this app's own package. Any exception during the lookup is printed and
	 * "" is returned, and both addCommonParam overloads then skip the version field.
	 */
	public static String getAppVersion(Context context)
	{
		String app_version = "";
		try	
		{
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			app_version = pInfo.versionName;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return app_version;
	}
	
	
	
	
	
	// check version
	public static void checkupdateversion(Context context, boolean showprogress, String accesskey, final ApiMapListenerWithFailed listener)
	{
		// Sent as a GET-style lookup. The parameters are encoded into the query string and the map
		// is then cleared, so httpExecute gets an empty map. With an activity context the
		// showprogress flag is passed on; with the application context false is always used.
		ApiContextInfoDto contextDto = getContextInfo(context);

		Map<String, Object> req_param = new HashMap<String, Object>();
		req_param.put(P_ACCESSKEY, accesskey);
		// The application context is passed because getAppVersion needs only the package manager
		// and the package name, which are the same for every context of the app.
		addCommonParam(context.getApplicationContext(), req_param);

		//////////////////////////////////////////////////////////////////////////
		HttpListener apiListener = new HttpListener() {
			
			// Runs once HttpUtils has a response. When isSuccess is false it creates an AjaxStatus
			// with code -101, so the caller sees rejected results and transport errors through the
			// same onFailed callback.
			@Override
			public void onSuccess(JSONObject jSon,
					HttpResultDto resultDto) {
   			   	// request success
    			if(resultDto.isSuccess)
    			{
    				LogUtil.W(jSon.toString());
    				
    				// extract to parameter map
    				Map<String, Object> resultMap = JsonUtils.parse(jSon);

    				// add result dto
        			APIResultDto apiResultDto = new APIResultDto();
    				try
    				{
    					// optJSONObject returns null when "result" is absent. Any exception from
    					// mapping is swallowed, which leaves apiResultDto as freshly built, so
    					// RESULT_DTO is present in the map on every successful path.
    					JsonUtils.autoMappingJsonToObject(jSon.optJSONObject("result"), apiResultDto);
    				}
    				catch(Exception e)
    				{}
					resultMap.put(RESULT_DTO, apiResultDto);
					
					// add config dto
					try
					{
        				//image getting
						Constants.DATA_IP = jSon.getJSONObject("body").getJSONObject("items").getJSONArray("image_server_url").getString(0);

        				// optString returns "" for a missing field. So once the image server URL
        				// has been read, both version keys are present, possibly as empty strings.
        				String app_version 		= jSon.getJSONObject("body").getJSONObject("items").optString(APP_FINAL_VERSION);
        				String min_app_version 	= jSon.getJSONObject("body").getJSONObject("items").optString(APP_MIN_VERSION);
        				
        				resultMap.put(APP_FINAL_VERSION, app_version);
        				resultMap.put(APP_MIN_VERSION, min_app_version);
        				
					}catch(JSONException e)
					{
						e.printStackTrace();
					}
					
					// success, call with result dtos
					listener.onComplete(resultMap);
    			}
    			else	
    			{
    				// -101 is a code made up on this side rather than one returned by HttpUtils;
    				// every request method in this file uses it for a non-success result.
    				AjaxStatus status = new AjaxStatus();
    				status.code(-101);
    		        listener.onFailed(status);
    			}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				// Error 문제시 이쪽으로 떨어진다 
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				// Passes the original status through unchanged after logging its code, so the
				// caller can tell transport failures from the -101 case.
				listener.onFailed(status);
			}
		};
		
		// parameters are sent in the query string
		String get_url_param = getUrlEncodedParameter(req_param);
		req_param.clear();
		if(contextDto.mActivity != null)
			new HttpUtils(contextDto.mActivity).httpExecute(getUrl(API_CHECK_VERSION + get_url_param), null, req_param, apiListener, showprogress);
		else
			new HttpUtils(context).httpExecute(getUrl(API_CHECK_VERSION + get_url_param), null, req_param, apiListener, false);
			
	}
	
	
	/**
	 * Builds "?k=v&" pairs in HashMap iteration order, which is unspecified, and always leaves a
	 * trailing "&"; an empty map gives just "?". Each value goes through String.valueOf and is
	 * then UTF-8 URL-encoded, so a null becomes "null" and a space becomes "+". Keys are not
	 * encoded. For example, {older=true, limit=20} may give "?older=true&limit=20&".
	 */
	public static String getUrlEncodedParameter(Map<String, Object> parameterMap)
	{
		String parameter = "?";
		String value = "";
		for (String key : parameterMap.keySet()) {
			try {
				value = URLEncoder.encode(String.valueOf(parameterMap.get(key)), "utf-8");
			} catch(UnsupportedEncodingException ignored) {
			}
			parameter += key + "=" + value + "&";
		}
		return parameter;
	}


	/*********************************************************************************************
	 *	AD Type Define
	 */
	public static final String AD_TYPE_BANNER		= "01";
	public static final String AD_TYPE_SPONSOR		= "02";
	public static final String AD_TYPE_FORTUNE		= "03";
	public static final String AD_TYPE_VIDEO		= "04";
	public static final String AD_TYPE_MAGAZINE		= "05";
	public static final String AD_TYPE_SEARCH		= "06";
	public static final String AD_TYPE_POPULAR_KEYWORD		= "07";
	
	
	
	public static final String API_AD_COUNT		= "v1/ad/count";					//광고 COUNT
	public static final String API_AD_LOOKUP			= "v1/ad/lookup";			//광고 정보 
	
	
	//adcount
	public static void sendAdCount(Context context, boolean showprogress, String accesskey,String type, String story_id, final ApiMapListenerWithFailed listener)
	{
		// Unlike the two lookups, this request keeps its parameters in the map and passes the bare
		// path, so nothing is put into the query string. type and story_id are stored as given,
		// null included.
		ApiContextInfoDto contextDto = getContextInfo(context);

		Map<String, Object> req_param = new HashMap<String, Object>();
		req_param.put(P_ACCESSKEY, accesskey);
		req_param.put(P_TYPE,type);
		req_param.put("story_id",story_id);

		addCommonParam(context.getApplicationContext(), req_param);
		
		//////////////////////////////////////////////////////////////////////////
		HttpListener apiListener = new HttpListener() {
			
			@Override
			public void onSuccess(JSONObject jSon,
					HttpResultDto resultDto) {
   			   	// request success
    			if(resultDto.isSuccess)
    			{
    				// The success handler does no parsing beyond the generic map and RESULT_DTO,
    				// so any endpoint-specific fields have to be read from the map by the caller.
    				LogUtil.W(jSon.toString());
    				
    				// extract to parameter map
    				Map<String, Object> resultMap = JsonUtils.parse(jSon);
    				
    				// add result dto
        			APIResultDto apiResultDto = new APIResultDto();
    				try
    				{
    					JsonUtils.autoMappingJsonToObject(jSon.optJSONObject("result"), apiResultDto);
    				}
    				catch(Exception e)
    				{}
					// Stored before onComplete so the caller can inspect the server result code
					// even for this fire-and-report call.
					resultMap.put(RESULT_DTO, apiResultDto);
    		    					
					// success, call with result dtos
					listener.onComplete(resultMap);
    			}
    			else	
    			{
    				AjaxStatus status = new AjaxStatus();
    				status.code(-101);
    		        listener.onFailed(status);
    			}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				// Error 문제시 이쪽으로 떨어진다 
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};
		
		
		// Same branching as the other requests: an activity context honours showprogress, while
		// the application context passes false.
		if(contextDto.mActivity != null)
			new HttpUtils(contextDto.mActivity).httpExecute(getUrl(API_AD_COUNT), null, req_param, apiListener, showprogress);
		else
			new HttpUtils(context).httpExecute(getUrl(API_AD_COUNT), null, req_param, apiListener, false);
			
	}
	
	
	/**************************************************
	 * 공지사항
	 * *************************************************/
	public static final String API_NOTIFICATION	= "v1/notice/lookup";						//알림 리스트 	 
	public static final String API_NOTI_VISIBLE = "v1/notification/update";						//알림 보일지 설정


	//request lookup Notice
	public static void requestNoticeLookup(Context context, boolean showlogin, String accessKey, int limit, long time, boolean older, final ApiMapListenerWithFailed listener)
	{
		// Paging input. limit and time are added only when positive, so 0 leaves them out of the
		// query, while older is always sent. For example, limit 20, time 0 and older true give
		// limit=20 and older=true, plus the common fields. showlogin is what gets passed as the
		// progress flag.
		ApiContextInfoDto contextDto = getContextInfo(context);

		Map<String, Object> req_param = new HashMap<String, Object>();
		req_param.put(P_ACCESSKEY, accessKey);
		
		if(limit>0)
			req_param.put("limit", limit);	
		if(time>0)
			req_param.put("time", time);

		req_param.put("older", older);

		addCommonParam(context.getApplicationContext(), req_param);
		
		//////////////////////////////////////////////////////////////////////////
		HttpListener apiListener = new HttpListener() {
			
			@Override
			public void onSuccess(JSONObject jSon,
					HttpResultDto resultDto) {
   			   	// request success
    			if(resultDto.isSuccess)
    			{
    				LogUtil.W(jSon.toString());
    				
    				// extract to parameter map
    				Map<String, Object> resultMap = JsonUtils.parse(jSon);
        			
    				// add result dto
        			APIResultDto apiResultDto = new APIResultDto();
    				try
    				{
    					JsonUtils.autoMappingJsonToObject(jSon.optJSONObject("result"), apiResultDto);
    				}
    				catch(Exception e)
    				{}
					resultMap.put(RESULT_DTO, apiResultDto);
					
					//parse notice list
					ArrayList<ItemNoti> array_list	=new ArrayList<ItemNoti>();
					try {
						// If body or items is missing, the opt calls return null and the resulting
						// exception is caught by the outer catch, which leaves array_list empty.
						JSONArray jsonListArray=jSon.optJSONObject("body").optJSONArray("items");
						for(int i=0; i<jsonListArray.length(); i++)
			        	{
							// Each element is mapped in its own try, so a malformed entry is
							// logged and skipped while the others are still added in server order.
							try {
	        				JSONObject listObj= jsonListArray.getJSONObject(i);
      					
	        				ItemNoti dto=new ItemNoti();
	        				
	        				JsonUtils.autoMappingJsonToObject(listObj, dto);
	        				
	        				array_list.add(dto);

	        			} catch (Exception ex) {
	        				LogUtil.E(ex.toString());
	        			} 
			        	}
					} catch (Exception e) 
					{}
					
					// Always stored, even when empty, so callers can read ARRAY_LIST without a
					// null check on the key.
					resultMap.put(ARRAY_LIST, array_list);
		
					listener.onComplete(resultMap);
    			}
    			else	
    			{
    				AjaxStatus status = new AjaxStatus();
    				status.code(-101);
    		        listener.onFailed(status);
    			}
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				// Error 문제시 이쪽으로 떨어진다 
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
				listener.onFailed(status);
			}
		};
		
		// As in checkupdateversion, encoding comes before clear(), so every paging and common
		// field travels only in the URL.
		String get_url_param = getUrlEncodedParameter(req_param);
		req_param.clear();
		
		if(contextDto.mActivity != null)
			new HttpUtils(contextDto.mActivity).httpExecute(getUrl(API_NOTIFICATION + get_url_param), null, req_param, apiListener, showlogin);
		else
			new HttpUtils(context).httpExecute(getUrl(API_NOTIFICATION + get_url_param), null, req_param, apiListener, false);
			
	}


	
	/**
	 * The callback used by every request method here. onComplete receives the JsonUtils.parse map
	 * plus RESULT_DTO and any keys specific to the method. onFailed receives either the status
	 * from HttpUtils or a new one with code -101.
	 */
	public interface ApiMapListenerWithFailed
	{
		public void onComplete(Map<String, Object> body);
		public void onFailed(AjaxStatus status);
	}


	public interface ApiMapListenerWithFailedForFiles
	{
		public void onComplete(Map<String, Object> body);
		public void onFailed(int current);
		public void onProgress(int index,int maxsize);
	}

	public interface ApiJsonListener
	{
		public void callBack(JSONObject jSon);
	}
	public interface ApiMapListener
	{
		public void callBack(Map<String, Object> body);
	}
	public interface ApiAuthHeaderJsonListener
	{
		public void callBack(JSONObject jSon, HttpResultDto resultDto);
	}
	public interface ApiAuthHeaderMapListener
	{
		public void callBack(Map<String, Object> headerMap, HttpResultDto resultDto);
	}
}
