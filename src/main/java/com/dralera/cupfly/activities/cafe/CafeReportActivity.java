/*
 * Lets the user report corrections for a cafe story. Six checkbox and text-field pairs (place,
 * address, opening hours, price, phone, other) and a grid of tag checkboxes gather the report.
 * onCheckedChanged, onFocusChange and tagCheckListener keep each checkbox in step with its field
 * or with the tag grid. When the fix button is tapped, submitFinderReport collects every checked,
 * non-blank entry into a JSON array of {info_type, message} objects. It sends that array, with the
 * story id taken from the launching intent, through FinderAPI, and the server's error code decides
 * whether the screen closes, logs out or shows an alert.
 */
package com.dralera.cupfly.activities.cafe;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.http.FinderAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.StringUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CafeReportActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Resource ids are used as keys for View.setTag(int, Object), which requires application
     * resource ids as keys. Each tag checkbox can then carry its group number and its label side
     * by side.
     */
    private static final int TAG_KEY_UI_GROUP = R.string.finder_filter_check_tag_key_ui_group;
    private static final int TAG_KEY_VALUE = R.string.finder_filter_check_tag_key_value;
    private static final int CHECK_UI_GRUOP_3 = 3;

    /**
     * Intent extra key for the story id that onCreate reads and submitFinderReport sends as the
     * report's target.
     */
    public static final String EXTRA_KEY_INFO_STORY_ID = "extrakeyInfoStoryId";

    /**
     * Holds null when the launching intent has no EXTRA_KEY_INFO_STORY_ID extra, and is passed on
     * to the API unchanged.
     */
    String info_story_id;
    String writer_couple_id;
    private ImageView backbutton, finder_write_btn_fix;
    private CheckBox finder_write_chk_place, finder_write_chk_address, finder_write_chk_open, finder_write_chk_price, finder_write_chk_phone, finder_write_chk_etc, finder_write_chk_tag;
    private EditText finder_write_no_address_desc, finder_write_no_open_desc, finder_write_no_price_desc, finder_write_no_etc_desc, finder_write_no_place_desc, finder_write_no_phone_desc;
    private TextView finder_write_no_tag_desc;

    /**
     * Parallel to sector_3_value: the checkbox at index i is given the label at index i, and both
     * arrays hold 22 entries. A new tag must be added to both arrays at the same index, or
     * setLayout reads past the end of the shorter one.
     */
    private int[] sector_3_check = {R.id.report_filter_parking, R.id.report_filter_reserve, R.id.report_filter_view, R.id.report_filter_wifi,
            R.id.report_filter_pet, R.id.report_filter_healing, R.id.report_filter_mood, R.id.report_filter_rooftop, R.id.report_filter_terrace, R.id.report_filter_24,
            R.id.report_filter_cozy, R.id.report_filter_price, R.id.report_filter_modern, R.id.report_filter_vintage, R.id.report_filter_cute, R.id.report_filter_luxury,
            R.id.report_filter_insta, R.id.report_filter_membership, R.id.report_filter_meeting, R.id.report_filter_food, R.id.report_filter_smoking, R.id.report_filter_duplex};
    /**
     * Labels that are sent for checked tags, joined with "/" in the order they appear here.
     */
    private String[] sector_3_value = {"주차가능", "예약가능", "경치좋음", "와이파이",
            "반려동물가능", "힐링", "분위기있는", "루프탑", "테라스", "24시",
            "아늑한", "착한가격", "모던/심플한", "빈티지", "아기자기한", "고급스러운",
            "인스타감성", "할인혜택", "미팅룸", "외부음식반입", "흡연실", "복층"};

    /**
     * The story id is read first, and setLayout must run before any listener fires, because every
     * handler dereferences the view fields it assigns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cafe_report);
        // The slide-up entry is paired with the slide-down exit in onBackPressed.
        overridePendingTransition(R.anim.slide_up_in_fast, R.anim.empty);
        info_story_id = getIntent().getStringExtra(EXTRA_KEY_INFO_STORY_ID);
        setLayout();
        initData();
    }

    /**
     * Looks up every view and routes the six field checkboxes, their fields and the tag row to
     * this activity's own handlers, which switch on the view id. Grid checkboxes get
     * tagCheckListener instead.
     */
    private void setLayout() {
        backbutton = (ImageView) findViewById(R.id.backbutton);
        backbutton.setOnClickListener(this);
        finder_write_btn_fix = (ImageView) findViewById(R.id.finder_write_btn_fix);
        finder_write_btn_fix.setOnClickListener(this);

        finder_write_chk_place = (CheckBox) findViewById(R.id.finder_write_chk_place);
        finder_write_chk_place.setOnCheckedChangeListener(this);
        finder_write_no_place_desc = (EditText) findViewById(R.id.finder_write_no_place_desc);
        finder_write_no_place_desc.setOnFocusChangeListener(this);
        finder_write_no_place_desc.setOnFocusChangeListener(this);
        finder_write_no_place_desc.setOnClickListener(this);

        finder_write_chk_address = (CheckBox) findViewById(R.id.finder_write_chk_address);
        finder_write_chk_address.setOnCheckedChangeListener(this);
        finder_write_no_address_desc = (EditText) findViewById(R.id.finder_write_no_address_desc);
        finder_write_no_address_desc.setOnFocusChangeListener(this);
        finder_write_no_address_desc.setOnClickListener(this);
        finder_write_no_address_desc.addTextChangedListener(this);

        finder_write_chk_open = (CheckBox) findViewById(R.id.finder_write_chk_open);
        finder_write_chk_open.setOnCheckedChangeListener(this);
        finder_write_no_open_desc = (EditText) findViewById(R.id.finder_write_no_open_desc);
        finder_write_no_open_desc.setOnFocusChangeListener(this);
        finder_write_no_open_desc.setOnClickListener(this);
        finder_write_no_open_desc.addTextChangedListener(this);

        finder_write_chk_price = (CheckBox) findViewById(R.id.finder_write_chk_price);
        finder_write_chk_price.setOnCheckedChangeListener(this);
        finder_write_no_price_desc = (EditText) findViewById(R.id.finder_write_no_price_desc);
        finder_write_no_price_desc.setOnFocusChangeListener(this);
        finder_write_no_price_desc.setOnClickListener(this);
        finder_write_no_price_desc.addTextChangedListener(this);

        finder_write_chk_phone = (CheckBox) findViewById(R.id.finder_write_chk_phone);
        finder_write_chk_phone.setOnCheckedChangeListener(this);
        finder_write_no_phone_desc = (EditText) findViewById(R.id.finder_write_no_phone_desc);
        finder_write_no_phone_desc.setOnFocusChangeListener(this);
        finder_write_no_phone_desc.setOnClickListener(this);
        // The platform formatter inserts separators as the number is typed, so the formatted text,
        // trimmed, is what gets submitted.
        finder_write_no_phone_desc.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        finder_write_chk_etc = (CheckBox) findViewById(R.id.finder_write_chk_etc);
        finder_write_chk_etc.setOnCheckedChangeListener(this);
        finder_write_no_etc_desc = (EditText) findViewById(R.id.finder_write_no_etc_desc);
        finder_write_no_etc_desc.setOnFocusChangeListener(this);
        finder_write_no_etc_desc.setOnClickListener(this);
        finder_write_no_etc_desc.addTextChangedListener(this);

        finder_write_chk_tag = (CheckBox) findViewById(R.id.finder_write_chk_tag);
        finder_write_chk_tag.setOnCheckedChangeListener(this);
        finder_write_no_tag_desc = (TextView) findViewById(R.id.finder_write_no_tag_desc);
        finder_write_no_tag_desc.setOnFocusChangeListener(this);
        finder_write_no_tag_desc.setOnClickListener(this);
        // Asks focus for the tag row at start. If it takes it, no text field holds focus on open,
        // so onFocusChange does not check any field's box by itself.
        finder_write_no_tag_desc.requestFocus();

        // Each grid checkbox stores its group and label under the two tag keys. It uses
        // tagCheckListener rather than this, so the id switch in onCheckedChanged never sees grid
        // boxes.
        CheckBox tBox;
        for (int i = 0; i < sector_3_check.length; i++) {
            tBox = (CheckBox) findViewById(sector_3_check[i]);
            tBox.setTag(TAG_KEY_UI_GROUP, CHECK_UI_GRUOP_3);
            tBox.setTag(TAG_KEY_VALUE, sector_3_value[i]);
            tBox.setOnCheckedChangeListener(tagCheckListener);
        }

    }

    private void initData() {

    }

    //제보 전송
    private void submitFinderReport() {
        // A field contributes an entry only when its box is checked and its trimmed text is
        // non-empty. For example, a checked place box with "  Cafe A  " yields
        // {"info_type":1,"message":"Cafe A"}, while an unchecked box is skipped whatever its field
        // holds.
        JSONArray info_type = new JSONArray();
        //장소명
        final String messageNoPlace = String.valueOf(finder_write_no_place_desc.getText()).trim();
        if (finder_write_chk_place.isChecked() && !StringUtils.isEmpty(messageNoPlace)) {
            info_type.put(addInfoType(1, messageNoPlace));
        }

        //주소
        final String messageAddress = String.valueOf(finder_write_no_address_desc.getText()).trim();
        if (finder_write_chk_address.isChecked() && !StringUtils.isEmpty(messageAddress)) {
            info_type.put(addInfoType(2, messageAddress));
        }

        //영업시간
        final String messageOpen = String.valueOf(finder_write_no_open_desc.getText()).trim();
        if (finder_write_chk_open.isChecked() && !StringUtils.isEmpty(messageOpen)) {
            info_type.put(addInfoType(3, messageOpen));
        }

        //가격
        final String messagePrice = String.valueOf(finder_write_no_price_desc.getText()).trim();
        if (finder_write_chk_price.isChecked() && !StringUtils.isEmpty(messagePrice)) {
            info_type.put(addInfoType(4, messagePrice));
        }

        //전화번호
        final String messagePhone = String.valueOf(finder_write_no_phone_desc.getText()).trim();
        if (finder_write_chk_phone.isChecked() && !StringUtils.isEmpty(messagePhone)) {
            info_type.put(addInfoType(5, messagePhone));
        }

        //기타
        final String messageEtc = String.valueOf(finder_write_no_etc_desc.getText()).trim();
        if (finder_write_chk_etc.isChecked() && !StringUtils.isEmpty(messageEtc)) {
            // Other text is sent with code 8 and tags with code 6, so entries appear in the order
            // place, address, hours, price, phone, other, tags, not by code.
            info_type.put(addInfoType(8, messageEtc));
        }

        //태그
        CheckBox tBox;
        String tag;
        String tags2 = "";
        // Builds one string from the labels of the checked grid boxes, with "/" added only before
        // the second and later labels. For example, parking and wifi checked give "주차가능/와이파이".
        for (int i = 0; i < sector_3_check.length; i++) {
            tBox = (CheckBox) findViewById(sector_3_check[i]);
            tag = (String) tBox.getTag(TAG_KEY_VALUE);
            if (tBox.isChecked()) {
                tags2 += (tags2.length() > 0 ? "/" : "") + tag;
            }
        }
        // Tags are sent only while the master tag box is checked. The listeners keep that box
        // checked whenever at least one grid box is.
        if (finder_write_chk_tag.isChecked() && !StringUtils.isEmpty(tags2)) {
            info_type.put(addInfoType(6, tags2));
        }

        // With nothing to report, a toast is shown and no request is made.
        if (info_type.length() == 0) {
            Toast.makeText(mActivity, R.string.toast_finder_view_report_empty, Toast.LENGTH_SHORT).show();
        } else {
            // The true flag and the empty strings are passed as they stand, and the payload that
            // varies is the story id and info_type. The callback runs later, so the activity may
            // already be finishing when it arrives.
            FinderAPI.sendInfoStoryReport(mActivity, true, USIF.accesskey, "", "", info_story_id, info_type, "", new BaseAPI.ApiMapListenerWithFailed() {
                @Override
                public void onComplete(Map<String, Object> map) {
                    APIResultDto resultBody = (APIResultDto) map.get("result");
                    // A success code shows a toast and closes the screen. A wrong access key logs
                    // out with true and an empty key with false, and a failed code shows the
                    // network alert. Any other code produces no visible response.
                    switch (BaseAPI.getErrorCode(resultBody.error_code)) {
                        case BaseAPI.SUCCESS:
                            Toast.makeText(mActivity, R.string.toast_finder_view_report_complete, Toast.LENGTH_SHORT).show();
                            onBackPressed();
                            break;
                        case BaseAPI.WRONG_ACCESS_KEY:
                            forcedLogOut(true);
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
     * Wraps one report entry. JSONObject.put throws only for a null key or a non-finite number,
     * neither of which occurs here, so the returned object always has both keys.
     */
    private JSONObject addInfoType(int info_type, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("info_type", info_type);
            result.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Checking any grid box checks the master tag box. Unchecking one recounts all 22 boxes and
     * unchecks the master only when none remain. For example, with two boxes checked, unchecking
     * one leaves a count of 1 and the master stays checked.
     */
    CompoundButton.OnCheckedChangeListener tagCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CheckBox tBox;
            finder_write_no_tag_desc.requestFocus();
            if (isChecked) {
                // Checking the master re-enters onCheckedChanged, which only requests focus when
                // the master is checked, so no grid box is cleared.
                finder_write_chk_tag.setChecked(true);
            } else {
                int checked = 0;
                for (int i = 0; i < sector_3_check.length; i++) {
                    tBox = (CheckBox) findViewById(sector_3_check[i]);
                    if (tBox.isChecked()) checked++;
                }

                finder_write_chk_tag.setChecked(checked > 0);
            }

        }
    };

    /**
     * Besides back and submit, a tap on the tag row toggles the master tag box. Toggling it off
     * clears the whole grid through onCheckedChanged.
     */
    @Override
    public void onClick(View src) {
        switch (src.getId()) {
            case R.id.backbutton:
                onBackPressed();
                break;
            case R.id.finder_write_btn_fix:
                submitFinderReport();
                break;
            case R.id.finder_write_no_tag_desc:
                finder_write_chk_tag.setChecked(!finder_write_chk_tag.isChecked());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.finder_write_chk_place:
                if (isChecked) {
                    finder_write_no_place_desc.requestFocus();
                } else {
                    // Emptying the field on uncheck means no text lingers behind an unchecked box.
                    // A field that later regains focus therefore starts blank.
                    finder_write_no_place_desc.setText("");
                }
                break;
            case R.id.finder_write_chk_address:
                if (isChecked) {
                    finder_write_no_address_desc.requestFocus();
                } else {
                    finder_write_no_address_desc.setText("");
                }
                break;
            case R.id.finder_write_chk_open:
                if (isChecked) {
                    finder_write_no_open_desc.requestFocus();
                } else {
                    finder_write_no_open_desc.setText("");
                }
                break;
            case R.id.finder_write_chk_price:
                if (isChecked) {
                    finder_write_no_price_desc.requestFocus();
                } else {
                    finder_write_no_price_desc.setText("");
                }
                break;
            case R.id.finder_write_chk_phone:
                if (isChecked) {
                    finder_write_no_phone_desc.requestFocus();
                } else {
                    finder_write_no_phone_desc.setText("");
                }
                break;
            case R.id.finder_write_chk_etc:
                if (isChecked) {
                    finder_write_no_etc_desc.requestFocus();
                } else {
                    finder_write_no_etc_desc.setText("");
                }
                break;
            case R.id.finder_write_chk_tag:
                finder_write_no_tag_desc.requestFocus();
                // Unchecking the master unchecks every grid box, and each of those runs
                // tagCheckListener. Once the count reaches 0 it sets the master to false, which it
                // already is, so CompoundButton fires no further callback and the cascade stops.
                if (!isChecked) {
                    for (int chk_id : sector_3_check) {
                        ((CheckBox) findViewById(chk_id)).setChecked(false);
                    }
                }
                break;
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.finder_write_no_place_desc:
                if (hasFocus) {
                    finder_write_chk_place.setChecked(true);
                } else {
                    if (StringUtils.isEmpty(String.valueOf(finder_write_no_place_desc.getText()).trim())) {
                        finder_write_chk_place.setChecked(false);
                    }
                }
                break;
            case R.id.finder_write_no_address_desc:
                if (hasFocus) {
                    finder_write_chk_address.setChecked(true);
                } else {
                    if (StringUtils.isEmpty(String.valueOf(finder_write_no_address_desc.getText()).trim())) {
                        finder_write_chk_address.setChecked(false);
                    }
                }
                break;
            case R.id.finder_write_no_open_desc:
                if (hasFocus) {
                    finder_write_chk_open.setChecked(true);
                } else {
                    if (StringUtils.isEmpty(String.valueOf(finder_write_no_open_desc.getText()).trim())) {
                        finder_write_chk_open.setChecked(false);
                    }
                }
                break;
            case R.id.finder_write_no_price_desc:
                if (hasFocus) {
                    finder_write_chk_price.setChecked(true);
                } else {
                    if (StringUtils.isEmpty(String.valueOf(finder_write_no_price_desc.getText()).trim())) {
                        finder_write_chk_price.setChecked(false);
                    }
                }
                break;
            case R.id.finder_write_no_phone_desc:
                if (hasFocus) {
                    finder_write_chk_phone.setChecked(true);
                } else {
                    if (StringUtils.isEmpty(String.valueOf(finder_write_no_phone_desc.getText()).trim())) {
                        finder_write_chk_phone.setChecked(false);
                    }
                }
                break;
            case R.id.finder_write_no_etc_desc:
                if (hasFocus) {
                    finder_write_chk_etc.setChecked(true);
                } else {
                    if (StringUtils.isEmpty(String.valueOf(finder_write_no_etc_desc.getText()).trim())) {
                        finder_write_chk_etc.setChecked(false);
                    }
                }
                break;
            case R.id.finder_write_no_tag_desc:
                // Only losing focus on the tag row matters: the master box is re-synced with the
                // number of checked grid boxes, and gaining focus changes nothing.
                if (!hasFocus) {
                    CheckBox tBox;
                    int checked = 0;
                    for (int i = 0; i < sector_3_check.length; i++) {
                        tBox = (CheckBox) findViewById(sector_3_check[i]);
                        if (tBox.isChecked()) checked++;
                    }
                    finder_write_chk_tag.setChecked(checked > 0);
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.empty, R.anim.slide_down_out_fast);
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
