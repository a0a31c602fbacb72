package com.dralera.cupfly.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.view.CafedWebVieClient;

/**
 * Shows the URL from EXTRA_KEY_URL in a WebView. CafedWebVieClient drives the progress bar and
 * hands phone, mail and market links to other apps.
 */
public class ActivityWebView extends BaseActivity implements View.OnClickListener {

	public static final String EXTRA_KEY_URL = "extraKeyUrl";

	private ImageView top_btn_back;
	private WebView web_view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);

		top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
		top_btn_back.setOnClickListener(this);

		// The client looks up progress_bar, so it is created after setContentView.
		web_view = (WebView) findViewById(R.id.web_view);
		web_view.setWebViewClient(new CafedWebVieClient(mActivity));
		web_view.loadUrl(getIntent().getStringExtra(EXTRA_KEY_URL));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_btn_back:
			onBackPressed();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
	}
}
