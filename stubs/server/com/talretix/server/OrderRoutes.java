/*
 * Stand-in server part: the routes of the app's order screens: the member's orders with their
 * sub-orders, paged, cancelling an order and returning or exchanging a sub-order's goods. The
 * orders are the member's "orders" (the latest last), which the cart's submitOrder adds to and the
 * payment routes mark paid; orders.json seeds a member's first orders for its phone.
 */
package com.talretix.server;

import static com.talretix.server.StubServer.badParams;
import static com.talretix.server.StubServer.notFound;
import static com.talretix.server.StubServer.ok;
import static com.talretix.server.StubServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class OrderRoutes {

	private static final AtomicInteger serial = new AtomicInteger(5000);
	/** The members whose seed orders are in. */
	private static final Set<String> seeded = ConcurrentHashMap.newKeySet();

	private OrderRoutes() {
	}

	static void register() {
		// the latest first
		route("/app/business/order/appFindOrderList", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			List<Object> all = new ArrayList<Object>();
			synchronized (m) {
				for (Object o : orders(m)) {
					all.add(0, o);
				}
			}
			List<Object> page = Data.page(all, req.getInt("page", 1), req.getInt("rows", 8));
			return page.isEmpty() ? notFound("暂无更多订单") : ok(page);
		});
		route("/app/business/order/appCancelOrder", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			String cause = req.get("orderCause");
			synchronized (m) {
				JSONObject order = null;
				for (Object o : orders(m)) {
					if (((JSONObject) o).getString("orderId").equals(req.get("id"))) {
						order = (JSONObject) o;
					}
				}
				if (order == null) {
					return notFound("订单不存在");
				}
				if (cause == null || cause.trim().isEmpty()) {
					return badParams("请选择取消原因");
				}
				String status = order.getString("orderStatus");
				if (!"0".equals(status) && !"1".equals(status) && !"2".equals(status)) {
					return badParams("目前的订单状态不可进行取消订单操作");
				}
				// unpaid: cancelled at once (4 已取消); paid or confirmed: a cancel request (3 取消申请中)
				String next = "0".equals(status) ? "4" : "3";
				order.put("orderCause", cause);
				order.put("orderCause1", req.get("orderCause1"));
				order.put("orderStatus", next);
				for (Object s : order.getJSONArray("subOrders")) {
					((JSONObject) s).put("orderStatus", next);
				}
				Map<String, Object> answer = ok(next);
				answer.put("message", "0".equals(status) ? "订单已取消" : "取消申请已提交");
				return answer;
			}
		});
		// status 0 return, 1 exchange, of returnNum of a signed sub-order's goods
		route("/app/business/order/appReturnGoods", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			String cause = req.get("orderCause");
			String kind = req.get("status");
			int num = req.getInt("returnNum", 0);
			synchronized (m) {
				JSONObject sub = null;
				for (Object o : orders(m)) {
					for (Object s : ((JSONObject) o).getJSONArray("subOrders")) {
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
				if (!"6".equals(sub.getString("orderStatus"))) {
					return badParams("只有已收货的订单才可以进行退货/换货操作");
				}
				if (num < 1 || num > sub.getIntValue("goodsNum")) {
					return badParams("退换货数量不正确");
				}
				if (cause == null || cause.trim().isEmpty() || !("0".equals(kind) || "1".equals(kind))) {
					return badParams("请选择退换货原因");
				}
				// 7 退货申请中, 9 换货申请中
				String next = "0".equals(kind) ? "7" : "9";
				sub.put("returnNum", String.valueOf(num));
				sub.put("orderCause", cause);
				sub.put("orderCause1", req.get("orderCause1"));
				sub.put("orderStatus", next);
				return ok(next);
			}
		});
	}

	/** The member's orders, the latest last; the first time, the ones orders.json holds for its phone go first. */
	private static JSONArray orders(JSONObject member) {
		JSONArray orders = AddressRoutes.list(member, "orders");
		if (seeded.add(member.getString("id"))) {
			// the file lists the latest first
			for (Object o : Data.array("orders")) {
				JSONObject seed = (JSONObject) o;
				if (seed.getString("telNo").equals(member.getString("telNo"))) {
					orders.add(0, number(member.getString("id"), JSONObject.parseObject(seed.toJSONString())));
				}
			}
		}
		return orders;
	}

	/** Numbers a seed ORDER of member MEMBERID and its sub-orders, and sums its money and hubi. */
	private static JSONObject number(String memberId, JSONObject order) {
		order.remove("telNo");
		String orderNo = order.getString("orderTime").replaceAll("[^0-9]", "") + serial.incrementAndGet();
		order.put("orderId", orderNo);
		order.put("orderNo", orderNo);
		order.put("userId", memberId);
		BigDecimal amount = BigDecimal.ZERO;
		int coin = 0;
		JSONArray subs = order.getJSONArray("subOrders");
		for (int i = 0; i < subs.size(); i++) {
			JSONObject s = subs.getJSONObject(i);
			s.put("orderId", orderNo + "-" + (i + 1));
			s.put("orderNo", orderNo + "-" + (i + 1));
			s.put("userId", memberId);
			s.put("orderTime", order.getString("orderTime"));
			s.put("transportCharge", "0.00");
			s.put("orderStatus", order.getString("orderStatus"));
			amount = amount.add(new BigDecimal(s.getString("orderAmount")));
			coin += s.getIntValue("orderCallCoin");
		}
		order.put("orderAmount", amount.toPlainString());
		order.put("orderCallCoin", String.valueOf(coin));
		order.put("orderGoods", subs.size() + "件商品");
		return order;
	}
}
