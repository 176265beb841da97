/*
 * Formats a millisecond time as date and time text in the device's default time zone.
 */
package com.talretix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 高德地图工具
 */
public class AMapUtil {

	/**
	 * 定位时间(毫秒)转为文字
	 */
	public static String convertToTime(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}
}
