/*
 * Static reads and writes of one private preferences file. Each getter falls back to a default
 * when its key was never written, and each setter writes one key at once.
 */
package com.talretix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息: login state, whether the first-run guide is still to show (true until it is done),
 * the saved user name and password and the extra score message, in the app's SharedPreferences.
 */
public class UserInfo {

	private static final String NAME = "userInfo";

	private static SharedPreferences prefs(Context context) {
		// Opened on each call; the platform returns the same preferences object for the same name.
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static boolean getIsLogin(Context context) {
		// false until a login has been stored.
		return prefs(context).getBoolean("isLogin", false);
	}

	public static void setIsLogin(Context context, boolean isLogin) {
		// commit writes synchronously and blocks the calling thread, so a read right after sees
		// the value.
		prefs(context).edit().putBoolean("isLogin", isLogin).commit();
	}

	public static boolean getIsGuide(Context context) {
		// Defaults to true, so a fresh install shows the guide until false is written.
		return prefs(context).getBoolean("isGuide", true);
	}

	public static void setIsGuide(Context context, boolean isGuide) {
		prefs(context).edit().putBoolean("isGuide", isGuide).commit();
	}

	public static String getUserName(Context context) {
		// null when no name was saved.
		return prefs(context).getString("userName", null);
	}

	public static void setUserName(Context context, String userName) {
		prefs(context).edit().putString("userName", userName).commit();
	}

	public static String getPassword(Context context) {
		return prefs(context).getString("password", null);
	}

	public static void setPassword(Context context, String password) {
		prefs(context).edit().putString("password", password).commit();
	}

	public static String getExtraScore(Context context) {
		return prefs(context).getString("extraScore", null);
	}

	public static void setExtraScore(Context context, String extraScore) {
		prefs(context).edit().putString("extraScore", extraScore).commit();
	}
}
