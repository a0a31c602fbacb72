/*
 * Settings screen where a signed-in user opens the account, alarm, notice, terms and help pages
 * and logs out. onCreate inflates the layout and calls initView, which binds the rows, hides the
 * rows that do not apply to social-login accounts and paints the push toggle from the shared USIF
 * user data. Tapping the notify row sends the flipped push flag to the server. On success,
 * responseAlarmState re-fetches the user data, then setBaseInfo and updateAlarmState redraw the
 * toggle. Logout goes through a confirm dialog and then doLogOut, whose result code picks a
 * forcedLogOut variant.
 */
package com.dralera.cupfly.activities.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.http.AccountAPI;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.GeneralUtils;
import com.dralera.cupfly.utils.StringUtils;
import com.dralera.cupfly.view.layout.SettingTitlebarLayout;

import java.util.Map;

public class SettingActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Every view field starts null and is filled by initView. onClick dispatches on view ids, so
     * these references are used only for setup and later updates.
     */
    private ImageView top_btn_back = null;

    private ImageView alarmBtn = null;
    private ImageView settingBtn = null;
    private ImageView logoutBtn = null;

    private SettingTitlebarLayout nameSettingTitlebarLayout = null;
    private SettingTitlebarLayout emailSettingTitlebarLayout = null;
    private SettingTitlebarLayout passwdSettingTitlebarLayout = null;
    private SettingTitlebarLayout notifySettingTitlebarLayout = null;
    private SettingTitlebarLayout noticeSettingTitlebarLayout = null;
    private SettingTitlebarLayout eulaSettingTitlebarLayout = null;
    private SettingTitlebarLayout faqSettingTitlebarLayout = null;
    private SettingTitlebarLayout helpSettingTitlebarLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before initView, because every findViewById there reads the
        // inflated layout.
        setContentView(R.layout.activity_setting);
        overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);

        initView();
    }

    /**
     * Runs when the screen comes back after being stopped, for example after a pushed activity
     * finishes. setBaseInfo reloads the shared user data first, so the name row then shows the
     * current USIF.name. An empty name leaves the old text in place.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        setBaseInfo();
        if (!StringUtils.isEmpty(USIF.name)) nameSettingTitlebarLayout.setTextViewText(USIF.name);
    }

    /**
     * Binds all views and registers this activity as the single click listener for the back
     * button, the logout button and every settings row.
     */
    private void initView() {

        top_btn_back = (ImageView)findViewById(R.id.top_btn_back);

        alarmBtn = (ImageView)findViewById(R.id.top_btn_alarm);
        settingBtn = (ImageView)findViewById(R.id.top_btn_setting);

        logoutBtn = (ImageView)findViewById(R.id.logoutBtn);

        nameSettingTitlebarLayout = (SettingTitlebarLayout)findViewById(R.id.layoutSettingName);
        emailSettingTitlebarLayout = (SettingTitlebarLayout)findViewById(R.id.layoutSettingEmail);
        passwdSettingTitlebarLayout = (SettingTitlebarLayout)findViewById(R.id.layoutSettingPasswd);
        notifySettingTitlebarLayout = (SettingTitlebarLayout)findViewById(R.id.layoutSettingNotify);
        noticeSettingTitlebarLayout = (SettingTitlebarLayout)findViewById(R.id.layoutSettingNotice);
        eulaSettingTitlebarLayout = (SettingTitlebarLayout)findViewById(R.id.layoutSettingEula);
        faqSettingTitlebarLayout = (SettingTitlebarLayout)findViewById(R.id.layoutSettingFaq);
        helpSettingTitlebarLayout = (SettingTitlebarLayout)findViewById(R.id.layoutSettingHelp);

        top_btn_back.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);

        // The top alarm and settings buttons are hidden on this screen, so back is the only active
        // button in the title area.
        alarmBtn.setVisibility(View.GONE);
        settingBtn.setVisibility(View.GONE);

        nameSettingTitlebarLayout.setOnClickListener(this);
        emailSettingTitlebarLayout.setOnClickListener(this);
        passwdSettingTitlebarLayout.setOnClickListener(this);
        notifySettingTitlebarLayout.setOnClickListener(this);
        noticeSettingTitlebarLayout.setOnClickListener(this);
        eulaSettingTitlebarLayout.setOnClickListener(this);
        faqSettingTitlebarLayout.setOnClickListener(this);
        helpSettingTitlebarLayout.setOnClickListener(this);

        // When a social login id is present, the name row gets a fixed login notice and
        // setInvisible, and the password and email rows are removed. kakao_id is tested first, so
        // if both ids are set the kakao text wins.
        if (!StringUtils.isEmpty(USIF.kakao_id)) {
            nameSettingTitlebarLayout.setTextViewText("카카오톡 로그인중 입니다");
            nameSettingTitlebarLayout.setInvisible();
            passwdSettingTitlebarLayout.setVisibility(View.GONE);
            emailSettingTitlebarLayout.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(USIF.facebook_id)) {
            nameSettingTitlebarLayout.setTextViewText("페이스북 로그인중 입니다");
            nameSettingTitlebarLayout.setInvisible();
            passwdSettingTitlebarLayout.setVisibility(View.GONE);
            emailSettingTitlebarLayout.setVisibility(View.GONE);
        }
        // Runs last, so the toggle reflects USIF.receive_push_flag as it stood when this screen
        // opened.
        updateAlarmState();
    }

    /**
     * Shows exactly one of the notify row's on and off buttons, on when receive_push_flag is true.
     * It reads only the shared flag, so callers must refresh USIF before calling it to show a
     * change.
     */
    private void updateAlarmState() {
        if (USIF.receive_push_flag) {
            // 푸시 받기
            notifySettingTitlebarLayout.onBtn.setVisibility(View.VISIBLE);
            notifySettingTitlebarLayout.offBtn.setVisibility(View.GONE);
        } else {
            notifySettingTitlebarLayout.offBtn.setVisibility(View.VISIBLE);
            notifySettingTitlebarLayout.onBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no access key is stored. SUCCESS and EMPTY_ACCESS_KEY both lead to
     * forcedLogOut(false), and WRONG_ACCESS_KEY leads to the no-argument forcedLogOut.
     * ERROR_FAILED or a transport failure only shows the network error alert and leaves the user
     * signed in. Other codes match no case and do nothing.
     */
    private void doLogOut() {
        if (!StringUtils.isEmpty(USIF.accesskey)) {
            AccountAPI.requestLogout(mApp.getApplicationContext(), true, USIF.accesskey, new BaseAPI.ApiMapListenerWithFailed() {
                @Override
                public void onComplete(Map<String, Object> jsonObjectMap) {
                    APIResultDto aDto = (APIResultDto)jsonObjectMap.get("result");
                    int errorcode = BaseAPI.getErrorCode(aDto.error_code);

                    switch (errorcode) {
                        case BaseAPI.SUCCESS:
                            forcedLogOut(false);
                            break;
                        case BaseAPI.WRONG_ACCESS_KEY:
                            forcedLogOut();
                            break;
                        case BaseAPI.EMPTY_ACCESS_KEY:
                            forcedLogOut(false);
                            break;
                        case BaseAPI.ERROR_FAILED:
                            DialogUtils.alert(mActivity, R.string.error_network);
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

    /**
     * The back animation is set after super.onBackPressed so it replaces the exit transition of
     * the finishing activity. The title-bar back button also routes here, so both ways out animate
     * the same.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
    }

    @Override
    public void onClick(View v) {
        // Any id without a case falls to default and does nothing.
        switch (v.getId()) {
            case R.id.top_btn_back :
                onBackPressed();
                break;
            case R.id.layoutSettingName :
                ActivityControl.openChangeNameActivity(getIntent(), mActivity);
                break;
            case R.id.layoutSettingPasswd :
                ActivityControl.openChangePassActivity(getIntent(), mActivity);
                break;
            case R.id.layoutSettingNotify :
                requestAlarmState();
                break;
            case R.id.layoutSettingNotice :
                // linkUrl is declared in this case but its scope is the whole switch block, so
                // later cases assign it without redeclaring it.
                String linkUrl = "https://www.facebook.com/ExamplePage/";
                ActivityControl.openWebView(mActivity, linkUrl);
                break;
            case R.id.layoutSettingEula :
                ActivityControl.openTermsActivity(getIntent(), mActivity);
                break;
            case R.id.layoutSettingFaq :
                // The FAQ and help rows open the same help page in the web view.
                linkUrl = "http://beta.app.example/help/help.html";
                ActivityControl.openWebView(mActivity, linkUrl);
                break;
            case R.id.layoutSettingHelp :
                linkUrl = "http://beta.app.example/help/help.html";
                ActivityControl.openWebView(mActivity, linkUrl);
                break;
            case R.id.logoutBtn :
                // Logout is not sent directly; doLogOut runs from the listener passed to the
                // confirm dialog.
                DialogUtils.confirm(mActivity, "로그아웃 하시겠습니까?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doLogOut();
                    }
                });

                break;
            default :
                break;
        }
    }

    /**
     * Sends the inverse of the current push flag as a string: with receive_push_flag true the
     * request carries "false", and with it false it carries "true". The local flag is not changed
     * here; it changes only when responseAlarmState re-fetches the user data.
     */
    private void requestAlarmState() {
        boolean bAlarm = false;
        if (USIF.receive_push_flag) bAlarm = true;

        String willSendAlarmOnString = "true";
        if (bAlarm) willSendAlarmOnString = "false";

        // Only the access key and the alarm string carry values; the other six arguments are null.
        AccountAPI.requestUpdateUserInfo(mActivity, true,
                USIF.accesskey,
                null,
                null,
                null,
                null,
                null,
                null,
                willSendAlarmOnString,
                responseAlarmState);
    }

    /**
     * Shared listener for the alarm update. On SUCCESS with a stored access key, it re-fetches the
     * user data with initUserData. When that also succeeds, it refreshes the base info and
     * repaints the toggle, and a wrong or empty key from the re-fetch forces logout. Any other
     * result code from the update itself is ignored.
     */
    private BaseAPI.ApiMapListenerWithFailed responseAlarmState = new BaseAPI.ApiMapListenerWithFailed() {
        @Override
        public void onComplete(Map<String, Object> jsonObjectMap) {
            APIResultDto resultBody = (APIResultDto)jsonObjectMap.get("result");
            int errorcode = BaseAPI.getErrorCode(resultBody.error_code);
            switch (errorcode) {
                case BaseAPI.SUCCESS :
                    // 업데이트 데이터
                    if (!StringUtils.isEmpty(USIF.accesskey)) {
                        // 맴버 업데이트
                        GeneralUtils.initUserData(mApp.getApplicationContext(), false, USIF.accesskey, new GeneralUtils.InitDataCallbackListener() {
                            @Override
                            public void onComplete(int errorCode) {

                                switch (errorCode) {
                                    case BaseAPI.SUCCESS :
                                        setBaseInfo();
                                        updateAlarmState();
                                        break;
                                    case BaseAPI.WRONG_ACCESS_KEY :
                                        forcedLogOut();
                                        break;
                                    case BaseAPI.EMPTY_ACCESS_KEY :
                                        forcedLogOut(false);
                                        break;
                                    default:
                                        break;
                                }
                            }

                            @Override
                            public void onFailed(AjaxStatus ajaxStatus) {

                            }
                        });
                    }
                    break;
            }
        }

        @Override
        public void onFailed(AjaxStatus status) {
            DialogUtils.alert(mActivity, R.string.error_network);
        }
    };
}
