package com.dralera.cupfly.utils;

import android.util.Patterns;

public class StringUtils {

	/**
	 * True for null or "". The text is not trimmed.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean checkEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
