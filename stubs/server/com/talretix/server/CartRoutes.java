/*
 * Stand-in server part: the routes of the app's cart, order and payment screens, on the member's
 * record in memory for the run: its "cart", and the "orders" and "addresses" that OrderRoutes and
 * AddressRoutes read; the balance, hubi, pay password and bound cards are MoneyRoutes'. Payment parameters may come
 * RSA-encrypted with the public key of the app's RSAUtils: the server holds its private half and
 * decrypts them.
 */
package com.talretix.server;

import static com.talretix.server.StubServer.badParams;
import static com.talretix.server.StubServer.envelope;
import static com.talretix.server.StubServer.notFound;
import static com.talretix.server.StubServer.ok;
import static com.talretix.server.StubServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.server.StubServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

public final class CartRoutes {

	private static final AtomicInteger orderSerial = new AtomicInteger(8000);

	private CartRoutes() {
	}

	static void register() {
		route("/app/business/shoppingCar/insertShoppingCar", CartRoutes::insert);
		route("/app/business/shoppingCar/query", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			return m == null ? badParams("请先登录") : ok(cart(m));
		});
		route("/app/business/shoppingCar/autoUpdateGoodsNum", CartRoutes::updateNums);
		route("/app/business/shoppingCar/deleteByCondition", CartRoutes::delete);
		route("/app/business/shoppingCar/submitOrder", CartRoutes::submitOrder);
		route("/app/account/appThePurseToPay", CartRoutes::pay);
		route("/app/account/appTheCouponPurseToPay", CartRoutes::pay);
	}

	/** The member's cart: one row a goods, {id (the goods id), goodsNo, goodsName, ..., goodsNum}. */
	public static JSONArray cart(JSONObject member) {
		synchronized (member) {
			JSONArray cart = member.getJSONArray("cart");
			if (cart == null) {
				cart = new JSONArray();
				member.put("cart", cart);
			}
			return cart;
		}
	}

	static JSONObject row(JSONArray cart, String goodsId) {
		for (Object o : cart) {
			if (((JSONObject) o).getString("id").equals(goodsId)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/** token, goodsId: one more of the goods in the member's cart. */
	private static Object insert(Req req) {
		JSONObject m = Members.byToken(req.get("token"));
		JSONObject g = GoodsRoutes.goods(req.get("goodsId"));
		if (m == null) {
			return badParams("请先登录");
		}
		if (g == null) {
			return notFound("商品不存在");
		}
		synchronized (m) {
			JSONObject r = row(cart(m), g.getString("id"));
			if (r == null) {
				r = new JSONObject(true);
				for (String k : new String[] { "id", "goodsNo", "goodsName", "priceRmb", "goodsDesc", "priceMoney" }) {
					r.put(k, g.get(k));
				}
				r.put("goodsNum", "1");
				r.put("goodsImg", g.getString("goodsImg"));
				cart(m).add(r);
			} else if (r.getIntValue("goodsNum") < 99) {
				r.put("goodsNum", String.valueOf(r.getIntValue("goodsNum") + 1));
			}
		}
		return envelope("1000", "加入购物车成功");
	}

	/** "id:num,id:num" read into an ordered map; null when it is malformed or names no cart goods. */
	private static Map<String, Integer> idNums(JSONArray cart, String goodsInfo) {
		Map<String, Integer> out = new LinkedHashMap<String, Integer>();
		if (GoodsRoutes.isEmpty(goodsInfo)) {
			return null;
		}
		for (String pair : goodsInfo.split(",")) {
			String[] p = pair.split(":");
			if (p.length != 2) {
				return null;
			}
			try {
				int num = Integer.parseInt(p[1].trim());
				if (num < 1 || num > 99 || row(cart, p[0].trim()) == null) {
					return null;
				}
				out.put(p[0].trim(), num);
			} catch (RuntimeException e) {
				return null;
			}
		}
		return out;
	}

	/** token, goodsInfo "id:num,...": the quantities of the member's cart. */
	private static Object updateNums(Req req) {
		JSONObject m = Members.byToken(req.get("token"));
		if (m == null) {
			return badParams("请先登录");
		}
		synchronized (m) {
			Map<String, Integer> nums = idNums(cart(m), req.get("goodsInfo"));
			if (nums == null) {
				return badParams("商品数量有误");
			}
			for (Map.Entry<String, Integer> e : nums.entrySet()) {
				row(cart(m), e.getKey()).put("goodsNum", String.valueOf(e.getValue()));
			}
		}
		return envelope("1000", "更新成功");
	}

	/** token, goodsIds "5,8": those goods out of the member's cart. */
	private static Object delete(Req req) {
		JSONObject m = Members.byToken(req.get("token"));
		if (m == null) {
			return badParams("请先登录");
		}
		if (GoodsRoutes.isEmpty(req.get("goodsIds"))) {
			return badParams("请选择商品");
		}
		synchronized (m) {
			for (String id : req.get("goodsIds").split(",")) {
				cart(m).remove(row(cart(m), id.trim()));
			}
		}
		return envelope("1000", "删除成功");
	}

	/**
	 * token, goodsInfo "id:num,...", goodsRevAddrId (else the default address), orderDesc, inDistribution,
	 * userName, telConfirm, invStatus, invTitle, invNature: an unpaid order, shaped as the app's
	 * G_Order, with one sub-order a goods, those goods out of the cart; datas is the order number.
	 */
	private static Object submitOrder(Req req) {
		JSONObject m = Members.byToken(req.get("token"));
		if (m == null) {
			return badParams("请先登录");
		}
		synchronized (m) {
			JSONObject address = null;
			for (Object o : AddressRoutes.list(m, "addresses")) {
				if (address == null || ((JSONObject) o).getString("id").equals(req.get("goodsRevAddrId"))) {
					address = (JSONObject) o;
				}
			}
			if (address == null) {
				return badParams("请填写地址信息");
			}
			Map<String, Integer> nums = idNums(cart(m), req.get("goodsInfo"));
			if (nums == null) {
				return badParams("商品信息有误");
			}
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			String orderNo = now.replaceAll("[^0-9]", "") + orderSerial.incrementAndGet();
			BigDecimal amount = BigDecimal.ZERO;
			int hubi = 0;
			JSONArray subOrders = new JSONArray();
			for (Map.Entry<String, Integer> e : nums.entrySet()) {
				JSONObject g = GoodsRoutes.goods(e.getKey());
				BigDecimal subAmount = new BigDecimal(g.getString("priceRmb")).multiply(new BigDecimal(e.getValue()));
				int subHubi = g.getIntValue("priceMoney") * e.getValue();
				JSONObject sub = new JSONObject(true);
				sub.put("orderId", orderNo + "-" + (subOrders.size() + 1));
				sub.put("orderNo", orderNo + "-" + (subOrders.size() + 1));
				sub.put("userId", m.getString("id"));
				sub.put("orderAmount", money(subAmount));
				sub.put("orderStatus", "0");
				sub.put("transportCharge", "0.00");
				sub.put("goodsNum", String.valueOf(e.getValue()));
				sub.put("orderGoods", g.clone());
				sub.put("orderTime", now);
				sub.put("orderCallCoin", String.valueOf(subHubi));
				subOrders.add(sub);
				amount = amount.add(subAmount);
				hubi += subHubi;
				cart(m).remove(row(cart(m), e.getKey()));
			}
			JSONObject order = new JSONObject(true);
			order.put("orderId", orderNo);
			order.put("orderNo", orderNo);
			order.put("userId", m.getString("id"));
			order.put("orderAmount", money(amount));
			order.put("orderStatus", "0");
			order.put("transportCharge", "0.00");
			order.put("orderGoods", subOrders.size() + "件商品");
			order.put("orderTime", now);
			order.put("orderCallCoin", String.valueOf(hubi));
			order.put("subOrders", subOrders);
			order.put("address", address);
			for (String k : new String[] { "orderDesc", "inDistribution", "userName", "telConfirm", "invStatus",
					"invTitle", "invNature" }) {
				order.put(k, req.get(k));
			}
			AddressRoutes.list(m, "orders").add(order);
			return ok(orderNo);
		}
	}

	/**
	 * payType (1 wallet, 2 bound card), token, curType, orderAmount (with the freight), payKey (MD5 of
	 * the pay password), orderNum, pointNum (hubi), bankCardNo, cvv2, validDate: the order turns paid;
	 * the wallet pays the amount from the balance, a bound card pays it itself; the hubi come off the
	 * member's hubi (MoneyRoutes.pay, which records the payment).
	 */
	private static Object pay(Req req) throws Exception {
		JSONObject m = Members.byToken(req.get("token"));
		if (m == null) {
			return badParams("请先登录");
		}
		if (m.getString("payPasswd") == null) {
			return badParams("请先设置支付密码");
		}
		if (!MoneyRoutes.payPasswordOk(m, plain(req.get("payKey")))) {
			return badParams("支付密码错误");
		}
		synchronized (m) {
			JSONObject order = null;
			for (Object o : AddressRoutes.list(m, "orders")) {
				if (((JSONObject) o).getString("orderNo").equals(plain(req.get("orderNum")))) {
					order = (JSONObject) o;
				}
			}
			if (order == null) {
				return notFound("订单不存在");
			}
			if (!"0".equals(order.getString("orderStatus"))) {
				return badParams("订单已支付");
			}
			BigDecimal amount = new BigDecimal(order.getString("orderAmount"))
					.add(new BigDecimal(order.getString("transportCharge")));
			int hubi = order.getIntValue("orderCallCoin");
			try {
				if (new BigDecimal(plain(req.get("orderAmount"))).compareTo(amount) != 0
						|| Integer.parseInt(req.get("pointNum")) != hubi) {
					return badParams("支付金额与订单不符");
				}
			} catch (RuntimeException e) {
				return badParams("参数错误");
			}
			String payType = req.get("payType");
			if (!"1".equals(payType) && !"2".equals(payType)) {
				return badParams("支付方式有误");
			}
			String refused = MoneyRoutes.pay(m, "1".equals(payType) ? null : req.get("bankCardNo"), amount, hubi,
					order.getString("orderNo"), order.getString("orderGoods"));
			if (refused != null) {
				return badParams(refused);
			}
			order.put("orderStatus", "1");
			for (Object o : order.getJSONArray("subOrders")) {
				((JSONObject) o).put("orderStatus", "1");
			}
			return envelope("1000", "支付成功");
		}
	}

	static String money(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toString();
	}

	/** The private half of the key pair whose public half the app's RSAUtils holds (PKCS#8, base64). */
	private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBANNFFhu3GC02uhQ8xbM6uyO4LwQcZ1Ju2ryrnBeyhPyKtd85"
			+ "LrEyoE5uezfl0+ZTXwX5BPbaFYbpKsMZOBPPFBM0KB8ZxiWka+YsQaXCgPkN98zRKy3DxxgudPxnk8vJCAT4PZauq5Y//TmK"
			+ "V9Ncd6AQ21EFVl4jjnPi7pf8m7LPAgMBAAECgYB0Z1NID/iNKOMbtWREXS6w/pFBFZlEDPoODAuj7uNg9dhBVpNIZJl4vVy8"
			+ "rq+y7uqjMtIuZHiJ7bx25FVGbMkkzx17NFFeaPLuZux6k2DPJ616TIGUI9gxz4gDjBLcdp279seEj+XCabf8n46oKUKKmb4U"
			+ "m5NYJBHFJ+nLRiV20QJBAPEr5diT+HXLRXKAy2C8g7PaWc9CgEXcc65NuOx6ivLpCNeFk1vpBgdiaNSp01EVuL4PzXwmhomu"
			+ "RIY0hjIMNtkCQQDgQoeGmX0dmlDIpkcLwMve3woNbjFBy0QpTnRgpO/OM1P6owvmGEDyykj9HrwP/Fht+pubkEcN8OEomNbI"
			+ "2L3nAkAoHltP2d2dCsF0uMQcRX/LLWl/NtrLxE5iEn/OptvyaJ2V7JyEz5C3LcGujsmeVXSz+UD/hBEhWiIACUDBlpKRAkBB"
			+ "IrGwY4ZWgcqy7LC39jCAtDF8QyQlYv+SK8pbg6xvLLNYmeDL3QGIQz693h5rWjTpBKALp/UrVGphWzsPLPzDAkEAkko9SwI0"
			+ "45v7iGpjmuU3UBbi+UL95LvuvJIuRs3KPATSYSqxgSRnXesBldn/n30tQEPnprTNSorOU5oYiwv5hA==";

	/** A parameter as sent: RSAUtils' ciphertext (base64 of 128 bytes) decrypted, anything else as it is. */
	static String plain(String v) throws Exception {
		if (v == null || v.length() != 172) {
			return v;
		}
		PrivateKey key = KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(Base64.getDecoder().decode(v)), "UTF-8");
	}
}
