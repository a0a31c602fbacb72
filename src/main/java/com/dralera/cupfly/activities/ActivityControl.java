/*
 * Every method is static and keeps no state. Each one builds an explicit Intent for one
 * destination, puts its arguments under that destination's own public key constants, and starts it
 * from the BaseActivity passed as from. Screens that reply use the caller's request code, except
 * the Facebook and Kakao sign-ins, which use the fixed codes 10001 and 10002, so callers must
 * match those numbers in onActivityResult. openHomeActivity also resets the application's activity
 * stack. openGoogleMapView and openWebBrowser send implicit ACTION_VIEW intents that the system
 * hands to another app.
 */
package com.dralera.cupfly.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dralera.cupfly.activities.account.ActivityAccountMain;
import com.dralera.cupfly.activities.account.ActivityJoinEmail;
import com.dralera.cupfly.activities.account.FacebookLoginActivity;
import com.dralera.cupfly.activities.account.KakaoLoginActivity;
import com.dralera.cupfly.activities.account.TermsActivity;
import com.dralera.cupfly.activities.cafe.ActivityCafeAlbum;
import com.dralera.cupfly.activities.cafe.ActivityCafeDetail;
import com.dralera.cupfly.activities.cafe.ActivityCafeFilter;
import com.dralera.cupfly.activities.cafe.ActivityCafeMap;
import com.dralera.cupfly.activities.cafe.ActivityCafeRecommand;
import com.dralera.cupfly.activities.cafe.ActivityCafeVR;
import com.dralera.cupfly.activities.cafe.ActivityMapNational;
import com.dralera.cupfly.activities.cafe.CafeReplyActivity;
import com.dralera.cupfly.activities.cafe.CafeReportActivity;
import com.dralera.cupfly.activities.cafe.CafeSelectLocationActivity;
import com.dralera.cupfly.activities.cafe.CafeWriteActivity;
import com.dralera.cupfly.activities.home.ActivityCafeByRegion;
import com.dralera.cupfly.activities.home.ActivityCafeByRegionDetail;
import com.dralera.cupfly.activities.home.ActivityCafeByTheme;
import com.dralera.cupfly.activities.home.ActivityCafeByThemeDetail;
import com.dralera.cupfly.activities.home.ActivityCafeRecommendedDetail;
import com.dralera.cupfly.activities.home.ActivityGuide;
import com.dralera.cupfly.activities.home.ActivityHomeNoSwipe;
import com.dralera.cupfly.activities.my.EventActivity;
import com.dralera.cupfly.activities.my.ZzimActivity;
import com.dralera.cupfly.activities.noti.NotiActivity;
import com.dralera.cupfly.activities.setting.ChangeNameActivity;
import com.dralera.cupfly.activities.setting.ChangePassActivity;
import com.dralera.cupfly.activities.setting.SettingActivity;
import com.dralera.cupfly.dto.CafeFindMapItemDto;

import java.util.ArrayList;

/**
 * Opens every screen. Each intent is built fresh with the receiving activity's own extra keys;
 * the caller's intent (current) is not reused, so its extras never leak into the next screen.
 * Screens that answer are started for a result on the activity itself, so the request code
 * reaches its onActivityResult unchanged. The screens set their own transitions.
 */
public class ActivityControl {

	public static void openCafeAlbumActivity(Intent current, BaseActivity from, ArrayList<String> imageUrls) {
		// The URLs are written as a String ArrayList extra, so the album must read them with
		// getStringArrayListExtra under EXTRA_KEY_DATAS.
		Intent intent = new Intent(from, ActivityCafeAlbum.class);
		intent.putStringArrayListExtra(ActivityCafeAlbum.EXTRA_KEY_DATAS, imageUrls);
		from.startActivity(intent);
	}

	public static void openCafeByRegionDetail(Intent current, BaseActivity from, int area, int areaDetail) {
		// Both values are stored as int extras, so the detail screen must read them with
		// getIntExtra; a key read as another type gives that getter's default.
		Intent intent = new Intent(from, ActivityCafeByRegionDetail.class);
		intent.putExtra(ActivityCafeByRegionDetail.EXTRA_KEY_AREA, area);
		intent.putExtra(ActivityCafeByRegionDetail.EXTRA_KEY_AREA_DETAIL, areaDetail);
		from.startActivity(intent);
	}

	/**
	 * With a request code other than -1 the detail screen is started for a result: after a like
	 * or unlike it returns the item and its position.
	 */
	public static void openCafeDetailActivity(Intent current, BaseActivity from, int requestCode, CafeFindMapItemDto item, int position) {
		Intent intent = new Intent(from, ActivityCafeDetail.class);
		// The DTO goes in as a Serializable extra, which works because BaseDto implements
		// Serializable; every non-transient field it holds must be serializable too, or starting
		// the screen throws.
		intent.putExtra(ActivityCafeDetail.EXTRA_KEY_DATA, item);
		// The position travels with the item so that a returned result can name the list row that
		// changed.
		intent.putExtra(ActivityCafeDetail.EXTRA_KEY_POSITION, position);
		// Only -1 means a plain start. A code of 0, or any other value, goes through
		// startActivityForResult, where Android returns no result for codes below 0.
		if (requestCode != -1) {
			from.startActivityForResult(intent, requestCode);
		} else {
			from.startActivity(intent);
		}
	}

	public static void openCafeFilterActivity(Intent current, BaseActivity from, int requestCode, String tags1, String tags2) {
		// The current tag strings go under TAG1 and TAG2; a null string is stored as a null extra
		// and reads back as null.
		Intent intent = new Intent(from, ActivityCafeFilter.class);
		intent.putExtra(ActivityCafeFilter.EXTRA_KEY_TAG1, tags1);
		intent.putExtra(ActivityCafeFilter.EXTRA_KEY_TAG2, tags2);
		// This screen is always started for a result, so the chosen tags reach
		// from.onActivityResult under the caller's requestCode.
		from.startActivityForResult(intent, requestCode);
	}

	public static void openCafeListByRegionActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, ActivityCafeByRegion.class));
	}

	public static void openCafeListByThemeActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, ActivityCafeByTheme.class));
	}

	public static void openCafeListByThemeDetailActivity(Intent current, BaseActivity from, String keyword, int category) {
		// The keyword is a String extra and the category an int extra, each under the theme detail
		// screen's own key.
		Intent intent = new Intent(from, ActivityCafeByThemeDetail.class);
		intent.putExtra(ActivityCafeByThemeDetail.EXTRA_KEY_SEARCH_KEYWORD, keyword);
		intent.putExtra(ActivityCafeByThemeDetail.EXTRA_KEY_CATEGORY, category);
		from.startActivity(intent);
	}

	/**
	 * areaIdx is an index into Constants.localeInfoClassList, areaPosition the tapped sub-area.
	 */
	public static void openCafeMapActivity(Intent current, BaseActivity from, int areaIdx, int areaPosition) {
		// For example, areaIdx 0 selects Seoul.class and 17 selects Jeju.class in
		// Constants.localeInfoClassList; a value outside 0 to 17 has no entry there.
		Intent intent = new Intent(from, ActivityCafeMap.class);
		intent.putExtra(ActivityCafeMap.EXTRA_KEY_AREA_CODE, areaIdx);
		intent.putExtra(ActivityCafeMap.EXTRA_KEY_AREA_CODE_2, areaPosition);
		from.startActivity(intent);
	}

	public static void openCafeRecommandActivity(Intent current, BaseActivity from, int area, int category, String keyword, String tags1, String tags2) {
		// All five values are put on every call, and a null keyword or tag string is stored as a
		// null extra.
		Intent intent = new Intent(from, ActivityCafeRecommand.class);
		intent.putExtra(ActivityCafeRecommand.EXTRA_KEY_AREA, area);
		intent.putExtra(ActivityCafeRecommand.EXTRA_KEY_CATEGORY, category);
		intent.putExtra(ActivityCafeRecommand.EXTRA_KEY_WORD, keyword);
		intent.putExtra(ActivityCafeRecommand.EXTRA_KEY_TAG1, tags1);
		intent.putExtra(ActivityCafeRecommand.EXTRA_KEY_TAG2, tags2);
		from.startActivity(intent);
	}

	public static void openCafeReplyActivity(Intent current, BaseActivity from, String infoStoryId, String storeName) {
		Intent intent = new Intent(from, CafeReplyActivity.class);
		intent.putExtra(CafeReplyActivity.EXTRA_KEY_INFO_STORY_ID, infoStoryId);
		intent.putExtra(CafeReplyActivity.EXTRA_KEY_STORE_NAME, storeName);
		from.startActivity(intent);
	}

	public static void openCafeSelectLocationActivity(Intent current, BaseActivity from, int requestCode, String lat, String lng) {
		// The coordinates travel as the Strings the caller holds, and the picked location comes
		// back to from.onActivityResult under requestCode.
		Intent intent = new Intent(from, CafeSelectLocationActivity.class);
		intent.putExtra(CafeSelectLocationActivity.EXTRA_KEY_LAT, lat);
		intent.putExtra(CafeSelectLocationActivity.EXTRA_KEY_LNG, lng);
		from.startActivityForResult(intent, requestCode);
	}

	public static void openCafeVRActivity(Intent current, BaseActivity from, String panoramaUrl) {
		Intent intent = new Intent(from, ActivityCafeVR.class);
		// This key is EXTRA_VR_IMAGE_URL, not an EXTRA_KEY_ name like the other screens' keys.
		intent.putExtra(ActivityCafeVR.EXTRA_VR_IMAGE_URL, panoramaUrl);
		from.startActivity(intent);
	}

	public static void openCafeWriteActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, CafeWriteActivity.class));
	}

	public static void openChangeNameActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, ChangeNameActivity.class));
	}

	public static void openChangePassActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, ChangePassActivity.class));
	}

	public static void openEmailJoinActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, ActivityJoinEmail.class));
	}

	public static void openEventActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, EventActivity.class));
	}

	/**
	 * Answers 10001 with the Facebook id under "id".
	 */
	public static void openFaceBookLoginActivity(Intent current, BaseActivity from) {
		// Because the code is fixed, the caller's onActivityResult must test for 10001 rather than
		// for a code of its own.
		from.startActivityForResult(new Intent(from, FacebookLoginActivity.class), 10001);
	}

	/**
	 * The region picker answers with ActivityMapNational.EXTRA_KEY_SELECTED_REGION_IDX.
	 */
	public static void openFinderMapRegionSelect(Intent current, BaseActivity from, int requestCode) {
		// The answer is an index from 0 to 17 into Constants.localeInfoClassList, the same range
		// openCafeMapActivity takes as areaIdx.
		from.startActivityForResult(new Intent(from, ActivityMapNational.class), requestCode);
	}

	public static void openFinderReportActivity(Intent current, BaseActivity from, String infoStoryId) {
		Intent intent = new Intent(from, CafeReportActivity.class);
		intent.putExtra(CafeReportActivity.EXTRA_KEY_INFO_STORY_ID, infoStoryId);
		from.startActivity(intent);
	}

	/**
	 * Hands the position to the maps app as a geo: URI with a labelled pin.
	 */
	public static void openGoogleMapView(Intent current, BaseActivity from, String lat, String lng, String storeName) {
		// Only storeName is encoded; lat and lng are joined as given. For example, "37.5", "127.0"
		// and "Cafe A" give geo:37.5,127.0?q=37.5,127.0(Cafe%20A).
		Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(storeName) + ")");
		// The intent names no class, so the system picks an installed app that handles geo: URIs.
		from.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public static void openGuideActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, ActivityGuide.class));
	}

	/**
	 * Home becomes the only screen: the task is cleared and every tracked activity, the caller
	 * included, is finished.
	 */
	public static void openHomeActivity(Intent current, BaseActivity from) {
		Intent intent = new Intent(from, ActivityHomeNoSwipe.class);
		// CLEAR_TASK takes effect only together with NEW_TASK; the pair drops the old task's
		// activities and makes home the root of the task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		from.startActivity(intent);
		// The launch is asynchronous, so home's onCreate, where it adds itself to the stack, runs
		// after this call returns; finishAll therefore finishes only the old screens, and home is
		// tracked afresh.
		from.mApp.finishAll();
	}

	/**
	 * Answers 10002 with the Kakao id under "id".
	 */
	public static void openKakaoLoginActivity(Intent current, BaseActivity from) {
		// This has the same contract as openFaceBookLoginActivity, but the reply comes back under
		// 10002.
		from.startActivityForResult(new Intent(from, KakaoLoginActivity.class), 10002);
	}

	public static void openLoginActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, ActivityAccountMain.class));
	}

	public static void openNotiActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, NotiActivity.class));
	}

	/**
	 * cafesJson is the collection's cafes as a JSON array text.
	 */
	public static void openRecommendedCafeDetailActivity(Intent current, BaseActivity from, String cafesJson) {
		Intent intent = new Intent(from, ActivityCafeRecommendedDetail.class);
		// The cafes travel as one JSON string rather than as a list of DTOs, so the detail screen
		// must parse it back.
		intent.putExtra(ActivityCafeRecommendedDetail.EXTRA_KEY_DATA, cafesJson);
		from.startActivity(intent);
	}

	public static void openSettingActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, SettingActivity.class));
	}

	public static void openTermsActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, TermsActivity.class));
	}

	/**
	 * Opens the URL in another app. context may be the application context, hence NEW_TASK.
	 */
	public static void openWebBrowser(Context context, String url) {
		// Uri.parse does not check the text, so a malformed url reaches startActivity as it is.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void openWebView(BaseActivity from, String url) {
		// Unlike openWebBrowser, this keeps the page inside the app, where ActivityWebView loads
		// the url in its own WebView.
		Intent intent = new Intent(from, ActivityWebView.class);
		intent.putExtra(ActivityWebView.EXTRA_KEY_URL, url);
		from.startActivity(intent);
	}

	public static void openZzimActivity(Intent current, BaseActivity from) {
		from.startActivity(new Intent(from, ZzimActivity.class));
	}
}
