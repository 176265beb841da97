/*
 * Stand-in server part: the routes of the app's member-centre lists: the member's delivery
 * addresses, its favourites (the goods and stores MerchantRoutes.collects holds, from the catalogue),
 * its store reviews (among MerchantRoutes.critics) and its coupons, kept in memory for the run.
 * coupons.json seeds a member's coupons; the store screens give more through addCoupon().
 */
package com.talretix.server;

import static com.talretix.server.StubServer.badParams;
import static com.talretix.server.StubServer.notFound;
import static com.talretix.server.StubServer.ok;
import static com.talretix.server.StubServer.route;

import com.alibaba.fastjson.JSONObject;
import com.talretix.server.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AddressRoutes {

	private static final Object lock = new Object();
	private static final AtomicInteger serial = new AtomicInteger(100);
	/** Per member id: its addresses (default first) and its coupons. */
	private static final Map<String, List<JSONObject>> addresses = new HashMap<String, List<JSONObject>>();
	private static final Map<String, List<JSONObject>> coupons = new HashMap<String, List<JSONObject>>();

	private AddressRoutes() {
	}

	static void register() {
		route("/app/business/goodsRevAddr/appFindGoodsRevAddrByUid", req -> {
			synchronized (lock) {
				JSONObject m = Members.byToken(req.get("token"));
				if (m == null) {
					return badParams("请先登录");
				}
				List<JSONObject> list = addressesOf(m);
				return list.isEmpty() ? notFound("暂无收货地址") : ok(list);
			}
		});
		route("/app/business/goodsRevAddr/appFindDefaultGRAByUid", req -> {
			synchronized (lock) {
				JSONObject m = Members.byToken(req.get("token"));
				if (m == null) {
					return badParams("请先登录");
				}
				List<JSONObject> list = addressesOf(m);
				return list.isEmpty() ? notFound("暂无收货地址") : ok(list.get(0));
			}
		});
		route("/app/business/goodsRevAddr/appFindGoodsRevAddrByUidAndId", req -> {
			synchronized (lock) {
				JSONObject m = Members.byToken(req.get("token"));
				if (m == null) {
					return badParams("请先登录");
				}
				JSONObject a = byId(addressesOf(m), req.get("goodsRevAddrId"));
				return a == null ? notFound("收货地址不存在") : ok(a);
			}
		});
		route("/app/business/goodsRevAddr/appEditGoodsRevAddr", AddressRoutes::editAddress);
		route("/app/business/goodsRevAddr/appDeleteGoodsRevAddr", req -> {
			synchronized (lock) {
				JSONObject m = Members.byToken(req.get("token"));
				if (m == null) {
					return badParams("请先登录");
				}
				List<JSONObject> list = addressesOf(m);
				JSONObject a = byId(list, req.get("id"));
				if (a == null) {
					return notFound("收货地址不存在");
				}
				list.remove(a);
				if ("1".equals(a.getString("isDefault")) && !list.isEmpty()) {
					list.get(0).put("isDefault", "1");
				}
				// the log-in answer's defaultAddr
				m.put("defaultAddr", list.isEmpty() ? "" : list.get(0).getString("goodsReceiveAddress"));
				return ok(null);
			}
		});

		// type 0 stores, 1 goods; a favourite's collect id is its store's or goods' id
		route("/app/business/collect/appFindCollect", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			String type = req.get("type");
			List<String> ids = new ArrayList<String>();
			for (String c : MerchantRoutes.collects.getOrDefault(m.getString("id"), Collections.<String>emptySet())) {
				if (c.startsWith(type + ":")) {
					ids.add(c.substring(type.length() + 1));
				}
			}
			Collections.sort(ids);
			List<JSONObject> all = new ArrayList<JSONObject>();
			for (String id : ids) {
				JSONObject item = MerchantRoutes.find("0".equals(type) ? "shops" : "goods", id);
				if (item != null) {
					item = (JSONObject) item.clone();
					// the store list reads collectID, the goods list collectId
					item.put("0".equals(type) ? "collectID" : "collectId", id);
					all.add(item);
				}
			}
			List<JSONObject> page = Data.page(all, req.getInt("page", 1), req.getInt("rows", 8));
			return page.isEmpty() ? notFound("暂无收藏") : ok(page);
		});
		route("/app/business/collect/appDelCollect", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			String ids = req.get("id");
			if (m == null) {
				return badParams("请先登录");
			}
			if (ids == null || ids.isEmpty()) {
				return badParams("请选择要取消的收藏");
			}
			Set<String> mine = MerchantRoutes.collects.getOrDefault(m.getString("id"), Collections.<String>emptySet());
			for (String id : ids.split(",")) {
				mine.remove(req.get("type") + ":" + id);
			}
			return ok(null);
		});

		route("/app/business/critic/appGetShopCritic", req -> {
			synchronized (lock) {
				JSONObject m = Members.byToken(req.get("token"));
				if (m == null) {
					return badParams("请先登录");
				}
				List<JSONObject> mine = new ArrayList<JSONObject>();
				for (JSONObject c : MerchantRoutes.critics) {
					if (m.getString("id").equals(c.getString("userId"))) {
						mine.add(c);
					}
				}
				List<JSONObject> page = Data.page(mine, req.getInt("page", 1), req.getInt("rows", 8));
				return page.isEmpty() ? notFound("暂无评价") : ok(page);
			}
		});
		route("/app/business/critic/appAddShopCritic", AddressRoutes::addShopCritic);

		route("/app/couponMember/appGetCouponDetail", req -> {
			synchronized (lock) {
				JSONObject m = Members.byToken(req.get("token"));
				if (m == null) {
					return badParams("请先登录");
				}
				String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				List<JSONObject> all = new ArrayList<JSONObject>();
				for (JSONObject c : couponsOf(m)) {
					JSONObject shown = (JSONObject) c.clone();
					// 0 无效 (ended), 1 未开始, 2 有效, 3 已使用
					shown.put("isstate", c.getBooleanValue("used") ? "3" : now.compareTo(c.getString("startTime")) < 0 ? "1"
							: now.compareTo(c.getString("endTime")) > 0 ? "0" : "2");
					all.add(shown);
				}
				List<JSONObject> page = Data.page(all, req.getInt("page", 1), req.getInt("rows", 8));
				return page.isEmpty() ? notFound("暂无优惠券") : ok(page);
			}
		});
	}

	/** The member's addresses, the default first. */
	public static List<JSONObject> addressesOf(JSONObject member) {
		synchronized (lock) {
			return addresses.computeIfAbsent(member.getString("id"), k -> new ArrayList<JSONObject>());
		}
	}

	/** Gives the member COUPON (G_Coupon's fields, startTime and endTime as yyyy-MM-dd HH:mm:ss), unused. */
	public static void addCoupon(JSONObject member, JSONObject coupon) {
		synchronized (lock) {
			JSONObject c = (JSONObject) coupon.clone();
			c.put("used", false);
			couponsOf(member).add(0, c);
		}
	}

	/** The member's coupons; the first time, the ones coupons.json holds for its phone. */
	private static List<JSONObject> couponsOf(JSONObject member) {
		return coupons.computeIfAbsent(member.getString("id"), k -> {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (Object o : Data.array("coupons")) {
				JSONObject c = (JSONObject) ((JSONObject) o).clone();
				if (member.getString("telNo").equals(c.remove("telNo"))) {
					list.add(c);
				}
			}
			return list;
		});
	}

	private static JSONObject byId(List<JSONObject> list, String id) {
		for (JSONObject o : list) {
			if (o.getString("id").equals(id)) {
				return o;
			}
		}
		return null;
	}

	/** Adds (id "") or edits an address; a default one goes first and the others lose the mark. */
	private static Object editAddress(Req req) {
		synchronized (lock) {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			String name = req.get("linkName");
			String tel = req.get("linkTel");
			String address = req.get("address");
			if (name == null || name.isEmpty() || tel == null || tel.isEmpty() || address == null || address.isEmpty()) {
				return badParams("收货信息不完整");
			}
			List<JSONObject> list = addressesOf(m);
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			String id = req.get("id");
			JSONObject a;
			if (id == null || id.isEmpty()) {
				a = new JSONObject(true);
				a.put("id", String.valueOf(serial.incrementAndGet()));
				a.put("userId", m.getString("id"));
				a.put("createUser", m.getString("id"));
				a.put("createTime", time);
				list.add(a);
			} else {
				a = byId(list, id);
				if (a == null) {
					return notFound("收货地址不存在");
				}
				a.put("modifyUser", m.getString("id"));
				a.put("modifyTime", time);
			}
			a.put("goodsReceiveName", name);
			a.put("linkName", name);
			a.put("linkTel", tel);
			a.put("goodsReceiveAddress", address);
			// the first address is the default one whatever was asked
			boolean isDefault = "1".equals(req.get("isDefault")) || list.size() == 1;
			a.put("isDefault", isDefault ? "1" : "0");
			if (isDefault) {
				for (JSONObject o : list) {
					if (o != a) {
						o.put("isDefault", "0");
					}
				}
				list.remove(a);
				list.add(0, a);
			}
			m.put("defaultAddr", list.get(0).getString("goodsReceiveAddress"));
			return ok(a);
		}
	}

	/** Adds a store review, or edits the member's review when id names one. */
	private static Object addShopCritic(Req req) {
		synchronized (lock) {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			int quality = req.getInt("quality", 0);
			int service = req.getInt("service", 0);
			int environment = req.getInt("environment", 0);
			String content = req.get("content");
			String shopId = req.get("shopId");
			if (quality < 1 || quality > 5 || service < 1 || service > 5 || environment < 1 || environment > 5
					|| content == null || content.trim().isEmpty() || shopId == null || shopId.isEmpty()) {
				return badParams("评价信息不完整");
			}
			JSONObject c = null;
			for (JSONObject x : MerchantRoutes.critics) {
				if (x.getString("id").equals(req.get("id")) && m.getString("id").equals(x.getString("userId"))) {
					c = x;
				}
			}
			if (c == null) {
				c = new JSONObject(true);
				c.put("id", String.valueOf(serial.incrementAndGet()));
				c.put("userId", m.getString("id"));
				c.put("doorshopId", shopId);
				JSONObject shop = MerchantRoutes.find("shops", shopId);
				if (shop == null) {
					return notFound("门店不存在");
				}
				c.put("shopname", shop.getString("shopname"));
				c.put("logo", shop.getString("logo"));
				c.put("householdName", shop.getString("houseHoldName"));
				MerchantRoutes.critics.add(0, c);
			}
			long time;
			try {
				time = Long.parseLong(req.get("time"));
			} catch (NumberFormatException e) {
				time = System.currentTimeMillis();
			}
			c.put("householdId", req.get("householdId"));
			c.put("criticsNickname", m.getString("nickName"));
			c.put("criticsTime", String.valueOf(time));
			c.put("criticsTimeRender", new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
			c.put("qualityScore", quality);
			c.put("servicesScore", service);
			c.put("environmentScores", environment);
			c.put("criticsContent", content);
			c.put("consumptionPerson", req.get("consumptionPerson"));
			return ok(null);
		}
	}
}
