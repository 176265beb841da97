/*
 * Looks up keys in property files from the app's assets, parsing each file once and caching it in
 * a static map by file name. getInstance must run first, since it stores the context used to open
 * assets; later calls ignore the context they pass.
 */
package com.talretix.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class PropertiesHelper {
	private static Context sContext = null;
	private static PropertiesHelper sInstance = null;
	private static Map<String, Properties> sdata = new LinkedHashMap<String, Properties>();

	private PropertiesHelper() {
	}

	public static PropertiesHelper getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PropertiesHelper();
			sContext = context;
		}
		return sInstance;
	}

	public String getProperty(String fileName, String key, String defaultValue) {
		String value;
		if (sdata.containsKey(fileName)) {
			value = sdata.get(fileName).getProperty(key, defaultValue);
		} else {
			Properties properties = new Properties();
			InputStream in = null;
			try {
				in = sContext.getAssets().open(fileName);
				properties.load(in);
			} catch (IOException e) {
				Log.e("load property error", fileName, e);
				// A file that fails to open or parse is not cached, so the next call for it reads
				// the asset again.
				return defaultValue;
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException ignored) {
					}
				}
			}
			sdata.put(fileName, properties);
			value = properties.getProperty(key, defaultValue);
		}
		return value;
	}
}
