package com.talretix.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 缓存管理: the last answers of the screens, kept as text files in the app's cache folder, one
 * file a key, so that a screen can show them before (or without) the network.
 */
public class CacheManage {

	private static final String TAG = "CacheManage";

	private static CacheManage manage;

	private final File dir;

	private CacheManage(Context context) {
		dir = context.getCacheDir();
	}

	public static CacheManage getManage(Context context) {
		if (manage == null) {
			manage = new CacheManage(context);
		}
		return manage;
	}

	/** The text saved under key, or null. */
	public String loadCache(String key) {
		File file = new File(dir, key);
		if (!file.exists()) {
			return null;
		}
		try {
			InputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int off = 0;
			int n;
			while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
				off += n;
			}
			in.close();
			return new String(data, 0, off, "UTF-8");
		} catch (IOException e) {
			LogUtils.e(TAG, "loadCache " + key + ": " + e);
			return null;
		}
	}

	public void saveCache(String key, String value) {
		if (value == null) {
			return;
		}
		try {
			dir.mkdirs();
			OutputStream out = new FileOutputStream(new File(dir, key));
			try {
				out.write(value.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			LogUtils.e(TAG, "saveCache " + key + ": " + e);
		}
	}

	public JSONObject getJsonCache(String key) {
		String text = loadCache(key);
		return text == null ? null : (JSONObject) JSON.parse(text);
	}

	public void saveJsonCache(String key, JSONObject json) {
		if (json != null) {
			saveCache(key, json.toJSONString());
		}
	}
}
