/*
 * WebViewClient tied to one activity: it sends sms, tel, mailto and market links away from the
 * WebView, shows the activity's progress bar while a page loads, and replaces any failed page with
 * a bundled 404 page. The constructor looks up progress_bar by id, so it must run after the
 * activity's layout is set. Otherwise findViewById returns null and the page callbacks would
 * throw.
 */
package com.dralera.cupfly.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.utils.GeneralUtils;
import com.dralera.cupfly.utils.LogUtil;

public class CafedWebVieClient extends WebViewClient {

	private ProgressBar progressBar;
	private BaseActivity mActivity;

	public CafedWebVieClient(BaseActivity activity) {
		this.mActivity = activity;
		progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean isHasOverride = false;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.putExtra(Browser.EXTRA_APPLICATION_ID, mActivity.mApp.getPackageName());
		// sms: links are consumed: true is returned, but nothing is launched.
		if (url.startsWith("sms:")) { // sms
			isHasOverride = true;

		} else if (url.startsWith("tel:")) {// phone

			// ACTION_DIAL opens the dialer with the number, so the user places the call.
			Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			mActivity.startActivity(i);
			isHasOverride = true;

		} else if (url.startsWith("mailto:")) {
			Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
			mActivity.startActivity(i);
			isHasOverride = true;

		} else if (url.startsWith("market:")) {
			// Hands the market link to an outside browser and closes this activity.
			ActivityControl.openWebBrowser(mActivity.getApplicationContext(), url);
			mActivity.finish();
			isHasOverride = true;

		}
		// False lets the WebView load every other scheme itself, such as http.
		return isHasOverride;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		LogUtil.I("[WEBVIEW] started url = " + url);
		// Shown on start and hidden on finish, so the bar tracks each load.
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		LogUtil.I("[WEBVIEW] finished url = " + url);
		// INVISIBLE keeps the bar's layout space, unlike GONE.
		progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		String url = "";
		// Every error code, 404 or not, resolves to the same raw http404 resource.
		switch (errorCode) {
		case 404:
			url = GeneralUtils.getLocalFileURL(mActivity.mApp
					.getApplicationContext(), Uri.parse("android.resource://"
					+ mActivity.getPackageName() + "/" + R.raw.http404));
			break;

		default:
			url = GeneralUtils.getLocalFileURL(mActivity.mApp
					.getApplicationContext(), Uri.parse("android.resource://"
					+ mActivity.getPackageName() + "/" + R.raw.http404));
			break;
		}
		view.loadData(url, "text/html; ; charset=utf-8", "utf-8");
	}
}
