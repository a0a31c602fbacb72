/*
 * Shows the service terms and the privacy policy in two scroll views, switched by two tab buttons,
 * with a back button that closes the screen. initView wires the three buttons to onClick and marks
 * the terms tab as selected. Each tab click selects its own button, shows its scroll view and
 * hides the other with GONE, so the hidden view takes no space.
 */
package com.dralera.cupfly.activities.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;

public class TermsActivity extends BaseActivity implements View.OnClickListener{

	private ImageView backBtn = null;
	private ImageView eulaBtn = null;
	private ImageView privacyBtn = null;
	private ScrollView useTermsScrollView = null;
	private ScrollView privacyTermsScrollView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_terms);

		// This enter/exit pair is matched by the pair set in onBackPressed, which runs when the
		// screen closes.
		overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);

		initView();
	}

	private void initView(){
		backBtn	= (ImageView) findViewById(R.id.top_btn_back);

		eulaBtn	= (ImageView) findViewById(R.id.eulaBtn);
		privacyBtn = (ImageView) findViewById(R.id.privacyBtn);

		useTermsScrollView = (ScrollView) findViewById(R.id.useTerms);
		privacyTermsScrollView = (ScrollView) findViewById(R.id.privacyTerms);

		backBtn.setOnClickListener(this);

		eulaBtn.setOnClickListener(this);
		privacyBtn.setOnClickListener(this);

		// Only the selected state is set here; which scroll view is visible first comes from the
		// layout until a tab is clicked.
		eulaBtn.setSelected(true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Set after super.onBackPressed so the animations apply to this screen's closing
		// transition.
		overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
	}

	@Override
	public void onClick(View src) {

		switch(src.getId()){
			case R.id.top_btn_back:
				onBackPressed();
				break;
			case R.id.eulaBtn:
				eulaBtn.setSelected(true);
				privacyBtn.setSelected(false);
				useTermsScrollView.setVisibility(View.VISIBLE);
				privacyTermsScrollView.setVisibility(View.GONE);
				break;
			case R.id.privacyBtn:
				eulaBtn.setSelected(false);
				privacyBtn.setSelected(true);
				useTermsScrollView.setVisibility(View.GONE);
				privacyTermsScrollView.setVisibility(View.VISIBLE);
				break;
		}
	}
}
