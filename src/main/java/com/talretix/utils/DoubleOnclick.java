/*
 * One timestamp is shared by every caller, so a tap on any button within 500 ms of another counts
 * as fast.
 */
package com.talretix.utils;

/**
 * 防止重复点击
 */
public class DoubleOnclick {

	private static long lastClickTime;

	/**
	 * 距上次点击不足500毫秒时返回true
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		boolean fast = time - lastClickTime < 500;
		lastClickTime = time;
		return fast;
	}
}
