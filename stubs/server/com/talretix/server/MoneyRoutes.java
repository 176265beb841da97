/*
 * Stand-in server part: the routes of the app's money screens, and the one place that keeps each
 * member's wallet for the run: balance, pay password, hubi and its history, bound bank cards,
 * top-ups, withdrawals and payments. The balance ("money"), the pay password (MD5, "payPasswd"),
 * the hubi count ("hubi") and the bound cards ("bankCards") are fields of the member, where the
 * log-in answer reads them; other routes change a wallet through the statics balance, hubi,
 * payPasswordOk, card, pay and addHubi, under the member's lock.
 */
package com.talretix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MoneyRoutes {

	/** One member's wallet, besides the member's own fields. */
	private static final class Wallet {
		/** Set when the member has just proved who they are by binding a card (forgotten pay password). */
		boolean mayResetPayPasswd;
		final List<JSONObject> hubiRecords = new ArrayList<JSONObject>();
		/** Cards waiting for their SMS code, by card number. */
		final Map<String, JSONObject> pending = new HashMap<String, JSONObject>();
		final List<JSONObject> online = new ArrayList<JSONObject>();
		final List<JSONObject> offline = new ArrayList<JSONObject>();
	}

	private static final Map<String, Wallet> wallets = new ConcurrentHashMap<String, Wallet>();
	private static final AtomicInteger ids = new AtomicInteger(1);

	private MoneyRoutes() {
	}

	private static Wallet wallet(JSONObject member) {
		return wallets.computeIfAbsent(member.getString("id"), id -> new Wallet());
	}

	/** The member's balance in yuan. */
	public static BigDecimal balance(JSONObject member) {
		String money = member.getString("money");
		return money == null ? BigDecimal.ZERO : new BigDecimal(money);
	}

	private static void setBalance(JSONObject member, BigDecimal balance) {
		member.put("money", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
	}

	private static JSONArray cards(JSONObject member) {
		JSONArray cards = member.getJSONArray("bankCards");
		if (cards == null) {
			cards = new JSONArray();
			member.put("bankCards", cards);
		}
		return cards;
	}

	public static int hubi(JSONObject member) {
		return member.getIntValue("hubi");
	}

	/** Whether MD5 (as the app sends it) is the member's pay password; false while none is set. */
	public static boolean payPasswordOk(JSONObject member, String md5) {
		String p = member.getString("payPasswd");
		return p != null && md5 != null && p.equalsIgnoreCase(md5);
	}

	/** The member's bound card with that number, or null. */
	public static JSONObject card(JSONObject member, String bankNo) {
		synchronized (member) {
			for (Object c : cards(member)) {
				if (((JSONObject) c).getString("bankNo").equals(bankNo)) {
					return (JSONObject) c;
				}
			}
		}
		return null;
	}

	/**
	 * Pays order ORDERNO: AMOUNT from the balance (BANKNO null) or from a bound card, and HUBI from
	 * the member's hubi; recorded as an online payment. Null when paid, else why it was refused.
	 */
	public static String pay(JSONObject member, String bankNo, BigDecimal amount, int hubi, String orderNo, String desc) {
		synchronized (member) {
			if (bankNo == null && balance(member).compareTo(amount) < 0) {
				return "账户余额不足，请先充值";
			}
			if (bankNo != null && card(member, bankNo) == null) {
				return "银行卡未绑定";
			}
			if (hubi(member) < hubi) {
				return "呼币不足";
			}
			if (bankNo == null) {
				setBalance(member, balance(member).subtract(amount));
			}
			if (hubi > 0) {
				addHubi(member, -hubi, desc, orderNo);
			}
			wallet(member).online.add(0, payment("0", amount, hubi, orderNo, desc));
		}
		return null;
	}

	/** Gives (NUM > 0) or takes (NUM < 0) hubi, with a line in the member's hubi history. */
	public static void addHubi(JSONObject member, int num, String descrip, String orderNum) {
		synchronized (member) {
			member.put("hubi", hubi(member) + num);
			JSONObject r = new JSONObject(true);
			r.put("id", String.valueOf(ids.incrementAndGet()));
			r.put("userId", member.getString("id"));
			r.put("memberNo", member.getString("memberNo"));
			r.put("hubiNum", String.valueOf(Math.abs(num)));
			r.put("operateType", num >= 0 ? "0" : "1");
			r.put("descrip", descrip);
			r.put("orderNum", orderNum);
			r.put("createDate", now());
			wallet(member).hubiRecords.add(0, r);
		}
	}

	/** A payment at a store's till with the member's card: the offline history. */
	public static void storePayment(JSONObject member, BigDecimal amount, String storeMemberNo) {
		synchronized (member) {
			JSONObject p = new JSONObject(true);
			p.put("id", String.valueOf(ids.incrementAndGet()));
			p.put("orderAmountStr", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
			p.put("timeDate", now());
			p.put("storeMemberNo", storeMemberNo);
			wallet(member).offline.add(0, p);
		}
	}

	/** An online payment line: orderType 0 an order, 1 a top-up, 2 a withdrawal. */
	private static JSONObject payment(String orderType, BigDecimal amount, int hubi, String orderNo, String desc) {
		JSONObject p = new JSONObject(true);
		p.put("id", String.valueOf(ids.incrementAndGet()));
		p.put("orderNo", orderNo);
		p.put("orderRmb", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
		p.put("orderScale", String.valueOf(hubi));
		p.put("orderType", orderType);
		p.put("orderTime", now());
		p.put("orderDesc", desc);
		return p;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** A positive amount of yuan, or null. */
	private static BigDecimal amount(String s) {
		try {
			BigDecimal a = new BigDecimal(s.trim());
			return a.signum() > 0 ? a : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	static void register() {
		StubServer.route("/app/account/appGetMyMoney", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return StubServer.badParams("请先登录");
			}
			return StubServer.ok(balance(m).setScale(2, RoundingMode.HALF_UP).toPlainString());
		});
		// Sets the pay password; with oldPayPasswd it changes it. Without one, a password already set
		// is replaced only right after a card binding has proved the member (forgotten password).
		StubServer.route("/app/business/member/paypasswd", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			String p = req.get("payPasswd");
			if (m == null || p == null || p.isEmpty()) {
				return StubServer.badParams("参数错误");
			}
			Wallet w = wallet(m);
			synchronized (m) {
				String old = req.get("oldPayPasswd");
				if (old != null) {
					if (!payPasswordOk(m, old)) {
						return StubServer.badParams("原支付密码错误");
					}
				} else if (m.getString("payPasswd") != null && !w.mayResetPayPasswd) {
					return StubServer.badParams("已设置支付密码，请输入原支付密码");
				}
				m.put("payPasswd", p.toLowerCase());
				w.mayResetPayPasswd = false;
			}
			return StubServer.envelope("1000", "设置成功");
		});
		StubServer.route("/app/business/member/validatepaypasswd", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return StubServer.badParams("请先登录");
			}
			if (m.getString("payPasswd") == null) {
				return StubServer.badParams("请先设置支付密码");
			}
			return payPasswordOk(m, req.get("payPasswd")) ? StubServer.envelope("1000", "验证成功")
					: StubServer.badParams("支付密码错误");
		});
		// The member's hubi, and the share of the other members who hold fewer (percent).
		StubServer.route("/app/account/appGetMyGoal", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return StubServer.badParams("请先登录");
			}
			int mine = hubi(m);
			int others = 0;
			int fewer = 0;
			for (JSONObject x : Members.byPhone.values()) {
				if (x != m) {
					others++;
					if (hubi(x) < mine) {
						fewer++;
					}
				}
			}
			Map<String, Object> out = StubServer.ok(String.valueOf(mine));
			out.put("ranking", others == 0 ? "100"
					: new BigDecimal(fewer * 100).divide(new BigDecimal(others), 2, RoundingMode.HALF_UP).toPlainString());
			return out;
		});
		StubServer.route("/app/account/appGetMyGoalRecord", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return StubServer.badParams("请先登录");
			}
			Wallet w = wallet(m);
			synchronized (m) {
				return paged(w.hubiRecords, req);
			}
		});
		// The member's bound cards; type 1 (top-up) only the debit cards that money can come from.
		StubServer.route("/app/account/appBankCardList", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return StubServer.badParams("请先登录");
			}
			List<JSONObject> out = new ArrayList<JSONObject>();
			synchronized (m) {
				for (Object c : cards(m)) {
					if (!"1".equals(req.get("type")) || "1".equals(((JSONObject) c).getString("genre"))) {
						out.add((JSONObject) c);
					}
				}
			}
			return out.isEmpty() ? StubServer.notFound("没有绑定的银行卡") : StubServer.ok(out);
		});
		// A card to bind: checked, then an SMS code goes to the phone the bank knows for it.
		StubServer.route("/app/account/appQuickPayment", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return StubServer.badParams("请先登录");
			}
			String no = req.get("bankCardNo");
			String type = req.get("bankCardType");
			if (blank(req.get("memberName")) || blank(req.get("idNo")) || blank(no) || blank(req.get("mobile"))
					|| !("1".equals(type) || "2".equals(type))) {
				return StubServer.badParams("参数错误");
			}
			JSONObject bank = bank(req.get("bankName"));
			if (bank == null) {
				return StubServer.badParams("不支持该银行");
			}
			if ("2".equals(type) && (!bank.getBooleanValue("credit") || !req.get("cvv2").matches("\\d{3}")
					|| !req.get("validDate").matches("(0[1-9]|1[0-2])\\d\\d"))) {
				return StubServer.badParams("信用卡信息有误");
			}
			JSONObject c = new JSONObject(true);
			c.put("userId", m.getString("id"));
			c.put("bankNo", no);
			c.put("bankOpenName", bank.getString("name"));
			c.put("bankOpenUsername", req.get("memberName"));
			c.put("city", "");
			c.put("validDate", req.get("validDate"));
			c.put("cvv2", req.get("cvv2"));
			c.put("genre", type);
			c.put("idNo", req.get("idNo"));
			c.put("mobile", req.get("mobile"));
			Wallet w = wallet(m);
			synchronized (m) {
				w.pending.put(no, c);
			}
			Sms.send(req.get("mobile"));
			return StubServer.envelope("1000", "验证码已发送");
		});
		// The SMS code binds the card (again, for a card already bound) and proves the member.
		StubServer.route("/app/account/appBCBindAtication", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return StubServer.badParams("请先登录");
			}
			Wallet w = wallet(m);
			synchronized (m) {
				JSONObject c = w.pending.get(req.get("bankCardNo"));
				if (c == null) {
					return StubServer.notFound("请重新提交银行卡信息");
				}
				if (!Sms.check(c.getString("mobile"), req.get("validCode"))) {
					return StubServer.badParams("验证码错误");
				}
				w.pending.remove(c.getString("bankNo"));
				JSONObject old = card(m, c.getString("bankNo"));
				c.put("id", old != null ? old.getString("id") : String.valueOf(ids.incrementAndGet()));
				c.put("city", old != null ? old.getString("city") : "");
				cards(m).remove(old);
				cards(m).add(c);
				w.mayResetPayPasswd = true;
				m.put("memberName", c.getString("bankOpenUsername"));
				m.put("idCard", c.remove("idNo"));
				c.remove("mobile");
			}
			return StubServer.envelope("1000", "验证成功");
		});
		// Top-up: the amount comes from a bound debit card into the balance.
		StubServer.route("/app/business/preparcard/addCash", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			BigDecimal a = req.get("amount") == null ? null : amount(req.get("amount"));
			if (m == null || a == null) {
				return StubServer.badParams("参数错误");
			}
			if (!payPasswordOk(m, req.get("payPasswd"))) {
				return StubServer.badParams("支付密码错误");
			}
			JSONObject c = card(m, req.get("bankCardNo"));
			if (c == null || !c.getString("id").equals(req.get("bankCardId"))) {
				return StubServer.notFound("银行卡未绑定");
			}
			Wallet w = wallet(m);
			synchronized (m) {
				setBalance(m, balance(m).add(a));
				w.online.add(0, payment("1", a, 0, "CZ" + ids.incrementAndGet(), "充值"));
			}
			return StubServer.envelope("1000", "充值成功");
		});
		// Withdrawal to a bound card; more than the balance is refused. The card keeps its bank city
		// and branch from the first withdrawal.
		StubServer.route("/app/account/appUserWithdrawal", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			BigDecimal a = req.get("withdrawAmount") == null ? null : amount(req.get("withdrawAmount"));
			if (m == null || a == null || blank(req.get("areaCode")) || blank(req.get("cityCode"))
					|| blank(req.get("bankName"))) {
				return StubServer.badParams("参数错误");
			}
			if (!payPasswordOk(m, req.get("payKey"))) {
				return StubServer.badParams("支付密码错误");
			}
			JSONObject c = card(m, req.get("bankAccountNo"));
			if (c == null) {
				return StubServer.notFound("银行卡未绑定");
			}
			Wallet w = wallet(m);
			synchronized (m) {
				if (balance(m).compareTo(a) < 0) {
					return StubServer.badParams("账户余额不足");
				}
				setBalance(m, balance(m).subtract(a));
				w.online.add(0, payment("2", a, 0, "TX" + ids.incrementAndGet(), "提现"));
				if (blank(c.getString("city"))) {
					c.put("city", req.get("areaCode") + "-" + req.get("cityCode"));
					c.put("bankOpenName", req.get("bankName"));
				}
			}
			return StubServer.envelope("1000", "提现成功");
		});
		// Type 0 the online payments, 1 the offline ones, newest first.
		StubServer.route("/app/account/appUsersPayment", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return StubServer.badParams("请先登录");
			}
			Wallet w = wallet(m);
			synchronized (m) {
				Map<String, Object> out = paged("1".equals(req.get("type")) ? w.offline : w.online, req);
				out.put("total", String.valueOf(out.get("total")));
				return out;
			}
		});
		// The bank's branches in a city (bankOpenName: the bank's name or its start).
		StubServer.route("/app/bank/getbankbycity", req -> {
			String bank = req.get("bankOpenName");
			List<String> out = new ArrayList<String>();
			for (Object o : Data.object("banks").getJSONArray("branches")) {
				JSONObject b = (JSONObject) o;
				if (b.getString("province").equals(req.get("province")) && b.getString("city").equals(req.get("city"))
						&& (blank(bank) || b.getString("bank").startsWith(bank))) {
					out.add(b.getString("name"));
				}
			}
			return out.isEmpty() ? StubServer.notFound("该城市没有该银行的网点") : StubServer.ok(out);
		});
		// The banks whose cards can be bound: type 1 credit cards, 2 debit cards.
		StubServer.route("/app/bank/getbankname", req -> {
			List<String> out = new ArrayList<String>();
			for (Object o : Data.object("banks").getJSONArray("banks")) {
				JSONObject b = (JSONObject) o;
				if (!"1".equals(req.get("type")) || b.getBooleanValue("credit")) {
					out.add(b.getString("name"));
				}
			}
			return StubServer.ok(out);
		});
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static JSONObject bank(String name) {
		for (Object o : Data.object("banks").getJSONArray("banks")) {
			if (((JSONObject) o).getString("name").equals(name)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/** The page asked for (page, rows), with total. */
	private static Map<String, Object> paged(List<JSONObject> all, StubServer.Req req) {
		Map<String, Object> out = StubServer.ok(Data.page(all, req.getInt("page", 1), req.getInt("rows", 10)));
		out.put("total", all.size());
		return out;
	}
}
