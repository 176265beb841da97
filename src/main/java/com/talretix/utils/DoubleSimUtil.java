/*
 * Reads the device id from the system telephony service.
 */
package com.talretix.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 双卡手机的设备号
 */
public class DoubleSimUtil {

	/**
	 * 设备号（IMEI），取自默认的卡槽
	 */
	@SuppressWarnings("deprecation")
	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Needs the phone-state permission; without it the platform throws a SecurityException.
		return tm.getDeviceId();
	}
}
