/*
 * Stand-in server part: the routes of the app's order screens: the member's orders with their
 * sub-orders, paged, cancelling an order and returning or exchanging a sub-order's goods, kept in
 * memory for the run. The cart's submitOrder makes an order through create(); orders.json seeds a
 * member's orders.
 */
package com.talretix.server;

import static com.talretix.server.StubServer.badParams;
import static com.talretix.server.StubServer.notFound;
import static com.talretix.server.StubServer.ok;
import static com.talretix.server.StubServer.route;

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
import java.util.concurrent.atomic.AtomicInteger;

public final class OrderRoutes {

	private static final Object lock = new Object();
	private static final AtomicInteger ids = new AtomicInteger(5000);
	/** Per member id: its orders, the newest first. */
	private static final Map<String, List<JSONObject>> orders = new HashMap<String, List<JSONObject>>();

	private OrderRoutes() {
	}

	static void register() {
		route("/app/business/order/appFindOrderList", req -> {
			synchronized (lock) {
				JSONObject m = Members.byToken(req.get("token"));
				if (m == null) {
					return badParams("请先登录");
				}
				List<JSONObject> page = Data.page(ordersOf(m), req.getInt("page", 1), req.getInt("rows", 8));
				return page.isEmpty() ? notFound("暂无更多订单") : ok(page);
			}
		});
		route("/app/business/order/appCancelOrder", req -> {
			synchronized (lock) {
				JSONObject m = Members.byToken(req.get("token"));
				if (m == null) {
					return badParams("请先登录");
				}
				JSONObject order = null;
				for (JSONObject o : ordersOf(m)) {
					if (o.getString("orderId").equals(req.get("id"))) {
						order = o;
					}
				}
				if (order == null) {
					return notFound("订单不存在");
				}
				String cause = req.get("orderCause");
				if (cause == null || cause.trim().isEmpty()) {
					return badParams("请选择取消原因");
				}
				String status = order.getString("orderStatus");
				if (!"0".equals(status) && !"1".equals(status) && !"2".equals(status)) {
					return badParams("目前的订单状态不可进行取消订单操作");
				}
				// unpaid: cancelled at once (4); paid or confirmed: a cancel request (3)
				String next = "0".equals(status) ? "4" : "3";
				order.put("orderCause", cause);
				order.put("orderCause1", req.get("orderCause1"));
				setStatus(order, next);
				Map<String, Object> answer = ok(next);
				answer.put("message", "0".equals(status) ? "订单已取消" : "取消申请已提交");
				return answer;
			}
		});
		route("/app/business/order/appReturnGoods", req -> {
			synchronized (lock) {
				JSONObject m = Members.byToken(req.get("token"));
				if (m == null) {
					return badParams("请先登录");
				}
				JSONObject sub = null;
				for (JSONObject o : ordersOf(m)) {
					for (Object s : o.getJSONArray("subOrders")) {
						JSONObject so = (JSONObject) s;
						if (so.getString("orderId").equals(req.get("orderId"))
								&& so.getJSONObject("orderGoods").getString("id").equals(req.get("goodsId"))) {
							sub = so;
						}
					}
				}
				if (sub == null) {
					return notFound("订单不存在");
				}
				int num = req.getInt("returnNum", 0);
				String cause = req.get("orderCause");
				if (!"6".equals(sub.getString("orderStatus"))) {
					return badParams("只有已收货的订单才可以进行退货/换货操作");
				}
				if (num < 1 || num > sub.getIntValue("goodsNum")) {
					return badParams("退换货数量不正确");
				}
				if (cause == null || cause.trim().isEmpty() || !("0".equals(req.get("status")) || "1".equals(req.get("status")))) {
					return badParams("请选择退换货原因");
				}
				// 7 退货申请中, 9 换货申请中
				String next = "0".equals(req.get("status")) ? "7" : "9";
				sub.put("returnNum", String.valueOf(num));
				sub.put("orderCause", cause);
				sub.put("orderCause1", req.get("orderCause1"));
				sub.put("orderStatus", next);
				return ok(next);
			}
		});
	}

	/**
	 * A new unpaid order of MEMBER (Members' object; the cart's submitOrder). Each of SUBORDERS holds
	 * orderGoods (the goods: id, goodsName, goodsDesc, goodsImg, goodsStatus), goodsNum, orderAmount
	 * (the goods' money, yuan) and orderCallCoin (its hubi); TRANSPORTCHARGE is the freight. Returns
	 * the order; the app pays it by its orderNo.
	 */
	public static JSONObject create(JSONObject member, JSONArray subOrders, String transportCharge) {
		JSONObject order = new JSONObject(true);
		order.put("orderStatus", "0");
		order.put("transportCharge", transportCharge);
		order.put("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		order.put("subOrders", subOrders);
		synchronized (lock) {
			ordersOf(member).add(0, number(member.getString("id"), order));
		}
		return order;
	}

	/** The order numbered ORDERNO, whoever holds it, or null. */
	public static JSONObject byNo(String orderNo) {
		synchronized (lock) {
			for (List<JSONObject> list : orders.values()) {
				for (JSONObject o : list) {
					if (o.getString("orderNo").equals(orderNo)) {
						return o;
					}
				}
			}
			return null;
		}
	}

	/** Puts the order and every sub-order in STATUS (0 未付款, 1 已付款, ... as G_Utils.translateOrderStatus reads). */
	public static void setStatus(JSONObject order, String status) {
		synchronized (lock) {
			order.put("orderStatus", status);
			for (Object s : order.getJSONArray("subOrders")) {
				((JSONObject) s).put("orderStatus", status);
			}
		}
	}

	/** The member's orders; the first time, the ones orders.json holds for its phone. */
	private static List<JSONObject> ordersOf(JSONObject member) {
		String id = member.getString("id");
		if (!orders.containsKey(id)) {
			orders.put(id, new ArrayList<JSONObject>());
			for (Object o : Data.array("orders")) {
				JSONObject seed = (JSONObject) o;
				if (seed.getString("telNo").equals(member.getString("telNo"))) {
					JSONObject order = (JSONObject) seed.clone();
					order.remove("telNo");
					order.put("subOrders", JSONArray.parseArray(seed.getJSONArray("subOrders").toJSONString()));
					orders.get(id).add(number(id, order));
				}
			}
		}
		return orders.get(id);
	}

	/** Numbers ORDER of member MEMBERID and its sub-orders, and sums its amounts. */
	private static JSONObject number(String memberId, JSONObject order) {
		String orderId = String.valueOf(ids.incrementAndGet());
		order.put("orderId", orderId);
		order.put("orderNo", order.getString("orderTime").substring(0, 10).replace("-", "") + orderId);
		order.put("userId", memberId);
		BigDecimal amount = new BigDecimal(order.getString("transportCharge"));
		int coin = 0;
		StringBuilder goods = new StringBuilder();
		JSONArray subs = order.getJSONArray("subOrders");
		for (int i = 0; i < subs.size(); i++) {
			JSONObject s = subs.getJSONObject(i);
			s.put("orderId", String.valueOf(ids.incrementAndGet()));
			s.put("orderNo", order.getString("orderNo") + "-" + (i + 1));
			s.put("userId", memberId);
			s.put("orderTime", order.getString("orderTime"));
			s.put("transportCharge", "0");
			if (!s.containsKey("orderStatus")) {
				s.put("orderStatus", order.getString("orderStatus"));
			}
			amount = amount.add(new BigDecimal(s.getString("orderAmount")));
			coin += s.getIntValue("orderCallCoin");
			goods.append(i == 0 ? "" : ",").append(s.getJSONObject("orderGoods").getString("goodsName"));
		}
		order.put("orderAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
		order.put("orderCallCoin", String.valueOf(coin));
		order.put("orderGoods", goods.toString());
		return order;
	}
}
