/*
 * Stand-in server part: the routes of the app's card screens, and each member's prepaid card for the
 * run: applied for (under review), issued by the back office (its initial password goes out by SMS),
 * activated with that password, then its card password changed or reset with the pay password.
 */
package com.talretix.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class CardRoutes {

	/** How long the back office takes to review an application. */
	static final long REVIEW_MS = 60000;

	/** Each member's card, by member id: status "review", or a card with cardStatus 0 (issued) or 1 (active). */
	private static final Map<String, JSONObject> cards = new ConcurrentHashMap<String, JSONObject>();
	private static final AtomicLong numbers = new AtomicLong(6200000000000000L);

	private CardRoutes() {
	}

	/** The back office issues the card the member applied for: a number, and an initial password by SMS. */
	public static void issue(JSONObject member) {
		JSONObject c = cards.get(member.getString("id"));
		if (c != null && "review".equals(c.getString("status"))) {
			c.put("status", "issued");
			c.put("prepaidCardNo", String.valueOf(numbers.incrementAndGet()));
			c.put("cardStatus", "0");
			c.put("cardPwd", Sms.send(member.getString("telNo")));
		}
	}

	/** The member's card, once the review time has passed issued; null before any application. */
	private static JSONObject card(JSONObject member) {
		JSONObject c = cards.get(member.getString("id"));
		if (c != null && "review".equals(c.getString("status"))
				&& System.currentTimeMillis() - c.getLongValue("appliedAt") > REVIEW_MS) {
			issue(member);
		}
		return c;
	}

	/** The member's card with that number, or null. */
	private static JSONObject card(JSONObject member, String cardNo) {
		JSONObject c = card(member);
		return c != null && c.getString("prepaidCardNo") != null && c.getString("prepaidCardNo").equals(cardNo) ? c : null;
	}

	static void register() {
		// No card: 1000 without datas; under review: 1001; issued or active: the card.
		StubServer.route("/app/business/preparcard/gotpreparcard", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return StubServer.envelope("1003", "请先登录");
			}
			JSONObject c = card(m);
			if (c == null) {
				return StubServer.ok(null);
			}
			if ("review".equals(c.getString("status"))) {
				return StubServer.badParams("申请正在审核");
			}
			JSONObject out = new JSONObject(true);
			out.put("prepaidCardNo", c.getString("prepaidCardNo"));
			out.put("cardStatus", c.getString("cardStatus"));
			return StubServer.ok(out);
		});
		StubServer.route("/app/business/applycard/apply", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			String name = req.get("name");
			String addr = req.get("addr");
			if (m == null || name == null || name.trim().isEmpty() || addr == null || addr.trim().isEmpty()) {
				return StubServer.badParams("请填写姓名和地址");
			}
			JSONObject c = new JSONObject(true);
			c.put("status", "review");
			c.put("appliedAt", System.currentTimeMillis());
			c.put("name", name.trim());
			c.put("addr", addr.trim());
			c.put("applySource", req.get("applySource"));
			c.put("applyWithRegister", req.get("applyWithRegister"));
			if (cards.putIfAbsent(m.getString("id"), c) != null) {
				return StubServer.badParams("您已经申请过会员卡");
			}
			JSONObject out = new JSONObject(true);
			out.put("tel", m.getString("telNo"));
			out.put("name", c.getString("name"));
			out.put("addr", c.getString("addr"));
			return StubServer.ok(out);
		});
		// Activation with the initial password, which then stays the card password.
		StubServer.route("/app/business/preparcard/active", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			JSONObject c = m == null ? null : card(m, req.get("prepaidCardNo"));
			if (c == null) {
				return StubServer.notFound("没有该卡");
			}
			if ("1".equals(c.getString("cardStatus"))) {
				return StubServer.badParams("该卡已激活");
			}
			if (!c.getString("cardPwd").equals(req.get("verifyCode"))) {
				return StubServer.badParams("初始密码错误");
			}
			c.put("cardStatus", "1");
			return StubServer.envelope("1000", "激活成功");
		});
		StubServer.route("/app/business/preparcard/cardpwdm", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			JSONObject c = m == null ? null : card(m, req.get("cardNo"));
			String p = req.get("cardPwd");
			if (c == null || !"1".equals(c.getString("cardStatus"))) {
				return StubServer.notFound("没有已激活的卡");
			}
			if (!c.getString("cardPwd").equals(req.get("oldCardPwd"))) {
				return StubServer.badParams("原卡密码错误");
			}
			if (p == null || p.trim().isEmpty()) {
				return StubServer.badParams("请填写新卡密码");
			}
			c.put("cardPwd", p);
			return StubServer.envelope("1000", "修改成功");
		});
		// A forgotten card password, reset with the member's pay password.
		StubServer.route("/app/business/preparcard/resetcardpwd", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			JSONObject c = m == null ? null : card(m, req.get("cardNo"));
			String p = req.get("cardPwd");
			if (c == null || !"1".equals(c.getString("cardStatus"))) {
				return StubServer.notFound("没有已激活的卡");
			}
			if (!MoneyRoutes.payPasswordOk(m, req.get("payPasswd"))) {
				return StubServer.badParams("支付密码错误");
			}
			if (p == null || p.trim().isEmpty()) {
				return StubServer.badParams("请填写新卡密码");
			}
			c.put("cardPwd", p);
			return StubServer.envelope("1000", "卡密码已重置");
		});
	}
}
