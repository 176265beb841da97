/* Stand-in server part: the routes of the app's shell screens: the version check and the update download. */
package com.talretix.server;

import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class ShellRoutes {

	/** Size of the update file served for each version. */
	static final int APK_SIZE = 150000;

	private ShellRoutes() {
	}

	static void register() {
		// The latest version of the platform (0 = Android) named in the request.
		StubServer.route("/app/system/sysVersion/queryVersion", req -> {
			String platForm = req.get("platForm");
			if (platForm == null || platForm.isEmpty()) {
				return StubServer.badParams("platForm为空");
			}
			JSONObject v = version(platForm);
			if (v == null) {
				return StubServer.notFound("没有该平台的版本");
			}
			Map<String, Object> datas = new LinkedHashMap<String, Object>();
			for (String k : new String[] { "versionNum", "minpermVersionNum", "versionCode", "url" }) {
				datas.put(k, v.get(k));
			}
			return StubServer.ok(datas);
		});
		// The update file each version's url names.
		for (Object o : Data.array("version")) {
			final JSONObject v = (JSONObject) o;
			StubServer.route(URI.create(v.getString("url")).getPath(), req -> apk(v));
		}
	}

	static JSONObject version(String platForm) {
		for (Object o : Data.array("version")) {
			JSONObject v = (JSONObject) o;
			if (platForm.equals(v.getString("platForm"))) {
				return v;
			}
		}
		return null;
	}

	/** APK_SIZE bytes that tell the version they were served for. */
	static byte[] apk(JSONObject v) {
		byte[] line = ("northwind update " + v.getString("versionCode") + "\n").getBytes(StandardCharsets.UTF_8);
		byte[] out = new byte[APK_SIZE];
		for (int i = 0; i < out.length; i++) {
			out[i] = line[i % line.length];
		}
		return out;
	}
}
