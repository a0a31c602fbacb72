/*
 * Changes the user's password. The user enters the current password twice and then a new one. OK
 * hides the keyboards and checks the fields; if they pass, the stored email, current password and
 * new password go to AccountAPI.changePassword. A successful response shows a dialog that closes
 * the screen, and a network failure shows an error alert.
 */
package com.dralera.cupfly.activities.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.dralera.cupfly.utils.StringUtils;

import java.util.Map;

public class ChangePassActivity extends BaseActivity implements View.OnClickListener {
	private ImageView topBackBtn = null;
	private ImageView okBtn = null;
	private EditText passEditText = null;
	private EditText confirmPassEditText = null;
	private EditText newPassEditText = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_change_pass);
		overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);
		
		initView();
	}
	
	public void initView() {
		topBackBtn = (ImageView)findViewById(R.id.top_btn_back);
		okBtn = (ImageView)findViewById(R.id.okBtn);
		passEditText = (EditText)findViewById(R.id.passEditText);
		confirmPassEditText = (EditText)findViewById(R.id.confirmPassEditText);
		newPassEditText = (EditText)findViewById(R.id.newPassEditText);
		topBackBtn.setOnClickListener(this);
		okBtn.setOnClickListener(this);
	}
	
	/**
	 * Every check runs without an early return, so several toasts can pile up; with all three
	 * fields empty, three toasts appear, and the match check passes because "" equals "".
	 */
	private boolean checkValidData() {
		boolean bValidData = true;
		
		String passString = passEditText.getText().toString();
		if(StringUtils.isEmpty(passString)) {
			Toast.makeText(getApplicationContext(), "비밀번호를 입력해 주세요.", Toast.LENGTH_LONG).show();
			bValidData = false;
		}
		
		String confirmPassString = confirmPassEditText.getText().toString();
		if(StringUtils.isEmpty(confirmPassString)) {
			Toast.makeText(getApplicationContext(), "비밀번호를 한번 더 입력해 주세요.", Toast.LENGTH_LONG).show();
			bValidData = false;
		}
		
		String newPassString = newPassEditText.getText().toString();
		if(StringUtils.isEmpty(newPassString)) {
			Toast.makeText(getApplicationContext(), "새로운 비밀번호을 입력해 주세요.", Toast.LENGTH_LONG).show();
			bValidData = false;
		}
		
		// The confirm field must match the current password, not the new one.
		if(!passString.equals(confirmPassString)) {
			Toast.makeText(getApplicationContext(), "기존 비밀번호을 확인 후 다시 입력해 주세요.", Toast.LENGTH_LONG).show();
			bValidData = false;
		}
		
		return bValidData;
	}
	
	/**
	 * Each field is given to hideKeyboard, since any of the three may have focus.
	 */
	public void hideKeyboards() {
		hideKeyboard(passEditText, 0);
		hideKeyboard(confirmPassEditText, 0);
		hideKeyboard(newPassEditText, 0);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_btn_back:
			onBackPressed();
			break;
		case R.id.okBtn:
			hideKeyboards();
			if(checkValidData()) {
				requestChangePasswd();	
			}
			break;
		default:
			break;
		}
	}
	
	////////////////HTTP 요청/응답 메서드들//////////////////

	public static void changePassword(Context context, boolean showProgress, String email, String old_pw, String new_pw,
			BaseAPI.ApiMapListenerWithFailed listener) {
	}

	
	
	private BaseAPI.ApiMapListenerWithFailed responseChangePassword = new BaseAPI.ApiMapListenerWithFailed() {
		
		@Override
		public void onComplete(Map<String, Object> map) {
			APIResultDto resultBody = (APIResultDto) map.get("result");
			int error_code = BaseAPI.getErrorCode(resultBody.error_code);
			// Only success is handled, so other error codes leave the screen open with no message.
			switch (error_code) {
			case BaseAPI.SUCCESS:
				DialogUtils.alert(mActivity, "비밀번호가 변경 되었습니다.", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onBackPressed();
					}
				});		
				break;
			}
		}
		
		@Override
		public void onFailed(AjaxStatus status) {
			DialogUtils.alert(mActivity, R.string.error_network);
			
		}
	};
	
	private void requestChangePasswd() {
		String passString = passEditText.getText().toString();
		String newPassString = newPassEditText.getText().toString();
		// The confirm field is not sent; it is only compared on the device before the request.
		AccountAPI.changePassword(mActivity, true, USIF.email, passString, newPassString, responseChangePassword);
	}

}
