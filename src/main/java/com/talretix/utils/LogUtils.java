/*
 * Thin wrappers over the platform log. String.valueOf turns a null message into the text null
 * instead of passing null on.
 */
package com.talretix.utils;

import android.util.Log;

/**
 * 日志工具: the app's logs go through here.
 */
public class LogUtils {

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void hj(String msg) {
		Log.i("hj", String.valueOf(msg));
	}
}
