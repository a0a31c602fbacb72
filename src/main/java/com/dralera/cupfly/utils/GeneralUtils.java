package com.dralera.cupfly.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.activities.ActivitySplash;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.BaseDto;
import com.dralera.cupfly.dto.UserInfoDto;
import com.dralera.cupfly.http.AccountAPI;
import com.dralera.cupfly.http.BaseAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GeneralUtils {

	/**
	 * Result of initUserData. onComplete gets the getErrorCode value of the user lookup: 0 after
	 * the user is stored, 1 or 2 when the access key is wrong or empty.
	 */
	public interface InitDataCallbackListener {
		public void onComplete(int status);
		public void onFailed(AjaxStatus status);
	}

	/**
	 * dp to pixels for the given density, e.g. 385dp at 480 dpi is 1155 px.
	 */
	public static float DptoPixel(int densityDpi, float dp) {
		return dp * densityDpi / 160f;
	}

	/**
	 * Replaces each null String field with "", so the DTO can be stored, and logs every field
	 * under tag.
	 */
	public static void checkDtoData(String tag, BaseDto dto) {
		for (Field field : dto.params()) {
			try {
				if (field.getType().equals(String.class) && field.get(dto) == null) {
					field.set(dto, "");
				}
				LogUtil.I(tag, field.getName() + " = " + field.get(dto));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Logs the Base64 SHA-1 hash of each signing key, which the Facebook and Kakao consoles ask
	 * for.
	 */
	public static void getAppKeyHash(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				LogUtil.I("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The versionName of the package, or "" when the lookup fails.
	 */
	public static String getAppVersion(Context context) {
		return BaseAPI.getAppVersion(context);
	}

	/**
	 * Despite the name, returns the text (HTML) of the raw resource that an
	 * android.resource://package/id URI names, for WebView.loadData. "" when it cannot be read.
	 */
	public static String getLocalFileURL(Context context, Uri resourceUri) {
		try {
			InputStream input = context.getResources().openRawResource(Integer.parseInt(resourceUri.getLastPathSegment()));
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
			input.close();
			return output.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The device's line number, "" when the SIM does not report one.
	 */
	public static String getPhoneNumber(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String number = telephonyManager.getLine1Number();
		return number == null ? "" : number;
	}

	/**
	 * Formats epoch milliseconds as e.g. "2017.03.21 14:05".
	 */
	public static String getStringTimeFromTimestamp(long timestamp) {
		return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA).format(new Date(timestamp));
	}

	/**
	 * Reloads the user for accesskey and, on code 0, stores it with AppSharedData.setUserInfo.
	 * The caller then reloads its USIF (setBaseInfo).
	 */
	public static void initUserData(final Context context, boolean showProgress, String accesskey, final InitDataCallbackListener listener) {
		AccountAPI.requestGetUserInfo(context, showProgress, accesskey, new BaseAPI.ApiMapListenerWithFailed() {
			@Override
			public void onComplete(Map<String, Object> map) {
				APIResultDto apiResultDto = (APIResultDto) map.get("result");
				int status = BaseAPI.getErrorCode(apiResultDto.error_code);
				if (status == 0) {
					UserInfoDto userInfoDto = (UserInfoDto) map.get("accountResultDto");
					checkDtoData("USER_INFO_FLOW", userInfoDto);
					AppSharedData.setUserInfo(context, userInfoDto);
				}
				listener.onComplete(status);
			}

			@Override
			public void onFailed(AjaxStatus status) {
				listener.onFailed(status);
			}
		});
	}

	/**
	 * True when the top activity of the running task belongs to another package.
	 */
	public static boolean isApplicationBroughtToBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the launcher icon badge through the BADGE_COUNT_UPDATE broadcast that launchers with
	 * badges listen to.
	 */
	public static void showBadgeOnIcon(Context context, int count) {
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", count);
		intent.putExtra("badge_count_package_name", context.getPackageName());
		intent.putExtra("badge_count_class_name", ActivitySplash.class.getName());
		context.sendBroadcast(intent);
	}
}
