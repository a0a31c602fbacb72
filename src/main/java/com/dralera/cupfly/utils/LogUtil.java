/*
 * Static shortcuts to android.util.Log: single-argument methods log under the fixed tag "cupfly",
 * two-argument ones under the caller's tag, with no filtering of their own.
 */
package com.dralera.cupfly.utils;

import android.content.Context;
import android.util.Log;

public class LogUtil {

	private static final String TAG = "cupfly";

	public static void I(String msg) {
		Log.i(TAG, msg);
	}

	public static void I(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void W(String msg) {
		Log.w(TAG, msg);
	}

	public static void W(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void E(String msg) {
		Log.e(TAG, msg);
	}

	/**
	 * Logs under the package name of the given context.
	 */
	public static void showLog(Context context, String msg) {
		// The only debug-level call in this class.
		Log.d(context.getPackageName(), msg);
	}
}
