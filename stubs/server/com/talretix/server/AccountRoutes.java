/*
 * Stand-in server part: the routes of the app's account screens. Members register with an SMS
 * code, log in with the MD5 of their password (the token they get is the user's id in the app),
 * reset or change the password, change the phone and the nickname, log out; their messages and
 * the feedback are kept in memory for the run.
 */
package com.talretix.server;

import static com.talretix.server.StubServer.badParams;
import static com.talretix.server.StubServer.notFound;
import static com.talretix.server.StubServer.ok;
import static com.talretix.server.StubServer.route;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountRoutes {

	/** The hubi a new member gets (member/coin tells the log-in screen). */
	public static final int NEW_MEMBER_COIN = 50;
	/** SMS actions, as the app's actionType: register, change phone, reset password, pay password. */
	static final String SMS_REGISTER = "0", SMS_PHONE = "1", SMS_PASSWORD = "2", SMS_PAY = "3";

	/** Every opinion sent, oldest first. */
	public static final List<JSONObject> feedbacks = new CopyOnWriteArrayList<JSONObject>();
	/** Each member's messages (by member id), newest first. */
	public static final Map<String, List<JSONObject>> messages = new ConcurrentHashMap<String, List<JSONObject>>();

	private static final Random random = new Random();

	private AccountRoutes() {
	}

	static void register() {
		route("/app/business/member/login", req -> {
			String token = Members.login(req.get("memberNoOrTelNo"), req.get("passwd"));
			if (token == null) {
				return badParams("用户名或密码错误");
			}
			return ok(user(Members.byToken(token), token));
		});
		route("/app/business/member/shortmsgcode", AccountRoutes::smsCode);
		route("/app/business/member/register", AccountRoutes::register);
		route("/app/business/member/forgotpwd", req -> {
			String tel = req.get("telNumber");
			JSONObject m = Members.find(tel);
			if (m == null || !tel.equals(m.getString("telNo"))) {
				return badParams("该手机号码未注册");
			}
			if (isEmpty(req.get("loginPasswd"))) {
				return badParams("请输入新的密码");
			}
			if (!Sms.check(tel, SMS_PASSWORD, req.get("shortmsgcode"))) {
				return badParams("验证码错误");
			}
			m.put("passwd", req.get("loginPasswd"));
			message(m, "密码重置", "您的登录密码已通过短信验证码重置。");
			return ok(null);
		});
		route("/app/business/member/modifyinfo", AccountRoutes::modifyInfo);
		route("/app/business/member/logout", req -> {
			Members.logout(req.get("token"));
			return ok(null);
		});
		route("/app/business/member/coin", req -> {
			JSONObject coin = new JSONObject(true);
			coin.put("coin", String.valueOf(NEW_MEMBER_COIN));
			return ok(coin);
		});
		route("/app/business/message/appFindMyMessageList", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			List<JSONObject> page = Data.page(messagesOf(m), req.getInt("page", 1), req.getInt("rows", 8));
			return page.isEmpty() ? notFound("暂无更多消息") : ok(page);
		});
		route("/app/business/feedback/save", req -> {
			if (isEmpty(req.get("content"))) {
				return badParams("请输入反馈内容");
			}
			JSONObject m = Members.byToken(req.get("token"));
			JSONObject f = new JSONObject(true);
			f.put("memberId", m == null ? "" : m.getString("id"));
			f.put("content", req.get("content"));
			f.put("linkTel", req.get("linkTel"));
			f.put("nickname", req.get("nickname"));
			f.put("time", now());
			feedbacks.add(f);
			return ok(null);
		});
	}

	/** A code for tel and the action: a new member's phone, the member's own phone, a member's phone. */
	private static Object smsCode(StubServer.Req req) {
		String tel = req.get("tel");
		String action = req.get("actionType");
		if (isEmpty(tel) || !tel.matches("^1\\d{10}$")) {
			return badParams("手机号码格式不正确");
		}
		JSONObject m = Members.byPhone.get(tel);
		if (SMS_REGISTER.equals(action)) {
			if (m != null) {
				return badParams("该手机号码已注册");
			}
		} else if (SMS_PHONE.equals(action) || SMS_PAY.equals(action)) {
			if (m == null || m != Members.byToken(req.get("token"))) {
				return badParams("请先登录");
			}
		} else if (SMS_PASSWORD.equals(action)) {
			if (m == null) {
				return badParams("该手机号码未注册");
			}
		} else {
			return badParams("actionType");
		}
		Map<String, Object> out = ok(null);
		out.put("shortmsgcode", Sms.send(tel, action));
		return out;
	}

	private static Object register(StubServer.Req req) {
		String tel = req.get("telNumber");
		String passwd = req.get("loginPasswd");
		String recommendNo = req.get("recommendNo");
		if (isEmpty(tel) || isEmpty(passwd)) {
			return badParams("请输入手机号码和密码");
		}
		if (Members.byPhone.containsKey(tel)) {
			return badParams("该手机号码已注册");
		}
		JSONObject recommender = null;
		if (!isEmpty(recommendNo)) {
			recommender = byInviteCode(recommendNo);
			if (recommender == null) {
				return badParams("邀请码不存在");
			}
		}
		if (!Sms.check(tel, SMS_REGISTER, req.get("mvcode"))) {
			return badParams("验证码错误");
		}
		JSONObject m = Members.add(tel, passwd);
		if (m == null) {
			return badParams("该手机号码已注册");
		}
		m.put("inviteCode", newInviteCode());
		MoneyRoutes.addHubi(m, NEW_MEMBER_COIN, "新用户注册赠送", "");
		if (recommender != null) {
			m.put("recommendNo", recommendNo);
			message(recommender, "邀请成功", "您邀请的好友" + tel + "已注册成功。");
		}
		message(m, "注册成功", "欢迎加入，新用户注册赠送" + NEW_MEMBER_COIN + "呼币已到账。");
		String token = Members.login(tel, passwd);
		return ok(user(m, token));
	}

	/** The three changes of member/modifyinfo: the nickname, the password, the phone. */
	private static Object modifyInfo(StubServer.Req req) {
		JSONObject m = Members.byToken(req.get("token"));
		if (m == null) {
			return badParams("请先登录");
		}
		if (req.get("memberNickname") != null) {
			if (isEmpty(req.get("memberNickname").trim())) {
				return badParams("请输入昵称");
			}
			m.put("nickName", req.get("memberNickname"));
			return ok(null);
		}
		if (req.get("oldLoginPasswd") != null) {
			if (!req.get("oldLoginPasswd").equalsIgnoreCase(m.getString("passwd"))) {
				return badParams("旧密码错误");
			}
			if (isEmpty(req.get("loginPasswd"))) {
				return badParams("请输入新密码");
			}
			m.put("passwd", req.get("loginPasswd"));
			m.put("needSettingPwd", 0);
			message(m, "密码修改", "您的登录密码已修改。");
			return ok(null);
		}
		String tel = req.get("telNumber");
		if (tel != null) {
			String old = m.getString("telNo");
			if (!tel.matches("^1\\d{10}$")) {
				return badParams("新手机号码格式错误");
			}
			if (req.get("loginPasswd") == null || !req.get("loginPasswd").equalsIgnoreCase(m.getString("passwd"))) {
				return badParams("登录密码错误");
			}
			if (Members.byPhone.containsKey(tel)) {
				return badParams("该手机号码已注册");
			}
			if (!Sms.check(old, SMS_PHONE, req.get("mvcode"))) {
				return badParams("验证码错误");
			}
			if (!Members.changePhone(old, tel)) {
				return badParams("该手机号码已注册");
			}
			message(m, "手机号码修改", "您的手机号码已由" + old + "改为" + tel + "。");
			return ok(null);
		}
		return badParams("没有要修改的信息");
	}

	/** The member as the app's User reads it; its id is the log-in token. */
	static JSONObject user(JSONObject m, String token) {
		JSONObject u = new JSONObject(true);
		u.put("id", token);
		u.put("memberNo", m.getString("memberNo"));
		u.put("memberNickname", m.getString("nickName"));
		u.put("telNumber", m.getString("telNo"));
		u.put("inviteCode", m.getString("inviteCode"));
		u.put("memberName", m.getString("memberName"));
		u.put("idCard", m.getString("idCard"));
		u.put("sex", m.getString("sex"));
		u.put("email", m.getString("email"));
		u.put("checkedStatus", m.getString("checkedStatus"));
		u.put("pic", m.getString("pic"));
		u.put("defaultAddr", m.containsKey("defaultAddr") ? m.getString("defaultAddr") : "");
		u.put("isLogin", "1");
		u.put("isHavaPayPasswd", isEmpty(m.getString("payPasswd")) ? "0" : "1");
		u.put("needSettingPwd", m.getIntValue("needSettingPwd"));
		return u;
	}

	/** Leaves a message for the member M (newest first); any area may call it. */
	public static void message(JSONObject m, String title, String text) {
		JSONObject msg = new JSONObject(true);
		List<JSONObject> list = messagesOf(m);
		msg.put("id", m.getString("id") + "-" + (list.size() + 1));
		msg.put("title", title);
		msg.put("messageText", text);
		msg.put("time", now());
		list.add(0, msg);
	}

	static List<JSONObject> messagesOf(JSONObject m) {
		return messages.computeIfAbsent(m.getString("id"), k -> Collections.synchronizedList(new ArrayList<JSONObject>()));
	}

	private static JSONObject byInviteCode(String code) {
		for (JSONObject m : Members.byPhone.values()) {
			if (code.equals(m.getString("inviteCode"))) {
				return m;
			}
		}
		return null;
	}

	/** "m" and six letters or digits, the form the registration screen checks. */
	private static String newInviteCode() {
		String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
		while (true) {
			StringBuilder sb = new StringBuilder("m");
			for (int i = 0; i < 6; i++) {
				sb.append(chars.charAt(random.nextInt(chars.length())));
			}
			if (byInviteCode(sb.toString()) == null) {
				return sb.toString();
			}
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
