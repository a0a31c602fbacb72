package com.dralera.cupfly.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Alert (OK) and confirm (OK/Cancel) dialogs. A dialog whose button runs a listener cannot be
 * dismissed with back or an outside touch, so the flow always goes through a button. Nothing is
 * shown for an activity that is finishing.
 */
public class DialogUtils {

	public static void alert(Activity activity, int messageResId) {
		alert(activity, activity.getString(messageResId), null);
	}

	public static void alert(Activity activity, String message) {
		alert(activity, message, null);
	}

	public static void alert(Activity activity, int messageResId, DialogInterface.OnClickListener okListener) {
		alert(activity, activity.getString(messageResId), okListener);
	}

	public static void alert(Activity activity, String message, DialogInterface.OnClickListener okListener) {
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton("확인", okListener)
				.setCancelable(okListener == null)
				.show();
	}

	public static void confirm(Activity activity, String message, DialogInterface.OnClickListener okListener) {
		confirm(activity, message, okListener, null);
	}

	public static void confirm(Activity activity, String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton("확인", okListener)
				.setNegativeButton("취소", cancelListener)
				.setCancelable(cancelListener == null)
				.show();
	}
}
