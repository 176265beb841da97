/* Stand-in server part: the members, their passwords (the MD5 the app sends) and log-in tokens, kept in memory for the run. */
package com.talretix.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Members {

	public static final Map<String, JSONObject> byPhone = new ConcurrentHashMap<String, JSONObject>();
	private static final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	private static final AtomicInteger ids = new AtomicInteger(1000);

	private Members() {
	}

	/** A new member; null when the phone is taken. */
	public static JSONObject add(String phone, String passwdMd5) {
		JSONObject m = new JSONObject(true);
		m.put("id", String.valueOf(ids.incrementAndGet()));
		m.put("memberNo", "M" + m.getString("id"));
		m.put("telNo", phone);
		m.put("passwd", passwdMd5);
		m.put("nickName", phone);
		return byPhone.putIfAbsent(phone, m) == null ? m : null;
	}

	/** A fresh token for PHONE (a member number works too), or null when the password is wrong. */
	public static String login(String phoneOrNo, String passwdMd5) {
		JSONObject m = find(phoneOrNo);
		if (m == null || passwdMd5 == null || !passwdMd5.equalsIgnoreCase(m.getString("passwd"))) {
			return null;
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, m.getString("telNo"));
		return token;
	}

	public static JSONObject find(String phoneOrNo) {
		JSONObject m = byPhone.get(phoneOrNo);
		if (m == null) {
			for (JSONObject x : byPhone.values()) {
				if (x.getString("memberNo").equals(phoneOrNo)) {
					return x;
				}
			}
		}
		return m;
	}

	public static JSONObject byToken(String token) {
		String phone = token == null ? null : tokens.get(token);
		return phone == null ? null : byPhone.get(phone);
	}

	public static void logout(String token) {
		tokens.remove(token);
	}

	/** Moves the member on OLDPHONE to NEWPHONE, its tokens with it; false when NEWPHONE is taken. */
	public static synchronized boolean changePhone(String oldPhone, String newPhone) {
		JSONObject m = byPhone.get(oldPhone);
		if (m == null || byPhone.putIfAbsent(newPhone, m) != null) {
			return false;
		}
		byPhone.remove(oldPhone);
		m.put("telNo", newPhone);
		tokens.replaceAll((t, p) -> p.equals(oldPhone) ? newPhone : p);
		return true;
	}
}
