// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (a sharing and sign-in service that no
// registry serves): keeps its settings and hands out one Platform a name, whose shares are kept
// in memory and answered at once.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

	static Context context;
	static boolean enableStatistics;
	static int connTimeout;
	static int readTimeout;

	private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

	public static void initSDK(Context context, boolean enableStatistics) {
		ShareSDK.context = context;
		ShareSDK.enableStatistics = enableStatistics;
	}

	public static void setConnTimeout(int timeout) {
		connTimeout = timeout;
	}

	public static void setReadTimeout(int timeout) {
		readTimeout = timeout;
	}

	public static Platform getPlatform(Context context, String name) {
		return getPlatform(name);
	}

	public static synchronized Platform getPlatform(String name) {
		Platform platform = platforms.get(name);
		if (platform == null) {
			platform = new Platform(name);
			platforms.put(name, platform);
		}
		return platform;
	}
}
