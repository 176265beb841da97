/*
 * Network helpers that read connectivity, Wi-Fi and mobile state from ConnectivityManager, prepare
 * HttpURLConnection requests as POST with selected headers, and open the system settings screen.
 * isNetWorking stores the detected network type in a static field that getNetworkType returns, so
 * that value reflects only the last isNetWorking call and is empty before any call.
 */
package com.talretix.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 网络状态判断
 * 
 */
public class NetworkUtil {
	//网络类型
	private static String mNetworkType = "";

	/**
	 * Returns a new empty map on each call, so passing it to setRequestHead sets only the fixed
	 * request properties.
	 */
	public static HashMap<String, String> getHeader(Context context){
		
		HashMap<String, String> params = new HashMap<String, String>();
		
		return params;
	}
	
	/**
	 * 设置请求头
	 * @param connection
	 * @param map
	 * @throws ProtocolException
	 */
	public static void setRequestHead(HttpURLConnection connection, Map<String, String> map) throws ProtocolException{
		// Must run before the connection is opened, since these setters cannot change a connection
		// that is already connected.
		connection.setDoOutput(true);               // 使用 URL 连接进行输出
		connection.setDoInput(true);                // 使用 URL 连接进行输入
		connection.setUseCaches(false);             // 忽略缓存
		// Only the connect timeout is set, to 15000 ms; the read timeout keeps its default.
		connection.setConnectTimeout(15*1000);       //设置等待时间
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml");
		
		// Only these eight keys are copied as headers, each under its own name; other keys are
		// ignored, and a null or empty map skips the step.
		if (map != null && map.size() > 0) {
			if (map.containsKey("imei")) {
				connection.setRequestProperty("imei", map.get("imei"));
			}
			if (map.containsKey("model")) {
				connection.setRequestProperty("model", map.get("model"));
			}
			if (map.containsKey("net")) {
				connection.setRequestProperty("net", map.get("net"));
			}
			if (map.containsKey("api")) {
				connection.setRequestProperty("api", map.get("api"));
			}
			if (map.containsKey("type")) {
				connection.setRequestProperty("type", map.get("type"));
			}
			if (map.containsKey("vcode")) {
				connection.setRequestProperty("vcode", map.get("vcode"));
			}
			if (map.containsKey("channel")) {
				connection.setRequestProperty("channel", map.get("channel"));
			}
			if (map.containsKey("verify")) {
				connection.setRequestProperty("verify", map.get("verify"));
			}
		}
	}
	
	/**
	 * 打开网络设置界面
	 */
	public static void startNetSetting(Context context) {
		Intent intent = null;
		// 先判断当前系统版本
		if (android.os.Build.VERSION.SDK_INT > 10) { // 3.0以上
			intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
		} else {
			intent = new Intent();
			ComponentName component = new ComponentName(
					"com.android.settings",
					"com.android.settings.WirelessSettings");
			intent.setComponent(component);
			intent.setAction("android.intent.action.VIEW"); 
		}
		// No FLAG_ACTIVITY_NEW_TASK is added, so the context is expected to be an Activity.
		context.startActivity(intent);
	}
	
	/**
	 * 获取最近一次检测到的网络类型：wifi 或 APN 名称（如 cmnet、cmwap），未知时返回空串
	 */
	public static String getNetworkType() {
		if (mNetworkType==null) {
			mNetworkType = "";
		}
		return mNetworkType;
	}
	
	/**
	 * 检测网络是否连接
	 * @param context
	 * @return
	 */
	public static boolean isNetWorking(Context context){
		// A null context returns false without updating the stored network type.
		if(context == null) return false;
		
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// The network counts as up when an active network exists and is available. Wi-Fi stores
		// "wifi"; any other type stores its extra info lowercased, which is typically the APN name
		// for mobile data (e.g. "CMNET" becomes "cmnet"), or "" when there is none.
		if (activeNetInfo != null && activeNetInfo.isAvailable()) {
			//网络类型
			if(activeNetInfo.getTypeName().equals("WIFI")){
				mNetworkType = activeNetInfo.getTypeName().toLowerCase(Locale.ENGLISH);
			}else if(activeNetInfo.getExtraInfo() == null){
				mNetworkType = "";
			}else{
				mNetworkType = activeNetInfo.getExtraInfo().toLowerCase(Locale.ENGLISH);
			}
			return true;
		}
		else {
			mNetworkType = "";
			return false;
		}
	}
	
	/**
	 * 检测当前网络是否是wifi网络
	 * @param context
	 * @return
	 */
	public static boolean isWifiNetwork(Context context) {
		if(context == null) return false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.isAvailable()) {
			// Matches the type name "WIFI" exactly, the same test isNetWorking uses.
			if (activeNetInfo.getTypeName().equals("WIFI")) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 检测当前网络是否是2g/3g网络
	 * @param context
	 * @return
	 */
	public static boolean isNet2G3G(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Only the CDMA, EDGE and GPRS subtypes return true; any other mobile subtype, a
				// non-mobile network or no active network yields false.
				if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA //2g
						|| networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE //2g
						|| networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS) { //2.5g
					return true;
				}
			}
		}
		return false;
	}
}
