/*
 * Formats epoch-millisecond strings as date text and keeps refresh times as formatted strings in
 * the "Time" shared preferences. setRefreshTime writes and getRefreshTime reads the same pattern
 * under one key, and parseRefreshTime turns a stored time and the current time into a relative
 * label.
 */
package com.talretix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils{
	// 当前时间转成字符串
	public static String currentTime2Str(String timestamp) {
		// A null timestamp means now; otherwise the string must hold decimal epoch milliseconds,
		// or Long.parseLong throws.
		Date date = timestamp ==null ? (new Date()) : (new Date(Long.parseLong(timestamp)));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}
	
	public static String time2SimpleStr(String timestamp) {
		Date date = timestamp ==null ? (new Date()) : (new Date(Long.parseLong(timestamp)));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}
	
	/**
	 * 将上次刷新的时间解析成对应的字符串
	 * 
	 * @param time1 上次刷新时间
	 * @param time2 当前时间
	 */
	@SuppressLint("SimpleDateFormat")
	public static String parseRefreshTime(Date time1, Date time2) {
		if (time1 == null) {
			return "刚刚";
		}
		// 比较年
		if (time1.getYear() < time2.getYear()) {
			// Only the calendar year fields are compared, so 31 December against the next 1
			// January already counts as one year.
			return time2.getYear() - time1.getYear() + "年前";
		} else if (time1.getYear() > time2.getYear()) {
			// When the first time is later at the first field that differs, an error label is
			// returned instead.
			return "日期错误";
		}
		// 比较月
		if (time1.getMonth() < time2.getMonth()) {
			return time2.getMonth() - time1.getMonth() + "月前";
		} else if (time1.getMonth() > time2.getMonth()) {
			return "日期错误";
		}
		// 比较日
		if (time1.getDate() < time2.getDate()) {
			return time2.getDate() - time1.getDate() + "天前";
		} else if (time1.getDate() > time2.getDate()) {
			return "日期错误";
		}
		// 比较时间
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		// On the same day this shows the earlier time's clock time rather than the time elapsed.
		return "今天 " + sdf.format(time1);
	}

	/**
	 * 设置刷新时间
	 * 
	 * @param context
	 * @param storageKey
	 * @param time
	 */
	@SuppressLint("SimpleDateFormat")
	public static void setRefreshTime(Context context, String storageKey, Date time) {
	    SharedPreferences sp = context.getSharedPreferences("Time",Context.MODE_PRIVATE);
	    SharedPreferences.Editor Editor = sp.edit();
	    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    Editor.putString(storageKey,format.format(time));
	    Editor.commit();
	}

	/**
	 * 获取刷新时间
	 * 
	 * @param context
	 * @param storageKey
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date getRefreshTime(Context context, String storageKey) throws ParseException {
		SharedPreferences sp = context.getSharedPreferences("Time",Context.MODE_PRIVATE);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String timeString = sp.getString(storageKey, null);
		if (timeString != null) {
			// The stored pattern keeps whole seconds, so the milliseconds of the saved Date are
			// lost.
			return format.parse(timeString);
		}
		return null;
	}
}
