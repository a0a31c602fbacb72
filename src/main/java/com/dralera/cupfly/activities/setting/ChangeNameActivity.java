/*
 * Lets the user edit their display name. initView fills the field with the stored name and allows
 * only letters and digits. OK hides the keyboard, checks that the field isn't empty and sends the
 * name to the account update API. On success, the user data is loaded again with the access key,
 * and setBaseInfo runs. A dialog then closes the screen, and access-key errors from that reload
 * force a logout.
 */
package com.dralera.cupfly.activities.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.http.AccountAPI;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.GeneralUtils;
import com.dralera.cupfly.utils.StringUtils;

import java.util.Map;

public class ChangeNameActivity extends BaseActivity implements View.OnClickListener {
	private ImageView topBackBtn = null;
	private ImageView okBtn = null;
	private EditText nameEditText = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_change_name);
		overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);
		
		initView();
	}
	
	public void initView() {
		topBackBtn = (ImageView)findViewById(R.id.top_btn_back);
		okBtn = (ImageView)findViewById(R.id.okBtn);
		nameEditText = (EditText)findViewById(R.id.nameEditText);
		topBackBtn.setOnClickListener(this);
		okBtn.setOnClickListener(this);
		// If any typed or pasted character is not a letter or digit, returning "" drops the whole
		// insertion, and returning null keeps it unchanged; for example, pasting "ab c" inserts
		// nothing because of the space.
		InputFilter filter = new InputFilter() {
		    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		        for (int i = start; i < end; i++) {
		            if (!Character.isLetterOrDigit(source.charAt(i))) {
		                return "";
		            }
		        }
		        return null;
		    }
		};
		
		nameEditText.setFilters(new InputFilter[]{filter});

		if(!StringUtils.isEmpty(USIF.name)) {
			nameEditText.setText(USIF.name);
		}
		// Posting runs the cursor move after the current UI work, so the cursor ends up after the
		// filled-in name.
		nameEditText.post(new Runnable()
        {
            @Override
            public void run()
            {
                nameEditText.setSelection(nameEditText.getText().length());
            }
        });

	}
	
	/**
	 * Only emptiness is checked here, since the input filter already limits which characters can
	 * be entered.
	 */
	private boolean checkValidData() {
		boolean bValidData = true;
		String nameString = nameEditText.getText().toString();
		if(StringUtils.isEmpty(nameString)) {
			Toast.makeText(getApplicationContext(), "이름을 입력해 주세요.", Toast.LENGTH_LONG).show();
			bValidData = false;
		}
		return bValidData;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		hideKeyboard(nameEditText, 0);
		overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_btn_back:
			onBackPressed();
			break;
		case R.id.okBtn:
			hideKeyboard(nameEditText, 0);
			if(checkValidData()) {
				requestUpdateUserName();
			}
			break;
		default:
			break;
		}
	}
	
	//////////////////////HTTP 요청/응답 메서드들///////////////
	private BaseAPI.ApiMapListenerWithFailed responseUpdateUserName = new BaseAPI.ApiMapListenerWithFailed() {
		
		@Override
		public void onComplete(Map<String, Object> map) {
			APIResultDto resultBody = (APIResultDto) map.get("result");
			int error_code = BaseAPI.getErrorCode(resultBody.error_code);
			switch (error_code) {
			case BaseAPI.SUCCESS:
				// With an empty access key the reload is skipped, so a successful update shows no
				// dialog and the screen stays open.
				if(!StringUtils.isEmpty(USIF.accesskey)) {
					// update userInfo
					GeneralUtils.initUserData(mApp.getApplicationContext(), false, USIF.accesskey, new GeneralUtils.InitDataCallbackListener() {
						
						// A network failure during the reload shows nothing, even though the name
						// change itself succeeded.
						@Override
						public void onFailed(AjaxStatus status) {
							
						}
						
						@Override
						public void onComplete(final int error_code) {
							// Codes not listed here do nothing, so the screen stays open without a
							// message.
							switch (error_code) {
							case BaseAPI.SUCCESS:
								setBaseInfo();
								DialogUtils.alert(mActivity, "이름을 변경 하였습니다.", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										onBackPressed();
									}
								});
								break;
							case BaseAPI.WRONG_ACCESS_KEY:
								forcedLogOut();
								break;
							case BaseAPI.EMPTY_ACCESS_KEY:
								forcedLogOut(false);
								break;
							}
						}
					});
				}
				break;

			// Error codes from the update other than success show no message to the user.
			default:
				break;
			}
		}
		
		@Override
		public void onFailed(AjaxStatus status) {
			DialogUtils.alert(mActivity, R.string.error_network);
		}
	};
	
	//이름 변경
	private void requestUpdateUserName() {
		String nameString = nameEditText.getText().toString();
		// Only the name is filled in, and every other field argument is passed as null.
		AccountAPI.requestUpdateUserInfo(mActivity, true, USIF.accesskey, nameString, null, null, null, null, null, null, responseUpdateUserName);
	}
	
	
}
