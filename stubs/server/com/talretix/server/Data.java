/* Stand-in server part: the catalogue data files in stubs/server/data, one JSON file a collection. */
package com.talretix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Data {

	private static final Map<String, Object> cache = new ConcurrentHashMap<String, Object>();

	private Data() {
	}

	/** stubs/server/data/NAME.json, parsed once. */
	public static Object load(String name) {
		return cache.computeIfAbsent(name, n -> {
			try {
				File f = new File(System.getProperty("user.dir"), "stubs/server/data/" + n + ".json");
				return JSON.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
			} catch (Exception e) {
				throw new IllegalStateException("data file " + n, e);
			}
		});
	}

	public static JSONObject object(String name) {
		return (JSONObject) load(name);
	}

	public static JSONArray array(String name) {
		return (JSONArray) load(name);
	}

	/** Page PAGE (from 1) of ROWS items. */
	public static <T> List<T> page(List<T> all, int page, int rows) {
		int from = Math.max(0, (page - 1) * rows);
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + rows)));
	}
}
