/*
 * Collects email, nickname and password on the join screen, checks them when the done button is
 * pressed, registers the account with the server and then logs in at once with the same email and
 * password. onClick routes the back, terms and done buttons, and done runs doJoinMember.
 * doJoinMember builds a device id and checks the fields in order, stopping at the first failure
 * with an alert. When the join call succeeds, its callback chains into doEmailLogin, which stores
 * the returned user info and opens the home screen. All four fields are registered with this class
 * as a text watcher, but its watcher methods have empty bodies.
 */
package com.dralera.cupfly.activities.account;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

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

import java.util.Map;
import java.util.UUID;

public class ActivityJoinEmail extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ImageView top_btn_back;
    private EditText user_id_field, user_nickname_field, user_pwd_field, user_pwd_confirm_field;
    private CheckBox join_btn_agree;
    private ImageView join_btn_terms, join_btn_done;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_email);
        // Gives this screen no enter animation and fades out the screen it replaces.
        overridePendingTransition(0, R.anim.anim_fade_out);

        // setLayout must run after setContentView, because findViewById searches the inflated
        // layout; called earlier, every view lookup would return null.
        setLayout();
        initData();
    }

    /**
     * 스크린에 레이아웃 설정 초기화
     */
    private void setLayout() {
        // The activity is the click listener for the back, terms and done buttons and the text
        // watcher for the four input fields; the agree checkbox gets no listener and is only read
        // on submit.
        top_btn_back = (ImageView)findViewById(R.id.top_btn_back);
        top_btn_back.setOnClickListener(this);
        user_id_field = (EditText)findViewById(R.id.user_id_field);
        user_id_field.addTextChangedListener(this);
        user_nickname_field = (EditText)findViewById(R.id.user_nickname_field);
        user_nickname_field.addTextChangedListener(this);
        user_pwd_field = (EditText)findViewById(R.id.user_pwd_field);
        user_pwd_field.addTextChangedListener(this);
        user_pwd_confirm_field = (EditText)findViewById(R.id.user_pwd_confirm_field);
        user_pwd_confirm_field.addTextChangedListener(this);
        join_btn_agree = (CheckBox)findViewById(R.id.join_btn_agree);
        join_btn_terms = (ImageView)findViewById(R.id.join_btn_terms);
        join_btn_terms.setOnClickListener(this);
        join_btn_done = (ImageView)findViewById(R.id.join_btn_done);
        join_btn_done.setOnClickListener(this);
    }

    /**
     * setLayout 추가 설정 또는 네트워크 데이타 연동 또는 수행을 위한 초기화
     */
    private void initData() {

    }

    /**
     * 서비스 약관 및 개인정보 보호 조항 보기를 띄운다.
     */
    private void showTerms() {
        ActivityControl.openTermsActivity(getIntent(), mActivity);
    }

    /**
     * 입력한 사용자 정보 처리
     */
    private void doJoinMember() {
        hideKeyboard(user_id_field, 0);

        // Prefixing with an empty string turns a null result into the text "null", so the hashCode
        // calls below never meet a null.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // The most significant 64 bits are androidId's hash, sign-extended. The least significant
        // 64 bits put tmDevice's hash in the upper 32 bits and tmSerial's hash in the lower 32.
        // The 0xffffffffL mask stops a negative serial hash from sign-extending. For example, a
        // hash of -1 becomes 0x00000000FFFFFFFF instead of all 64 bits set, which would wipe out
        // the device hash after the OR.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        final String deviceId = deviceUuid.toString();
        // Every input is trimmed, so a field holding only spaces counts as empty, and spaces
        // around the password are dropped before the comparison and before sending.
        final String email = String.valueOf(user_id_field.getText()).trim();
        final String nickname = String.valueOf(user_nickname_field.getText()).trim();
        final String pw = String.valueOf(user_pwd_field.getText()).trim();
        String pwRepeat = String.valueOf(user_pwd_confirm_field.getText()).trim();
        boolean checked = join_btn_agree.isChecked();

        // 입력값을 검증한 뒤 서버에 사용자 정보를 등록하기위해 AccountAPI를 호출한다.
        if (StringUtils.isEmpty(email)) {
            DialogUtils.alert(mActivity, R.string.hint_user_id_field);
            user_id_field.requestFocus();
        } else if (!StringUtils.checkEmail(email)) {
            DialogUtils.alert(mActivity, R.string.alert_join_email_invalid);
            user_id_field.requestFocus();
        } else if (StringUtils.isEmpty(nickname)) {
            DialogUtils.alert(mActivity, R.string.hint_user_nickname_field);
            user_nickname_field.requestFocus();
        } else if (StringUtils.isEmpty(pwRepeat)) {
            DialogUtils.alert(mActivity, R.string.hint_user_pwd_field);
            user_pwd_field.requestFocus();
        } else if (!pw.equals(pwRepeat)) {
            DialogUtils.alert(mActivity, R.string.alert_join_password_repeat);
            user_pwd_confirm_field.requestFocus();
        } else if (!checked) {
            DialogUtils.alert(mActivity, R.string.alert_join_agree);
        } else {
            // The same email and password used to join are kept final so the success branch can
            // log in with them, so the user never sees a separate login step.
            AccountAPI.requestJoinMemberFromEmail(mActivity, true, deviceId, email, pw, nickname, new BaseAPI.ApiMapListenerWithFailed() {
                @Override
                public void onComplete(Map<String, Object> map) {
                    APIResultDto resultBody = (APIResultDto) map.get("result");
                    // getErrorCode maps the server's error_code to a BaseAPI constant. Codes other
                    // than the three handled below leave the switch with no message.
                    int error_code = BaseAPI.getErrorCode(resultBody.error_code);
                    switch (error_code) {
                        case BaseAPI.SUCCESS: // JOIN COMPLETED
                            // Reads the stored push registration id from the gcmPreference shared
                            // data under key gcmRegId, to send along with the login.
                            String devicetoken = AppSharedData.getString(mApp.getApplicationContext(), "gcmPreference", "gcmRegId");
                            doEmailLogin(email, pw, devicetoken);
                            break;

                        case BaseAPI.JOIN_ALREADY_JOIN: // 이메일이 이미 가입한 유저일 경우
                            DialogUtils.alert(mActivity, R.string.error_alreadyjoin_email);
                            break;

                        case BaseAPI.ERROR_FAILED:
                            DialogUtils.alert(mActivity, R.string.error_network);
                            break;
                    }
                }

                @Override
                public void onFailed(AjaxStatus status) {
                    // Shows the same network error alert as the ERROR_FAILED code above.
                    DialogUtils.alert(mActivity, R.string.error_network);
                }
            });
        }
    }

    /**
     * 입력된 이메일 사용자 정보데이터를 서버에서 검증
     * @param email 입력 이메일 주소
     * @param pw 입력 비밀번호
     */
    private void doEmailLogin(final String email, final String pw, final String devicetoken) {
        AccountAPI.requestLoginEmail(mActivity, true, email, pw, devicetoken, new BaseAPI.ApiMapListenerWithFailed() {
            @Override
            public void onComplete(Map<String, Object> map) {
                APIResultDto resultBody = (APIResultDto) map.get("result");
                // Only SUCCESS is handled. Any other code leaves the user on this screen with no
                // message, although the account was already created by the join call.
                int error_code = BaseAPI.getErrorCode(resultBody.error_code);
                switch (error_code) {
                    case BaseAPI.SUCCESS: // LOGIN SUCCESS
                        // The user DTO is read from the map under accountResultDto and passed to
                        // checkDtoData with a tag before it is saved.
                        UserInfoDto userInfoDto = (UserInfoDto) map.get("accountResultDto");
                        GeneralUtils.checkDtoData("USER_INFO_FLOW", userInfoDto);
                        // 사용자 정보 저장 후 홈 화면 액티비티 호출
                        AppSharedData.setUserInfo(mApp.getApplicationContext(), userInfoDto);
                        // setBaseInfo is called only after setUserInfo has stored the new user,
                        // and before the home screen opens.
                        setBaseInfo();
                        ActivityControl.openHomeActivity(getIntent(), mActivity);
                        // Placed after the home activity is started, since
                        // overridePendingTransition applies to the transition just requested.
                        overridePendingTransition(0, R.anim.anim_slow_fade_out);
                        break;
                }
            }

            @Override
            public void onFailed(AjaxStatus status) {
                // A login failure after a successful join shows its own message, not the join's
                // network error.
                DialogUtils.alert(mActivity, R.string.error_network_loginfail);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id is ignored.
        switch (v.getId()) {
            case R.id.top_btn_back:
                onBackPressed();
                break;

            case R.id.join_btn_terms:
                showTerms();
                break;

            case R.id.join_btn_done:
                doJoinMember();
                break;
        }
    }

    /**
     * 백 버튼 클릭 이벤트 처리
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the fade-out applies to this screen's closing
        // transition.
        overridePendingTransition(0, R.anim.anim_fade_out);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
