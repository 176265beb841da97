/* Stand-in server part: an SMS code is "sent" by printing it on the console; the user types it back. */
package com.talretix.server;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class Sms {

	private static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private static final Random random = new Random();

	private Sms() {
	}

	public static String send(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("[stand-in server] SMS to " + phone + ": " + code);
		return code;
	}

	/** The last code sent to PHONE, as its owner reads it off the console. */
	public static String last(String phone) {
		return codes.get(phone);
	}

	public static boolean check(String phone, String code) {
		return code != null && code.equals(codes.get(phone));
	}

	/** A code for PHONE and one ACTION (register, change phone, reset password...): each its own. */
	public static String send(String phone, String action) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone + "#" + action, code);
		System.out.println("[stand-in server] SMS to " + phone + " (action " + action + "): " + code);
		return code;
	}

	public static String last(String phone, String action) {
		return codes.get(phone + "#" + action);
	}

	/** True once: a checked code is used up. */
	public static boolean check(String phone, String action, String code) {
		return code != null && codes.remove(phone + "#" + action, code);
	}
}
