/*
 * Shows 21 checkable cafe filters, pre-checks them from a space-separated tag string passed in by
 * the caller, and returns the checked tags as a new space-separated string. onCreate reads the
 * extras, setLayout binds the views, and initData then toggles the matching boxes. The reset
 * button unchecks every box. The apply button and the back key both run onBackPressed, which
 * rebuilds the strings and finishes with RESULT_OK. The combined modern/simple filter is written
 * out as two tags and is read back from the first of them.
 */
package com.dralera.cupfly.activities.cafe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;
import com.dralera.cupfly.view.CheckableImageView;

public class ActivityCafeFilter extends BaseActivity implements View.OnClickListener {
	public static final String EXTRA_KEY_TAG1 = "extraKeyTag1";
	public static final String EXTRA_KEY_TAG2 = "extraKeyTag2";
	
	private ImageView cafe_filter_btn_reset, cafe_filter_btn_apply;
	private CheckableImageView[] cafe_filter_checks;
	
	private String TAGS1 = "";
	private String TAGS2 = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cafe_filter);
		overridePendingTransition(R.anim.slide_up_in_fast, R.anim.empty);
		
		// 기존에 선택되었던 필터의 테그가 들어오면 저장.
		TAGS1 = getIntent().getStringExtra(EXTRA_KEY_TAG1);
		TAGS2 = getIntent().getStringExtra(EXTRA_KEY_TAG2);
		
		// A missing extra becomes an empty string, so the later split and the string appends never
		// see null.
		if (StringUtils.isEmpty(TAGS1)) {
			TAGS1 = "";
		}
		
		if (StringUtils.isEmpty(TAGS2)) {
			TAGS2 = "";
		}
		
		LogUtil.I("이씨발 진짜.. 뭥미 -----> " + TAGS2);
		
		setLayout();
		initData();
	}
	
	/** 뷰 설정 **/
	private void setLayout() {
		cafe_filter_btn_reset		= (ImageView) findViewById(R.id.cafe_filter_btn_reset);
		cafe_filter_btn_reset.setOnClickListener(this);
		
		cafe_filter_btn_apply		= (ImageView) findViewById(R.id.cafe_filter_btn_apply);
		cafe_filter_btn_apply.setOnClickListener(this);
		
		// The array is sized to exactly 21 views, and every slot must hold a view, since each
		// later loop dereferences every entry.
		cafe_filter_checks			= new CheckableImageView[21];
		cafe_filter_checks[0]		= (CheckableImageView) findViewById(R.id.cafe_filter_parking);
		cafe_filter_checks[1]		= (CheckableImageView) findViewById(R.id.cafe_filter_reserve);
		cafe_filter_checks[2]		= (CheckableImageView) findViewById(R.id.cafe_filter_view);
		cafe_filter_checks[3]		= (CheckableImageView) findViewById(R.id.cafe_filter_wifi);
		cafe_filter_checks[4]		= (CheckableImageView) findViewById(R.id.cafe_filter_pet);
		cafe_filter_checks[5]		= (CheckableImageView) findViewById(R.id.cafe_filter_healing);
		cafe_filter_checks[6]		= (CheckableImageView) findViewById(R.id.cafe_filter_mood);
		cafe_filter_checks[7]		= (CheckableImageView) findViewById(R.id.cafe_filter_rooftop);
		cafe_filter_checks[8]		= (CheckableImageView) findViewById(R.id.cafe_filter_terrace);
		cafe_filter_checks[9]		= (CheckableImageView) findViewById(R.id.cafe_filter_24);
		cafe_filter_checks[10]		= (CheckableImageView) findViewById(R.id.cafe_filter_cozy);
		cafe_filter_checks[11]		= (CheckableImageView) findViewById(R.id.cafe_filter_price);
		cafe_filter_checks[12]		= (CheckableImageView) findViewById(R.id.cafe_filter_modern);
		cafe_filter_checks[13]		= (CheckableImageView) findViewById(R.id.cafe_filter_vintage);
		cafe_filter_checks[14]		= (CheckableImageView) findViewById(R.id.cafe_filter_cute);
		cafe_filter_checks[15]		= (CheckableImageView) findViewById(R.id.cafe_filter_luxury);
		cafe_filter_checks[16]		= (CheckableImageView) findViewById(R.id.cafe_filter_insta);
		cafe_filter_checks[17]		= (CheckableImageView) findViewById(R.id.cafe_filter_membership);
		cafe_filter_checks[18]		= (CheckableImageView) findViewById(R.id.cafe_filter_meeting);
		cafe_filter_checks[19]		= (CheckableImageView) findViewById(R.id.cafe_filter_smoking);
		cafe_filter_checks[20]		= (CheckableImageView) findViewById(R.id.cafe_filter_duplex);
		
		for (int i = 0; i < cafe_filter_checks.length; i++) {
			cafe_filter_checks[i].setOnClickListener(filterCheckedListener);
		}
	}

	/** 기존 테그에 따라서 필터 선택은 미리 해둠. **/
	private void initData() {
		// Splitting an empty string gives one empty token, which toggles nothing unless some box's
		// tag is empty.
		String[] tags2 = TAGS2.split(" ");
		if (tags2.length > 0) {
			for (int i = 0; i < tags2.length; i++) {
				checkAndToggleFilter(tags2[i]);
			}
		}
	}
	
	/** 스트링과 테그가 같은지 확인해서, 같으면 필터 토글. 모던한 은 모던/심플한 필터. **/
	private void checkAndToggleFilter(String tag) {
		for (int i = 0; i < cafe_filter_checks.length; i++) {
			// The box is toggled rather than set, so a tag repeated in the input unchecks its box
			// again. The modern/simple box is also matched by 모던한, so the string 모던한 심플한 written
			// on return re-checks it once; 심플한 only matches a box tagged with that exact string.
			if (tag.equals(cafe_filter_checks[i].getTag()) || (tag.equals("모던한") && "모던/심플한".equals(cafe_filter_checks[i].getTag()))) {
				cafe_filter_checks[i].toggle();
			}
		}
	}
	
	/** 필터 컨트롤 리스너 **/
	private View.OnClickListener filterCheckedListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			((CheckableImageView) v).toggle();
		}
	};
	
	/** 필터 초기화 **/
	private void resetFilter() {
		for (int i = 0; i < cafe_filter_checks.length; i++) {
			// Only checked boxes are toggled, which leaves every box unchecked.
			if (cafe_filter_checks[i].isChecked()) {
				 cafe_filter_checks[i].toggle();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cafe_filter_btn_reset:
			resetFilter();
			break;
			
		case R.id.cafe_filter_btn_apply:
			// Apply shares the back-key path, so both return the current selection as a result.
			onBackPressed();
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// 백키를 누르면 선택되어 있는 확인하고, 붙은 키워드 추가해서 넘겨줌.
		TAGS1 = "";
		TAGS2 = "";

		for (int i = 0; i < cafe_filter_checks.length; i++) {
			if (cafe_filter_checks[i].isChecked()) {
				// The separator depends on whether TAGS2 is still empty, so the first tag gets no
				// leading space. With the modern/simple box and then a box tagged X checked, TAGS2
				// becomes 모던한 심플한 X.
				String separator = StringUtils.isEmpty(TAGS2) ? "" : " ";

				/**
				 * 모던/심플한의 경우, 모던한 , 심플한 두 태그로.
				 */
				if (((String) cafe_filter_checks[i].getTag()).equals("모던/심플한")) {
					TAGS2 += separator + "모던한";
					TAGS2 += " 심플한";
				} else {
					TAGS2 += separator + cafe_filter_checks[i].getTag();
				}
			}
		}

		Intent data = new Intent();
		
		data.putExtra(EXTRA_KEY_TAG1, TAGS1);
		data.putExtra(EXTRA_KEY_TAG2, TAGS2);
		setResult(RESULT_OK, data);
		finish();
		// This is called after finish so the screen slides down on close, mirroring the slide-up
		// entrance set in onCreate.
		overridePendingTransition(R.anim.empty, R.anim.slide_down_out_fast);
	}
}
