/*
 * Drives the login screen: it wires the email and password fields and five image buttons, then
 * turns each user action into an AccountAPI request whose callback switches on the normalized
 * result code. Email, Facebook and Kakao logins all end the same way on success: the returned
 * UserInfoDto is stored with AppSharedData, setBaseInfo runs, and checkVersion decides whether to
 * open the home screen, log out, reopen login or finish. SNS ids arrive through onActivityResult.
 * A blocked or otherwise unsuccessful SNS login is sent to a join request, and a successful join
 * loops back into the matching SNS login. Back must be pressed twice, the second time while the
 * first toast is still showing, to close all activities.
 */
package com.dralera.cupfly.activities.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.UserInfoDto;
import com.dralera.cupfly.http.AccountAPI;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.GeneralUtils;
import com.dralera.cupfly.utils.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

/**
 * 앱 시작 시 노출되는 첫번째 메인 페이지 입니다
 * 사용자는 이메일 및 sns 로그인을 통하여 본 메인 페이지를 거치게 되며, 첫 로그인 시 가입완료 처리 됩니다
 */
public class ActivityAccountMain extends BaseActivity implements View.OnClickListener,
        TextWatcher, TextView.OnEditorActionListener {

    /**
     * Last exit-hint toast; onBackPressed checks whether its view is still attached to decide
     * whether this back press is the second one.
     */
    private Toast finishConfirmToast;

    private SimpleDraweeView login_img_logo;

    private EditText user_id_field, user_pwd_field;

    private ImageView login_btn_login, login_btn_password, login_btn_join, login_btn_kakao, login_btn_facebook;

    /**
     * The layout must be set before setLayout, because setLayout looks up every view with
     * findViewById. The pending transition uses no enter animation and fades out the screen being
     * left.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_main);

        overridePendingTransition(0, R.anim.anim_slow_fade_out);

        setLayout();
        initData();
    }

    /**
     * Binds the views and registers this activity as the click, text and editor-action listener
     * for them; onClick and onEditorAction tell the sources apart by view id and action id.
     */
    public void setLayout() {

        //로고 애니메이션을 위하여 Fresco 라이브러리를 사용
        login_img_logo = (SimpleDraweeView) findViewById(R.id.login_img_logo);
        // A res-scheme URI with the drawable's numeric id as its path lets Fresco load a bundled
        // resource, and autoplay starts an animated logo without a separate start call.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.login_img_logo))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        login_img_logo.setController(controller);

        // Both fields share one editor-action handler, so pressing Go on either keyboard starts
        // email login.
        user_id_field = (EditText) findViewById(R.id.user_id_field);
        user_id_field.addTextChangedListener(this);
        user_id_field.setOnEditorActionListener(this);
        user_pwd_field = (EditText) findViewById(R.id.user_pwd_field);
        user_pwd_field.addTextChangedListener(this);
        user_pwd_field.setOnEditorActionListener(this);

        // btn
        login_btn_login = (ImageView) findViewById(R.id.login_btn_login);
        login_btn_login.setOnClickListener(this);

        login_btn_password = (ImageView) findViewById(R.id.login_btn_password);
        login_btn_password.setOnClickListener(this);

        login_btn_join = (ImageView) findViewById(R.id.login_btn_join);
        login_btn_join.setOnClickListener(this);

        login_btn_kakao = (ImageView) findViewById(R.id.login_btn_kakao);
        login_btn_kakao.setOnClickListener(this);

        login_btn_facebook = (ImageView) findViewById(R.id.login_btn_facebook);
        login_btn_facebook.setOnClickListener(this);
    }

    public void initData() {
    }

    /**
     * Sends the typed email and password together with the stored push registration id. Both
     * fields must be non-empty, otherwise no request is made and focus returns to the email field.
     * Also reached from the Go key and from the retry button of the withdrawn-account dialog.
     */
    private void doLoginWithEmail() {
        hideKeyboard(user_id_field, 0);

        if (!StringUtils.isEmpty(String.valueOf(user_id_field.getText())) &&
                !StringUtils.isEmpty(String.valueOf(user_pwd_field.getText()))) {

            // Device Token
            String devicetoken = AppSharedData.getString(mApp.getApplicationContext(),
                    "gcmPreference", "gcmRegId");

            AccountAPI.requestLoginEmail(mActivity, true, String.valueOf(user_id_field.getText()),
                    String.valueOf(user_pwd_field.getText()), devicetoken, new BaseAPI.ApiMapListenerWithFailed() {
                        @Override
                        public void onComplete(Map<String, Object> map) {
                            // The APIResultDto under key result carries the raw code, which
                            // getErrorCode normalizes; codes other than the four handled cases
                            // show nothing.
                            APIResultDto resultBody = (APIResultDto)map.get("result");
                            int error_code = BaseAPI.getErrorCode(resultBody.error_code);
                            switch( error_code ) {
                                case BaseAPI.SUCCESS:
                                    // Success path shared with both SNS logins: store the user,
                                    // run setBaseInfo, then checkVersion, which chooses the next
                                    // screen.
                                    UserInfoDto userInfoDto = (UserInfoDto) map.get("accountResultDto");
                                    GeneralUtils.checkDtoData("USER_INFO_FLOW", userInfoDto);
                                    AppSharedData.setUserInfo(mApp.getApplicationContext(), userInfoDto);
                                    setBaseInfo();
                                    checkVersion();
                                    break;
                                case BaseAPI.LOGIN_WRONG_ID_OR_PW:
                                    // 이메일 또는 패스워드를 확인해 주세요
                                    DialogUtils.alert(mActivity, R.string.message_wrong_password_or_id);
                                    break;
                                case BaseAPI.MEMBER_BLOCKED:
                                    // 접속이 차단된 경우
                                    DialogUtils.alert(mActivity, "차단된 계정 혹은 디바이스 입니다. 자세한 내용은 운영팀에 문의 바랍니다");
                                    break;
                                case BaseAPI.MEMBER_WITHDRAW:
                                    // 탈퇴 계정: 탈퇴 후 15일까지 남은 일수를 안내
                                    long time_l = (Long.parseLong(resultBody.message) * 1000);
                                    Calendar today = Calendar.getInstance();
                                    Calendar drawDate = Calendar.getInstance();
                                    drawDate.setTimeInMillis(time_l);
                                    // The deadline is the withdrawal moment plus 15 calendar days.
                                    drawDate.add(Calendar.DATE, 15);


                                    // Both times are truncated to whole seconds before
                                    // subtracting. Because of Math.abs, a deadline already past
                                    // also yields a positive gap.
                                    long diffInMillis = Math.abs(drawDate.getTimeInMillis()/1000 - today.getTimeInMillis()/1000);
                                    // Whole days are rounded down and then 1 is added, so a
                                    // partial day counts as a full one: withdrawn 3 days 2 hours
                                    // ago leaves 11 days 22 hours, 1,029,600 s, which gives 11 + 1
                                    // = 12.
                                    int diffDays = (int)(diffInMillis / (60 * 60 * 24)) + 1;

                                    String withdrawMsg = String.format(getResources().getString(R.string.message_withdraw), String.valueOf(diffDays));
                                    // Confirming resends the login from the current field values;
                                    // the negative button only closes the dialog.
                                    DialogUtils.confirm(mActivity, withdrawMsg, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // 다시 로그인 요청
                                                    doLoginWithEmail();
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {}
                                    });
                                    break;
                            }
                        }
                        // Transport-level failure, as opposed to an error code inside a completed
                        // response.
                        @Override
                        public void onFailed(AjaxStatus status) {
                            DialogUtils.alert(mActivity, R.string.error_network_loginfail);
                        }
                    });
        } else {
            // 이메일 또는 패스워드를 입력해주세요
            DialogUtils.alert(mActivity, R.string.error_loing_emailpw_duplicate);
            user_id_field.requestFocus();
        }
    }

    /**
     * Runs after each successful login, after the user info has been stored and setBaseInfo has
     * run, and picks the next screen from the result code. Codes not listed leave the user on this
     * screen; a transport failure ends in forcedFinish(true), the same as ERROR_FAILED.
     */
    private void checkVersion() {
        BaseAPI.checkupdateversion(mActivity, false, USIF.accesskey, new BaseAPI.ApiMapListenerWithFailed() {
            @Override
            public void onComplete(Map<String, Object> map) {
                APIResultDto resultBody = (APIResultDto)map.get("result");
                int error_code = BaseAPI.getErrorCode(resultBody.error_code);

                switch (error_code) {
                    case BaseAPI.SUCCESS:
                        // The incoming intent is handed on to the home screen, and the fade
                        // matches the one used in onCreate.
                        ActivityControl.openHomeActivity(getIntent(), mActivity);
                        overridePendingTransition(0, R.anim.anim_slow_fade_out);
                        break;
                    case BaseAPI.WRONG_ACCESS_KEY:
                        forcedLogOut();
                        break;
                    case BaseAPI.EMPTY_ACCESS_KEY:
                        ActivityControl.openLoginActivity(getIntent(), mActivity);
                        break;
                    case BaseAPI.ERROR_FAILED:
                        forcedFinish(true);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onFailed(AjaxStatus status) {
                forcedFinish(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id among the five buttons registered in setLayout.
        switch (view.getId()) {
            case R.id.login_btn_login:
                doLoginWithEmail();
                break;
            case R.id.login_btn_password :
                // The email is trimmed, so whitespace alone counts as empty. The same check runs
                // again in requestNewPassword, which rereads the field when the user confirms.
                final String userMail = String.valueOf(user_id_field.getText()).trim();
                if( StringUtils.isEmpty( userMail ) ) {
                    DialogUtils.alert(mActivity, "이메일을 입력해 주세요");
                } else {
                    // 새로운 패스워드 요청
                    DialogUtils.confirm(mActivity, "새로운 비밀번호가 이메일로 발송됩니다", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestNewPassword();
                        }
                    });
                }
                break;
            case R.id.login_btn_join :
                // These three buttons only hand off to ActivityControl with the current intent.
                ActivityControl.openEmailJoinActivity(getIntent(), mActivity);
                break;
            case R.id.login_btn_kakao :
                ActivityControl.openKakaoLoginActivity(getIntent(), mActivity);
                break;
            case R.id.login_btn_facebook :
                ActivityControl.openFaceBookLoginActivity(getIntent(), mActivity);
                break;
        }
    }

    // 뒤로가기버튼 처리
    @Override
    public void onBackPressed() {
        // A press counts as the second one only while the earlier toast's view still has a window
        // token, that is, while it is still on screen; the toast is then cancelled and
        // mApp.finishAll runs. Otherwise a new toast is shown and kept for the next press.
        if( finishConfirmToast != null && finishConfirmToast.getView().getWindowToken() != null ) {
            finishConfirmToast.cancel();
            mApp.finishAll();
        } else {
            finishConfirmToast = Toast.makeText(mActivity, R.string.message_finish, Toast.LENGTH_SHORT);
            finishConfirmToast.show();
        }
    }

    /**
     * Required by TextWatcher; both fields register this activity in setLayout, but none of the
     * three callbacks acts on the text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) { }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_GO starts login. Returning false reports the action as not consumed,
        // which leaves the keyboard's default handling in place.
        switch( actionId ) {
            case EditorInfo.IME_ACTION_GO:
                doLoginWithEmail();
                break;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10001 is routed to the Facebook handler and 10002 to the Kakao handler; any
        // other request code is ignored.
        switch( requestCode ) {
            case 10001:
                onFaceBookLoginResult( resultCode, data);
                break;
            case 10002:
                onKakaoLoginResult( resultCode, data);
                break;
        }
    }

    /**
     * Only RESULT_OK with a non-empty id extra proceeds to login; a null intent, an empty id, a
     * cancel or any other result code all show the same failure toast.
     */
    private void onFaceBookLoginResult( int resultCode, Intent data ) {
        switch( resultCode ) {
            case Activity.RESULT_OK:
                if( data != null && !StringUtils.isEmpty(data.getStringExtra("id"))) {
                    // 가입완료된 계정인지 조회 한 후, 가입페이지로 이동
                    doFacebookLogin(data.getStringExtra("id"), false);
                } else {
                    Toast.makeText(mActivity, R.string.facebook_certification_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            case Activity.RESULT_CANCELED:
                Toast.makeText(mActivity, R.string.facebook_certification_failed, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(mActivity, R.string.facebook_certification_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }
    /**
     * Unlike the Facebook handler, every outcome other than RESULT_OK with a non-empty id ends
     * without a message.
     */
    private void onKakaoLoginResult( int resultCode, Intent data ) {
        switch( resultCode ) {
            case Activity.RESULT_OK:

                if( data != null && !StringUtils.isEmpty(data.getStringExtra("id"))) {
                    // 가입완료된 계정인지 조회 한 후, 가입페이지로 이동
                    doKakaoLogin(data.getStringExtra("id"), false);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Logs in with the SNS id and the stored push id, which defaults to an empty string here.
     * Success follows the same path as email login; MEMBER_BLOCKED goes to doSNS_ReJoin, and every
     * other result code goes to doSNSJoin. Every call in this class passes false for forced_login.
     */
    private void doFacebookLogin( final String fb_id, boolean forced_login ) {
        // Device Token
        String device_token = AppSharedData.getString(mApp.getApplicationContext(),
                "gcmPreference", "gcmRegId", "");
        AccountAPI.requestLoginFaceBook(mActivity, true, fb_id, forced_login, device_token, new BaseAPI.ApiMapListenerWithFailed() {
            @Override
            public void onComplete(Map<String, Object> map) {
                APIResultDto resultBody = (APIResultDto)map.get("result");
                int error_code = BaseAPI.getErrorCode(resultBody.error_code);
                switch( error_code ) {
                    case BaseAPI.SUCCESS:
                        // 로그인 완료
                        UserInfoDto userInfoDto = (UserInfoDto) map.get("accountResultDto");
                        GeneralUtils.checkDtoData("USER_INFO_FLOW", userInfoDto);
                        AppSharedData.setUserInfo(mApp.getApplicationContext(), userInfoDto);
                        setBaseInfo();
                        checkVersion();
                        break;
                    case BaseAPI.MEMBER_BLOCKED:
                        // 재가입 처리
                        doSNS_ReJoin("facebook", fb_id);
                        break;
                    default:
                        doSNSJoin("facebook", fb_id);
                        break;
                }
            }
            @Override
            public void onFailed(AjaxStatus status) {
                // 로그인 도중 에러가 발생했습니다
                DialogUtils.alert(mActivity , getResources().getString(R.string.error_network_loginfail));
            }
        });
    }

    /**
     * Same flow as doFacebookLogin, using the Kakao request and passing kakao as the type to both
     * join methods.
     */
    private void doKakaoLogin( final String kakao_id, boolean forced_login ) {
        // Device Token
        String device_token = AppSharedData.getString(mApp.getApplicationContext(),
                "gcmPreference", "gcmRegId", "");
        AccountAPI.requestLoginKakao(mActivity, true, kakao_id, forced_login, device_token, new BaseAPI.ApiMapListenerWithFailed() {
            @Override
            public void onComplete(Map<String, Object> map) {
                APIResultDto resultBody = (APIResultDto)map.get("result");
                int error_code = BaseAPI.getErrorCode(resultBody.error_code);
                switch( error_code ) {
                    case BaseAPI.SUCCESS:
                        // 로그인 완료
                        UserInfoDto userInfoDto = (UserInfoDto) map.get("accountResultDto");
                        GeneralUtils.checkDtoData("USER_INFO_FLOW", userInfoDto);
                        AppSharedData.setUserInfo(mApp.getApplicationContext(), userInfoDto);
                        setBaseInfo();
                        checkVersion();
                        break;
                    case BaseAPI.MEMBER_BLOCKED:
                        // 재가입 처리
                        doSNS_ReJoin("kakao", kakao_id);
                        break;
                    default:
                        doSNSJoin("kakao", kakao_id);
                        break;
                }
            }
            @Override
            public void onFailed(AjaxStatus status) {
                // 로그인 도중 에러가 발생했습니다
                DialogUtils.alert(mActivity , getResources().getString(R.string.error_network_loginfail));
            }
        });
    }

    /**
     * Builds a device id, then sends a join request for this SNS id. On success it logs in again
     * with whichever SNS id the returned UserInfoDto carries, checking Facebook first; any other
     * code or a transport failure shows the generic network error.
     */
    private void doSNSJoin( final String type, final String sns_id ) {
        final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // Prefixing an empty string turns a null return into the text null, so the hashCode calls
        // below never run on null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        // The UUID's high 64 bits come from the Android id's hash, widened from int to long; the
        // low 64 bits take the device id hash in the upper half, with the SIM serial hash ORed in.
        // The same three inputs always give the same string.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        final String deviceId = deviceUuid.toString();

        AccountAPI.requestJoinSNS(mActivity, true, deviceId, type, sns_id, new BaseAPI.ApiMapListenerWithFailed() {
            @Override
            public void onComplete(Map<String, Object> map) {
                APIResultDto resultBody = (APIResultDto)map.get("result");
                int error_code = BaseAPI.getErrorCode(resultBody.error_code);
                switch( error_code ) {
                    case BaseAPI.SUCCESS:
                        UserInfoDto joinResultDto = (UserInfoDto) map.get("accountResultDto");
                        // 가입 완료 되었으니 다시 로그인 처리
                        if( !StringUtils.isEmpty( joinResultDto.facebook_id )) {
                            doFacebookLogin(joinResultDto.facebook_id, false);
                        } else {
                            doKakaoLogin(joinResultDto.kakao_id, false);
                        }
                        break;
                    default:
                        DialogUtils.alert(mActivity , getResources().getString(R.string.error_network));
                        break;
                }
            }
            @Override
            public void onFailed(AjaxStatus status) {
                DialogUtils.alert(mActivity , getResources().getString(R.string.error_network));
            }
        });
    }
    /**
     * Sends the same requestJoinSNS call with the same device-id recipe as doSNSJoin. It is
     * reached only from a MEMBER_BLOCKED login result, and its result handling adds one extra
     * case.
     */
    private void doSNS_ReJoin( final String type, final String sns_id ) {
        final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        final String deviceId = deviceUuid.toString();

        AccountAPI.requestJoinSNS(mActivity, true, deviceId, type, sns_id, new BaseAPI.ApiMapListenerWithFailed() {
            @Override
            public void onComplete(Map<String, Object> map) {
                APIResultDto resultBody = (APIResultDto)map.get("result");
                int error_code = BaseAPI.getErrorCode(resultBody.error_code);
                switch( error_code ) {
                    case BaseAPI.SUCCESS:
                        UserInfoDto joinResultDto = (UserInfoDto) map.get("accountResultDto");
                        // 가입 완료 되었으니 다시 로그인 처리
                        if( !StringUtils.isEmpty( joinResultDto.facebook_id )) {
                            doFacebookLogin(joinResultDto.facebook_id, false);
                        } else {
                            doKakaoLogin(joinResultDto.kakao_id, false);
                        }
                        break;
                    // Result code 52 shows the blocked-account message; the value returned by
                    // getErrorCode is compared against this literal here rather than against a
                    // BaseAPI constant.
                    case 52:
                        // 차단된 계정 혹은 디바이스 입니다
                        DialogUtils.alert(mActivity , "차단된 계정 혹은 디바이스 입니다. 자세한 내용은 운영팀에 문의 바랍니다");
                        break;
                    default:
                        DialogUtils.alert(mActivity , getResources().getString(R.string.error_network));
                        break;
                }
            }
            @Override
            public void onFailed(AjaxStatus status) {
                DialogUtils.alert(mActivity , getResources().getString(R.string.error_network));
            }
        });
    }


    /**
     * Called from the confirm dialog, so it rereads and trims the email, which may have changed
     * while the dialog was open. Success and ERROR_NO_EMAIL each show a message, other result
     * codes show nothing, and a transport failure shows the network error.
     */
    private void requestNewPassword() {
        hideKeyboard(user_id_field, 0);

        final String userMail = String.valueOf(user_id_field.getText()).trim();
        if( StringUtils.isEmpty( userMail ) ) {
            DialogUtils.alert(mActivity, "이메일을 입력해 주세요");
        } else {
            // 새로운 패스워드 요청
            AccountAPI.requestNewPassword(mActivity, true, userMail, new BaseAPI.ApiMapListenerWithFailed() {
                @Override
                public void onComplete(Map<String, Object> map) {
                    APIResultDto resultBody = (APIResultDto)map.get("result");
                    int error_code = BaseAPI.getErrorCode(resultBody.error_code);
                    switch( error_code ) {
                        case BaseAPI.SUCCESS:
                            // 해당 이메일로 새로운 비밀번호가 발송됩니다
                            DialogUtils.alert(mActivity, "해당 이메일로 새로운 비밀번호가 발송됩니다");
                            break;
                        case BaseAPI.ERROR_NO_EMAIL:
                            // 가입되어 있지 않은 이메일입니다
                            DialogUtils.alert(mActivity, "가입되어 있지 않은 이메일입니다");
                            break;
                    }
                }
                @Override
                public void onFailed(AjaxStatus status) {
                    DialogUtils.alert(mActivity, R.string.error_network);
                }
            });
        }
    }
}
