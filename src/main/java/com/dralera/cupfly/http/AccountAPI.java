/*
 * Wraps each account and couple server call as one static method. Every method fills a parameter
 * map, runs BaseAPI.addCommonParam on it, and builds an anonymous HttpListener before HttpUtils
 * sends the map to a BaseAPI.getUrl endpoint. The listener turns a successful reply into a HashMap
 * from JsonUtils.parse. It adds an APIResultDto under "result", and for lookup, login and SNS join
 * also a UserInfoDto under "accountResultDto". It then passes the map to
 * ApiMapListenerWithFailed.onComplete; a reply whose isSuccess is false, and any transport
 * failure, go to onFailed instead. Lookup and logout move their parameters into the URL and send
 * an empty map.
 */
package com.dralera.cupfly.http;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.ApiContextInfoDto;
import com.dralera.cupfly.dto.HttpResultDto;
import com.dralera.cupfly.dto.UserInfoDto;
import com.dralera.cupfly.utils.GeneralUtils;
import com.dralera.cupfly.utils.HttpUtils;
import com.dralera.cupfly.utils.JsonUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @class AccountAPI
 * @brief 회원 정보 관련 API 클래스
 * @see BaseAPI
 */
public class AccountAPI extends BaseAPI {
    /**
     * 회원 정보 요청
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey      현재 접속 회원의 액세스키
     * @param listener 서버 결과를 받을 리스너
     * @see ApiMapListenerWithFailed
     */
    public static void requestGetUserInfo(final Context context, final boolean isProgr, String accesskey, final ApiMapListenerWithFailed listener) {
        // The context info is read first but used only at dispatch time: a non-null mActivity
        // decides whether HttpUtils is built on the Activity (with the caller's progress flag) or
        // on the plain context.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        // The access key is the only caller-supplied value; it ends up in the query string, not
        // the request body, because of the encode-then-clear steps below.
        params.put("accesskey", accesskey);

        // Common parameters must be added before getUrlEncodedParameter runs, otherwise they would
        // be lost when the map is cleared and never reach the server.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // The listener is only constructed here; its callbacks run later, when HttpUtils delivers
        // the response, so everything it touches is captured as final.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                // isSuccess is checked before any parsing. A reply HttpUtils marks unsuccessful
                // never reaches JsonUtils and is routed to the failure callback with a synthetic
                // status.
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // JsonUtils.parse yields the mutable map handed to the caller; the typed DTOs
                    // below are added into this same map under their own keys.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // If the reply has no "result" object, optJSONObject returns null and
                        // whatever the mapper throws is caught and ignored, so a freshly
                        // constructed APIResultDto is still stored.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // Map.put replaces any "result" entry that parse produced, so callers always
                    // read an APIResultDto under this key, never raw parsed JSON.
                    rtValue.put("result", apiResultDto);

                    UserInfoDto accountResultDto = new UserInfoDto();
                    try {
                        // When "body" is absent, optJSONObject("body") returns null and the
                        // chained call throws a NullPointerException, which the catch swallows;
                        // callers then receive an unfilled UserInfoDto rather than an error.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("body").optJSONObject("items"), accountResultDto);


                    } catch (Exception e) {

                    }
                    // Callers of lookup read the user under "accountResultDto"; the login and join
                    // methods below use the same key, so one consumer can handle all of them.
                    rtValue.put("accountResultDto", accountResultDto);
                    // onComplete is reached whenever isSuccess is true, even if both mappings
                    // failed; callers must inspect the DTOs themselves to detect an empty answer.
                    listener.onComplete(rtValue);

                } else {
                    // A status with code -101 is created locally so that a reply flagged
                    // unsuccessful reaches the caller through the same onFailed path as a network
                    // error.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            // Transport failures from HttpUtils arrive here with their own AjaxStatus, which is
            // logged and forwarded unchanged.
            @Override
            public void onFailed(AjaxStatus status) {
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };

        // The filled map, including common parameters, is serialized into a URL-encoded string
        // that is appended directly to the endpoint path.
        String urlParam = BaseAPI.getUrlEncodedParameter(params);
        // Clearing the map after encoding makes the request carry its data only in the URL; the
        // same, now empty, map object is still passed to httpExecute.
        params.clear();

        // The progress flag is honoured only with an Activity; without one, false is passed, so no
        // progress UI is requested from a non-Activity context.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/lookup" + urlParam), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/lookup" + urlParam), null, params, httpListener, false);
    }

    /**
     * Facebook 회원 로그인 요청
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param fb_id    페이스북에서 받은 회원의 식별키
     * @param force    강제 로그인 여부
     *
     * @param devicetoken  디바이스 토큰
     *
     * @param listener 서버 결과를 받을 리스너
     * @see ApiMapListenerWithFailed
     */
    public static void requestLoginFaceBook(final Context context, final boolean isProgr, final String fb_id, final boolean force, final String devicetoken, final ApiMapListenerWithFailed listener) {
        // Same Activity-or-context decision as the other methods; with no Activity the request
        // still runs, just without a progress indicator.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();
        // The login type is fixed to "facebook" here; the Kakao method posts to the same sns_login
        // endpoint and differs only in this value and the id passed.
        params.put("type", "facebook");
        params.put("id", fb_id);
        // "force" is sent only when true, as the string "true"; with force false the key is
        // absent, not sent as "false".
        if(force) {params.put("force", "true");}
        // The device token is put even if null; unlike the update methods, nothing here filters
        // empty values.
        params.put("devicetoken", devicetoken);

        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // Success handling mirrors lookup: the reply is parsed and the user object under
        // body.items is mapped into a UserInfoDto for the caller.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // Parsing runs only after the success flag is confirmed, so a failed login
                    // never yields a partial result map.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // Mapping failures are swallowed, leaving default field values in the DTO
                        // that is still stored under "result".
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    rtValue.put("result", apiResultDto);

                    UserInfoDto accountResultDto = new UserInfoDto();
                    try {
                        // A reply without body or items still completes, just with an unpopulated
                        // UserInfoDto, since the NullPointerException is caught.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("body").optJSONObject("items"), accountResultDto);


                    } catch (Exception e) {

                    }
                    rtValue.put("accountResultDto", accountResultDto);
                    // The caller receives the parsed reply, the result DTO and the user DTO
                    // together in one map.
                    listener.onComplete(rtValue);

                } else {
                    // The synthetic -101 status lets callers treat a login the server flags as
                    // unsuccessful exactly like a connection failure.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // The original status code from HttpUtils is logged before forwarding, so
                // transport errors keep their real code.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };

        // Unlike lookup and logout, the parameter map is passed as-is to httpExecute rather than
        // folded into the URL.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/sns_login"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/sns_login"), null, params, httpListener, false);

    }

    /**
     * Kakao 회원 로그인 요청
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param kakao_id    카카오톡에서 받은 회원의 식별키
     * @param force 강제 로그인 여부
     *
     * @param devicetoken  디바이스 토큰
     * @param listener 서버 결과를 받을 리스너
     * @see ApiMapListenerWithFailed
     */
    public static void requestLoginKakao(final Context context, final boolean isProgr, final String kakao_id, final boolean force, final String devicetoken, final ApiMapListenerWithFailed listener) {
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();
        // Type "kakao" and the Kakao user id select the account on the shared sns_login endpoint.
        params.put("type", "kakao");
        params.put("id", kakao_id);
        // As with Facebook, force adds the string "true" only when set and is omitted otherwise.
        if(force) {params.put("force", "true");}
        params.put("devicetoken", devicetoken);

        // Common parameters are merged into the same map as the login fields before dispatch.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // Response handling is identical to the Facebook login, so both SNS flows return the same
        // map shape.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // An exception while mapping "result" is ignored; the stored APIResultDto
                        // keeps its constructor defaults.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    rtValue.put("result", apiResultDto);

                    UserInfoDto accountResultDto = new UserInfoDto();
                    try {
                        // The user data is expected under body.items; a missing level makes the
                        // mapper call throw and the exception is dropped.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("body").optJSONObject("items"), accountResultDto);


                    } catch (Exception e) {

                    }
                    rtValue.put("accountResultDto", accountResultDto);
                    // Completion is reported whenever the transport flag is true, regardless of
                    // whether mapping succeeded.
                    listener.onComplete(rtValue);

                } else {
                    // A reply not flagged successful turns into onFailed with code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // Network-level failures are logged with their status code and passed through
                // untouched.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };

        // The Kakao login also posts to sns_login; which provider is meant is carried only by the
        // "type" parameter.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/sns_login"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/sns_login"), null, params, httpListener, false);


    }

    /**
     * 신규 Facebook, Kakao 회원가입
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param deviceid 고유 단말기 ID
     *
     * @param type 회원 식별키 타입 ("facebook", "kakao")
     * @param id 회원 식별키
     *
     * @param listener 서버 결과를 받을 리스너
     * @see ApiMapListenerWithFailed
     */
    public static void requestJoinSNS(
            final Context context,
            final boolean isProgr,
    		/* mandatory */ final String deviceid,
            final String type,
            final String id,
            final ApiMapListenerWithFailed listener) {
        // The context info again only chooses between Activity-backed and context-backed HttpUtils
        // at the end.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();
        // The device id, provider type and provider id are put without checks, so null values go
        // into the map as they are.
        params.put("deviceid", deviceid);
        // The type string is used as given; callers pass "facebook" or "kakao" to match the values
        // the login methods send.
        params.put("type", type);
        params.put("id", id);

        /* 공통정보 */
        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // A successful sign-up is answered like a login: the new user record is mapped from
        // body.items into a UserInfoDto.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed map keeps every top-level field of the reply alongside the DTOs
                    // added below.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // If "result" is missing or cannot be mapped, the exception is ignored and
                        // an unfilled APIResultDto is stored.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    rtValue.put("result", apiResultDto);

                    UserInfoDto accountResultDto = new UserInfoDto();
                    try {
                        // A reply without body.items leaves accountResultDto unpopulated, because
                        // the null chain throws and the catch discards it.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("body").optJSONObject("items"), accountResultDto);
                    } catch (Exception e) {

                    }
                    rtValue.put("accountResultDto", accountResultDto);
                    // The caller always gets both keys, "result" and "accountResultDto", on a
                    // successful transport.
                    listener.onComplete(rtValue);

                } else {
                    // Replies flagged unsuccessful surface as onFailed with the locally created
                    // -101 status.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // Errors reported by HttpUtils are logged and handed to the caller's onFailed as
                // received.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };

        // Sign-up posts to sns_create; isProgr only applies when an Activity is available.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/sns_create"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/sns_create"), null, params, httpListener, false);
    }

    /**
     * 회원 Email 로그인
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param email      Email 주소
     * @param password      비밀번호
     * @param devicetoken     디바이스 토큰
     * @param listener 서버 결과를 받을 리스너
     * @see ApiMapListenerWithFailed
     */
    public static void requestLoginEmail(final Context context, final boolean isProgr, final String email, final String password, final String devicetoken, final ApiMapListenerWithFailed listener) {
        // Context info only selects which HttpUtils constructor is used at dispatch time.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("email", email);
        // The password is sent under the key "pw", the same key the e-mail sign-up and password
        // change use.
        params.put("pw", password);
        // The device token goes along with the credentials on every e-mail login.
        params.put("devicetoken", devicetoken);

        // Common fields are added into this same map after the credentials.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // E-mail login returns the same map shape as the SNS logins, so the user record is read
        // from body.items.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The map from JsonUtils.parse becomes the container the DTOs are added to.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // Any exception while mapping "result" is dropped and the default
                        // APIResultDto is kept.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    rtValue.put("result", apiResultDto);

                    UserInfoDto accountResultDto = new UserInfoDto();
                    try {
                        // If body or items is absent, the NullPointerException from the chained
                        // optJSONObject call is swallowed.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("body").optJSONObject("items"), accountResultDto);


                    } catch (Exception e) {

                    }
                    rtValue.put("accountResultDto", accountResultDto);
                    // onComplete fires for every reply whose isSuccess is true.
                    listener.onComplete(rtValue);

                } else {
                    // A reply flagged unsuccessful is reported through onFailed with code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // The real status code of a transport failure is logged before being forwarded.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };
        // The credentials travel in the parameter map passed to httpExecute, not in the URL.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/login"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/login"), null, params, httpListener, false);
    }

    /**
     * 회원 로그 아웃 요청
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey
     *            현재 접속중인 회원의 accesskey
     * @param listener 서버 결과를 받을 리스너
     * @see ApiMapListenerWithFailed
     */
    public static void requestLogout(final Context context, final boolean isProgr, String accesskey, final ApiMapListenerWithFailed listener) {
        // Context info decides, at the end, whether a progress indicator may be requested.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();
        // Only the access key identifies the session; it and the common parameters are moved into
        // the query string below.
        params.put("accesskey", accesskey);

        // Common parameters must be in the map before it is URL-encoded, or they would be
        // discarded by the clear.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // Logout yields no user data, so this listener maps only the "result" object and no
        // UserInfoDto.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed reply is returned to the caller with the typed result DTO added.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // A missing or malformed "result" leaves the APIResultDto at its defaults
                        // because the exception is ignored.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // Storing under "result" replaces any parsed entry of that name.
                    rtValue.put("result", apiResultDto);

                    // The caller is notified with just the parsed reply and the result DTO.
                    listener.onComplete(rtValue);

                } else {
                    // A reply flagged unsuccessful turns into onFailed with the synthetic -101
                    // code.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // Transport errors are logged and forwarded with their own status.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };

        // All parameters, including common ones, become the URL-encoded suffix of the logout path.
        String urlParam = BaseAPI.getUrlEncodedParameter(params);
        // The map is cleared after encoding, so httpExecute gets an empty parameter map and the
        // data travels only in the URL.
        params.clear();

        // With no Activity, the call still goes out with the progress flag forced to false.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/logout" + urlParam), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/logout" + urlParam), null, params, httpListener, false);


    }

    /**
     * Email 회원가입
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param deviceid  고유 단말기 ID
     *
     * @param email 회원 Email 계정
     * @param pwd 회원 비밀번호
     *
     * @param name   회원 이름
     * @param listener 서버 결과를 받을 리스너
     * @see ApiMapListenerWithFailed
     */
    public static void requestJoinMemberFromEmail(final Context context, final boolean isProgr, final String deviceid, final String email, final String pwd, final String name, final ApiMapListenerWithFailed listener) {
        // Only the mActivity field of the context info is used, when choosing the HttpUtils
        // constructor.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        // Device id, e-mail, password and name are put without null or empty checks.
        params.put("deviceid", deviceid);
        params.put("email", email);
        params.put("pw", pwd);
        params.put("name", name);
        // The phone number is read from the device through GeneralUtils and formatted by
        // PhoneNumberUtils.formatNumber before being sent.
        params.put("phone", PhoneNumberUtils.formatNumber(GeneralUtils.getPhoneNumber(context)));

        // Common parameters are added after the member fields, into the same map.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // E-mail sign-up returns no user object here; only "result" is mapped into a DTO.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // JsonUtils.parse supplies the base map the caller receives.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // Mapping errors on "result" are swallowed, keeping a default
                        // APIResultDto.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The typed result replaces any raw "result" entry produced by the parser.
                    rtValue.put("result", apiResultDto);


                    // Success is reported without a UserInfoDto; a caller needing the user must
                    // log in separately.
                    listener.onComplete(rtValue);

                } else {
                    // Replies flagged unsuccessful are reported as code -101 through onFailed.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // The status code of a transport failure is logged, then the status is passed on.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };
        // Sign-up posts its map to v1/user/create without moving fields into the URL.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/create"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/create"), null, params, httpListener, false);

    }

    /**
     * 회원 정보 업데이트
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey
     *            현재 접속중인 회원의 accesskey
     *
     * @param name  회원의 새로운 이름 이름(호칭)
     * @param email  회원의 새로운 Email 주소
     * @param phone  회원의 새로운 전화번호
     * @param target_phone  우리 커플의 전화번호
     * @param gender  회원의 새로운 성별
     *
     * @param devicetoken  현재 접속중인 회원의 디바이스 토큰
     * @param receivePushFlag
     *            현재 접속중인 회원의 푸시 수신설정값
     * @param listener 서버 결과를 받을 리스너
     */
    public static void requestUpdateUserInfo(final Context context, final boolean isProgr, String accesskey, String name, String email, String phone, String target_phone, String gender, String devicetoken, String receivePushFlag, final ApiMapListenerWithFailed listener) {
        // The Activity check at the end uses this context info to decide on progress display.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        // The access key is always sent; every other field below is optional.
        params.put("accesskey", accesskey);
        // Each optional field is put only when StringUtils.isEmpty reports it non-empty, so a call
        // with only a name set sends accesskey, name and the common parameters.
        if (!StringUtils.isEmpty(name))
            params.put("name", name);
        if (!StringUtils.isEmpty(email))
            params.put("email", email);
        if (!StringUtils.isEmpty(phone))
            params.put("phone", phone);
        if (!StringUtils.isEmpty(target_phone))
            params.put("target_phone", target_phone);
        // The gender argument is sent under the key "sex", the same key updateUserProfile uses.
        if (!StringUtils.isEmpty(gender))
            params.put("sex", gender);
        if (!StringUtils.isEmpty(devicetoken))
            params.put("devicetoken", devicetoken);
        // The push setting is passed through as a string under receive_push_flag;
        // updateUserPushable sends a boolean under the same key.
        if (!StringUtils.isEmpty(receivePushFlag))
            params.put("receive_push_flag", receivePushFlag);

        // Common parameters join whatever subset of optional fields was kept.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);


        // Updates return only the "result" object to the caller, with no user record.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parser output is the map delivered on success.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // A "result" that cannot be mapped is ignored and the default DTO is
                        // stored.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The typed APIResultDto is stored under "result".
                    rtValue.put("result", apiResultDto);


                    // Completion depends only on the transport success flag.
                    listener.onComplete(rtValue);

                } else {
                    // An update the server flags unsuccessful arrives at the caller as code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // Failures from HttpUtils are logged and forwarded unchanged.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };

        // This method shares v1/user/update with several others; which settings change is decided
        // only by which keys are present.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, false);



    }

    /**
     * 커플의 날짜 설정 (사귀기 시작한 날짜, 기념일 등)
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey
     *            현재 접속 중인 회원의 액세스키
     *
     * @param couple_date
     *            커플의 기념일
     * @param listener 서버 결과를 받을 리스너
     */
    public static void updateCoupleDate(final Context context, final boolean isProgr, String accesskey, long couple_date, final ApiMapListenerWithFailed listener) {
        // The context info matters only for the final Activity-or-context branch.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();
        // The date goes into the map as a Long and is sent as given, without conversion here.
        params.put("couple_date", couple_date);
        params.put("accesskey", accesskey);

        // Common parameters are merged after the date and access key.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);


        // The couple update answers with a "result" object only.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed reply is the map passed to onComplete.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // If mapping "result" throws, the exception is dropped and default values
                        // stay.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // Replaces any parsed "result" entry with the typed DTO.
                    rtValue.put("result", apiResultDto);


                    // The caller is notified whenever the transport reports success.
                    listener.onComplete(rtValue);

                } else {
                    // A reply flagged unsuccessful leads to onFailed with code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // The transport status is logged, then handed to the caller.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };
        // The couple date shares v1/couple/update with the background change; the keys sent tell
        // the requests apart.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/couple/update"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/couple/update"), null, params, httpListener, false);

    }

    /**
     * 회원의 프로필 정보 업데이트
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey
     *            현재 접속중인 회원의 액세스키
     *
     * @param pw  회원의 새로운 비밀번호
     * @param name  회원의 새로운 이름(호칭)
     * @param phone  회원의 새로운 전화번호
     * @param birthday  회원의 새로운 생일
     * @param sex
     *            회원의 성별
     * @param usertext  회원이 직접 입력하는 자신에 대한 한줄 소개
     * @param profile_thumbnail  회원이 지정한 프로필 이미지 데이터
     * @param profile_size  프로필 이미지의 사이즈
     * @param push_info  회원의 푸시 수신 여부 (0: 변경 안 함, 1: 수신, 그 외: 미수신)
     * @param target_phone 우리 커플의 전화번호
     * @param emotion_check 감정 체크 푸시 수신 여부 (false일 때만 전송)
     * @param listener 서버 결과를 받을 리스너
     */
    public static void updateUserProfile(final Context context, final boolean isProgr, String accesskey, String pw, String name, String phone, String birthday, String sex, String usertext, String profile_thumbnail, String profile_size, int push_info, String target_phone, boolean emotion_check, final ApiMapListenerWithFailed listener) {
        // The context info only chooses the HttpUtils constructor at dispatch.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        // The access key is mandatory; the other profile fields are sent only when non-null.
        params.put("accesskey", accesskey);
        // Unlike requestUpdateUserInfo, these checks test only for null, so an empty string is
        // still sent and reaches the server as an empty value.
        if (pw != null)
            params.put("pw", pw);
        if (name != null)
            params.put("name", name);
        if (phone != null)
            params.put("phone", phone);
        if (birthday != null)
            params.put("birthday", birthday);
        if (sex != null)
            params.put("sex", sex);
        if (usertext != null)
            params.put("usertext", usertext);
        // The thumbnail and its size are independent optional fields; each is sent only if its own
        // argument is non-null.
        if (profile_thumbnail != null)
            params.put("profile_thumbnail", profile_thumbnail);
        if (profile_size != null)
            params.put("profile_size", profile_size);
        // push_info is a three-way switch: 0 omits the key, 1 sends true, and any other value, for
        // example 2 or -1, sends false.
        if (push_info != 0)
            params.put("push_info", push_info == 1 ? true : false);
        // target_phone is skipped when null or equal to the empty string.
        if (target_phone != null && !target_phone.equals(""))
            params.put("target_phone", target_phone);

        // emotion_check is sent only when false; passing true leaves the key out, so the server is
        // never told true by this method.
        if (!emotion_check)
            params.put("emotion_check", emotion_check);

        // Common parameters are added last, on top of the selected profile fields.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);


        // The profile update returns only the result status, mapped below.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed reply map is what the caller gets on success.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // Mapping errors for "result" are ignored, leaving an APIResultDto with
                        // default values.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The typed DTO is stored under "result", replacing the parsed entry.
                    rtValue.put("result", apiResultDto);


                    // onComplete runs for any reply with isSuccess true.
                    listener.onComplete(rtValue);

                } else {
                    // A reply flagged unsuccessful is turned into onFailed with code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // The real transport status is logged and passed through.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };

        // Profile changes post to the shared v1/user/update endpoint.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, false);


    }

    /**
     * 사용자 운세 기능 확인 및 설정
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey
     *            현재 접속 중인 회원의 액세스키
     *
     * @param fortune_check
     *            회원의 운세 기능 이용 설정값
     * @param listener 서버 결과를 받을 리스너
     */
    public static void userUpdateFortuneChecked(final Context context, final boolean isProgr, String accesskey, boolean fortune_check, final ApiMapListenerWithFailed listener) {
        // The Activity in the context info decides whether progress display is allowed.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("accesskey", accesskey);
        // The flag is sent as a Boolean value in both states, true or false.
        params.put("fortune_check", fortune_check);

        // Common parameters are added to the two fortune fields.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);


        // Only the "result" object is mapped for this setting change.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed reply becomes the caller's result map.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // If "result" is missing, the mapping exception is ignored and defaults
                        // remain.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The result DTO is stored, then the caller is notified at once.
                    rtValue.put("result", apiResultDto);
                    listener.onComplete(rtValue);

                } else {
                    // An unsuccessful reply is surfaced through onFailed with code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // The status code of a transport failure is logged before forwarding.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };
        // The fortune flag also goes through v1/user/update.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, false);

    }

    /**
     * 커플 배경 변경
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey
     *            현재 접속중인 회원의 액세스키
     *
     * @param imageurl
     *            커플 배경 이미지 데이터
     * @param listener 서버 결과를 받을 리스너
     */
    public static void updateCoupleBackground(final Context context, final boolean isProgr, String accesskey, String imageurl, final ApiMapListenerWithFailed listener) {
        // Context info only selects between the Activity and the plain context at the end.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("accesskey", accesskey);
        // The image argument is sent under couple_background without checks, so a null value is
        // put into the map as it is.
        params.put("couple_background", imageurl);

        // Common fields are merged with the access key and background.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // Changing the background returns just the result status to the caller.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parser output forms the success map.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // A mapping exception on "result" is dropped, keeping the default DTO.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The typed result is stored and the caller is notified right away.
                    rtValue.put("result", apiResultDto);
                    listener.onComplete(rtValue);

                } else {
                    // A reply flagged unsuccessful reaches the caller as code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // Transport failures are logged and passed to the caller unchanged.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };
        // The background change shares v1/couple/update with updateCoupleDate.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/couple/update"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/couple/update"), null, params, httpListener, false);

    }

    /**
     * 비밀번호 변경 요청
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param email     회원의 Email 주소
     * @param old_pw
     *            변경 전의 비밀번호
     * @param new_pw
     *            변경할 새로운 비밀번호
     * @param listener 서버 결과를 받을 리스너
     *
     */
    public static void changePassword(final Context context, final boolean isProgr, String email, String old_pw, String new_pw, final ApiMapListenerWithFailed listener) {
        // The context info decides only the progress behaviour at dispatch.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        // The account is identified by e-mail here rather than by access key.
        params.put("email", email);
        // The current password is sent under "pw" and the new one under "new_pw".
        params.put("pw", old_pw);
        params.put("new_pw", new_pw);

        // Common parameters are added alongside the password fields.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // The password change returns only the result status.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed reply is the base map handed to onComplete.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // If the result cannot be mapped, the exception is ignored and default
                        // values are kept.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The typed result is stored under "result" before completion.
                    rtValue.put("result", apiResultDto);
                    listener.onComplete(rtValue);

                } else {
                    // An unsuccessful reply becomes onFailed with the synthetic -101 status.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // Transport errors are logged with their code and forwarded.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };
        // The password fields travel in the map passed to httpExecute.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/password_change"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/password_change"), null, params, httpListener, false);

    }

    /**
     * 감정 변화 추가
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey
     *            현재 접속 중인 회원의 액세스 키
     *
     * @param emotion_type
     *            감정 상태의 종류
     * @param emotion
     *            감정 상태의 수치
     * @param listener 서버 결과를 받을 리스너
     */
    public static void updateMyEmotion(final Context context, final boolean isProgr, String accesskey, final int emotion_type, int emotion, final ApiMapListenerWithFailed listener) {
        // The context info is used only to decide on progress display.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("accesskey", accesskey);
        // Emotion type and value are sent as Integer values, without range checks here.
        params.put("emotion_type", emotion_type);
        params.put("emotion", emotion);

        // Common parameters are added to the emotion fields.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);


        // An emotion update returns only the "result" object.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed reply map is delivered to the caller on success.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // Mapping failures for "result" are swallowed, leaving defaults.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The result DTO is stored, then completion is reported.
                    rtValue.put("result", apiResultDto);
                    listener.onComplete(rtValue);

                } else {
                    // A reply flagged unsuccessful is routed to onFailed as code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // The transport status is logged before being handed on.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };
        // Emotion changes also post to v1/user/update, distinguished by their keys.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, false);

    }

    /**
     * 회원 탈퇴
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey     탈퇴하려는 회원의 액세스 키
     * @param listener 서버 결과를 받을 리스너
     */
    public static void deleteMember(final Context context, final boolean isProgr, String accesskey, final ApiMapListenerWithFailed listener) {
        // The context info only selects how HttpUtils is constructed.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        // The access key alone identifies the member to delete.
        params.put("accesskey", accesskey);

        // Common parameters accompany the access key in the body map.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);


        // Deleting a member returns only the result status.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed reply is the map given to onComplete.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // A mapping exception on "result" is ignored and the default DTO is kept.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The result DTO is stored and the caller notified.
                    rtValue.put("result", apiResultDto);
                    listener.onComplete(rtValue);

                } else {
                    // A reply flagged unsuccessful reaches the caller via onFailed with code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // Transport failures are logged and forwarded with their original status.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };

        // Unlike logout, the access key is sent in the parameter map, not appended to the URL.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/delete"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/delete"), null, params, httpListener, false);

    }

    /**
     * 비밀번호 분실시 새로운 비밀번호 요청
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param email     회원의 Email 주소
     * @param listener 서버 결과를 받을 리스너
     */
    public static void requestNewPassword(final Context context, final boolean isProgr, String email, final ApiMapListenerWithFailed listener) {
        // The context info only chooses the HttpUtils constructor.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        // The e-mail address is the only value sent; this method does not call
        // BaseAPI.addCommonParam, so no common parameters are included.
        params.put("email", email);


        // The reset request returns only the result status.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed reply is the base of the success map.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // If "result" cannot be mapped, the exception is ignored and defaults
                        // stay.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The typed result is stored before completion.
                    rtValue.put("result", apiResultDto);
                    listener.onComplete(rtValue);

                } else {
                    // An unsuccessful reply is reported as code -101 through onFailed.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // Transport errors are logged and passed to the caller.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };
        // The e-mail is posted to v1/user/password in the parameter map.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/password"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/password"), null, params, httpListener, false);

    }

    /**
     * 푸시 수신 설정 변경
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey
     *            현재 접속 중인 회원의 액세스키
     *
     * @param pushon
     *            회원의 푸시 수신 설정
     * @param includeothercouple
     *            회원의 커플 둘 다 접속시 푸시 설정
     * @param listener 서버 결과를 받을 리스너
     */
    public static void updateUserPushable(final Context context, final boolean isProgr, String accesskey, final boolean pushon, boolean includeothercouple, final ApiMapListenerWithFailed listener) {
        // The context info only decides whether progress display is allowed.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("accesskey", accesskey);
        // Both flags are always sent as Booleans: pushon under push_flag and includeothercouple
        // under receive_push_flag.
        params.put("push_flag", pushon);
        params.put("receive_push_flag", includeothercouple);

        // Common parameters are added to the two push flags.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // The push setting change returns only the result status.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed reply map is passed on to the caller.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // A failure to map "result" is ignored, leaving the default DTO.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The result DTO is stored and completion reported.
                    rtValue.put("result", apiResultDto);
                    listener.onComplete(rtValue);

                } else {
                    // A reply flagged unsuccessful is surfaced as code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // The transport status is logged before forwarding.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };
        // Push flags are saved through the shared v1/user/update endpoint.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, false);


    }

    /**
     * 메세지 알림 미리보기 설정 변경
     *
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey
     *            현재 접속 중인 회원의 액세스키
     *
     * @param preview
     *            회원의 메시지 푸시 미리보기 설정
     * @param listener 서버 결과를 받을 리스너
     */
    public static void updateUserPushPreview(final Context context, final boolean isProgr, String accesskey, final boolean preview, final ApiMapListenerWithFailed listener) {
        // The context info only chooses between the Activity and the context at dispatch.
        ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("accesskey", accesskey);
        // The preview setting is sent as a Boolean under message_push_flag in both states.
        params.put("message_push_flag", preview);

        // Common parameters are merged with the preview flag.
        BaseAPI.addCommonParam(context.getApplicationContext(), params);

        // The preview change returns only the result status.
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, HttpResultDto result) {
                if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parser output is the map handed to onComplete.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // Exceptions while mapping "result" are dropped; defaults remain.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The typed result is stored before the caller is told.
                    rtValue.put("result", apiResultDto);
                    listener.onComplete(rtValue);

                } else {
                    // A reply flagged unsuccessful becomes onFailed with code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // Transport failures are logged with their code and forwarded.
                LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
            }

        };

        // The preview flag also goes through v1/user/update.
        if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/user/update"), null, params, httpListener, false);


    }
    
    /**
     * 파트너에게 초대코드 보내기
     * @param context  컨텍스트
     * @param isProgr  서버 결과 대기중 프로그레스바 표시 여부
     * @param accesskey  현재 접속 중인 회원의 액세스키
     * @param device_id  단말기 ID
     * @param single_code  초대 코드
     * @param listener 서버 결과를 받을 리스너
     */
    public static void sendInvitationCode(final Context context, final boolean isProgr, String accesskey, String device_id, String single_code, final ApiMapListenerWithFailed listener){
    	// The context info only decides between Activity-backed and context-backed dispatch.
    	ApiContextInfoDto contextDto = BaseAPI.getContextInfo(context);
    	
    	Map<String, Object> params = new HashMap<String, Object>();
    	
    	params.put("accesskey", accesskey);
    	// The device id is sent under "device_id", while the sign-up methods use "deviceid"; the
    	// keys are not interchangeable.
    	params.put("device_id", device_id);
    	// The invitation code is passed through as given, without validation.
    	params.put("single_code", single_code);
    	
    	// Common parameters are added to the invitation fields.
    	BaseAPI.addCommonParam(context.getApplicationContext(), params);
    	
    	// Sending an invitation returns only the result status to the caller.
    	HttpListener httpListener = new HttpListener() {
			
			@Override
			public void onSuccess(JSONObject json, HttpResultDto result) {
				if (result.isSuccess) {
                    LogUtil.W(json.toString());

                    // The parsed reply map is returned to the caller on success.
                    HashMap<String, Object> rtValue = JsonUtils.parse(json);

                    APIResultDto apiResultDto = new APIResultDto();
                    try {
                        // If "result" cannot be mapped, the exception is ignored and the default
                        // DTO is stored.
                        JsonUtils.autoMappingJsonToObject(json.optJSONObject("result"), apiResultDto);
                    } catch (Exception e) {

                    }
                    // The typed result is stored, then the caller is notified.
                    rtValue.put("result", apiResultDto);
                    listener.onComplete(rtValue);

                } else {
                    // A reply flagged unsuccessful is reported through onFailed with code -101.
                    AjaxStatus ajaxStatus = new AjaxStatus().code(-101);
                    listener.onFailed(ajaxStatus);
                }
			}
			
			@Override
			public void onFailed(AjaxStatus status) {
				// Transport errors are logged with their status code and forwarded.
				LogUtil.I("[LOAD_ERROR] status.code = " + status.getCode());
                listener.onFailed(status);
			}
		};
		
		// The invitation is posted to v1/invite/create; with no Activity the progress flag is
		// forced to false.
		if (contextDto.mActivity != null)
            new HttpUtils(contextDto.mActivity).httpExecute(BaseAPI.getUrl("v1/invite/create"), null, params, httpListener, isProgr);
        else
            new HttpUtils(context).httpExecute(BaseAPI.getUrl("v1/invite/create"), null, params, httpListener, false);
    	
        
    }

}
