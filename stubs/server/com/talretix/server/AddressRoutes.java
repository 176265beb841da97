/*
 * Stand-in server part: the routes of the app's member-centre lists, on the member's own record
 * as the other areas keep it: its delivery addresses ("addresses", the default first), its
 * favourites ("collects" as the collect route keeps them, shown from the catalogue), its store
 * reviews (among MerchantRoutes.critics) and its coupons ("coupons", seeded from coupons.json for
 * its phone), kept in memory for the run.
 */
package com.talretix.server;

import static com.talretix.server.StubServer.badParams;
import static com.talretix.server.StubServer.notFound;
import static com.talretix.server.StubServer.ok;
import static com.talretix.server.StubServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.server.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class AddressRoutes {

	private static final AtomicInteger serial = new AtomicInteger(100);

	private AddressRoutes() {
	}

	static void register() {
		route("/app/business/goodsRevAddr/appFindGoodsRevAddrByUid", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			synchronized (m) {
				JSONArray list = list(m, "addresses");
				return list.isEmpty() ? notFound("暂无收货地址") : ok(list.clone());
			}
		});
		route("/app/business/goodsRevAddr/appFindDefaultGRAByUid", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			synchronized (m) {
				JSONArray list = list(m, "addresses");
				return list.isEmpty() ? notFound("暂无收货地址") : ok(list.get(0));
			}
		});
		route("/app/business/goodsRevAddr/appFindGoodsRevAddrByUidAndId", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			synchronized (m) {
				JSONObject a = byId(list(m, "addresses"), req.get("goodsRevAddrId"));
				return a == null ? notFound("收货地址不存在") : ok(a);
			}
		});
		route("/app/business/goodsRevAddr/appEditGoodsRevAddr", AddressRoutes::editAddress);
		route("/app/business/goodsRevAddr/appDeleteGoodsRevAddr", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			synchronized (m) {
				JSONArray list = list(m, "addresses");
				JSONObject a = byId(list, req.get("id"));
				if (a == null) {
					return notFound("收货地址不存在");
				}
				list.remove(a);
				if ("1".equals(a.getString("isDefault")) && !list.isEmpty()) {
					list.getJSONObject(0).put("isDefault", "1");
				}
				// the log-in answer's defaultAddr
				m.put("defaultAddr", list.isEmpty() ? "" : list.getJSONObject(0).getString("goodsReceiveAddress"));
				return ok(null);
			}
		});

		// type 0 stores, 1 goods; the latest collected first
		route("/app/business/collect/appFindCollect", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			String type = req.get("type");
			List<JSONObject> all = new ArrayList<JSONObject>();
			synchronized (m) {
				for (Object o : list(m, "collects")) {
					JSONObject c = (JSONObject) o;
					JSONObject item = c.getString("type").equals(type)
							? MerchantRoutes.find("0".equals(type) ? "shops" : "goods", c.getString("id")) : null;
					if (item != null) {
						item = (JSONObject) item.clone();
						// the store list reads collectID, the goods list collectId
						item.put("0".equals(type) ? "collectID" : "collectId", c.getString("collectId"));
						all.add(0, item);
					}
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
			List<String> wanted = Arrays.asList(ids.split(","));
			synchronized (m) {
				list(m, "collects").removeIf(o -> ((JSONObject) o).getString("type").equals(req.get("type"))
						&& wanted.contains(((JSONObject) o).getString("collectId")));
			}
			return ok(null);
		});

		route("/app/business/critic/appGetShopCritic", req -> {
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
		});
		route("/app/business/critic/appAddShopCritic", AddressRoutes::addShopCritic);

		route("/app/couponMember/appGetCouponDetail", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			List<JSONObject> all = new ArrayList<JSONObject>();
			synchronized (m) {
				for (Object o : coupons(m)) {
					JSONObject c = (JSONObject) ((JSONObject) o).clone();
					// 0 无效 (ended), 1 未开始, 2 有效, 3 已使用
					c.put("isstate", c.getBooleanValue("used") ? "3" : now.compareTo(c.getString("startTime")) < 0 ? "1"
							: now.compareTo(c.getString("endTime")) > 0 ? "0" : "2");
					all.add(c);
				}
			}
			List<JSONObject> page = Data.page(all, req.getInt("page", 1), req.getInt("rows", 8));
			return page.isEmpty() ? notFound("暂无优惠券") : ok(page);
		});
	}

	/** The member's list KEY, made empty the first time. */
	static JSONArray list(JSONObject member, String key) {
		JSONArray list = member.getJSONArray(key);
		if (list == null) {
			list = new JSONArray();
			member.put(key, list);
		}
		return list;
	}

	/** The member's coupons; the first time, the ones coupons.json holds for its phone. */
	private static JSONArray coupons(JSONObject member) {
		if (member.getJSONArray("coupons") == null) {
			for (Object o : Data.array("coupons")) {
				JSONObject c = (JSONObject) ((JSONObject) o).clone();
				if (member.getString("telNo").equals(c.remove("telNo"))) {
					list(member, "coupons").add(c);
				}
			}
		}
		return list(member, "coupons");
	}

	private static JSONObject byId(JSONArray list, String id) {
		for (Object o : list) {
			if (((JSONObject) o).getString("id").equals(id)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/** Adds (id "") or edits an address; a default one goes first and the others lose the mark. */
	private static Object editAddress(Req req) {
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
		synchronized (m) {
			JSONArray list = list(m, "addresses");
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
				for (Object o : list) {
					((JSONObject) o).put("isDefault", o == a ? "1" : "0");
				}
				list.remove(a);
				list.add(0, a);
			}
			m.put("defaultAddr", list.getJSONObject(0).getString("goodsReceiveAddress"));
			return ok(a);
		}
	}

	/** Adds a store review, or edits the member's review when id names one. */
	private static Object addShopCritic(Req req) {
		JSONObject m = Members.byToken(req.get("token"));
		if (m == null) {
			return badParams("请先登录");
		}
		int quality = req.getInt("quality", 0);
		int service = req.getInt("service", 0);
		int environment = req.getInt("environment", 0);
		String content = req.get("content");
		if (quality < 1 || quality > 5 || service < 1 || service > 5 || environment < 1 || environment > 5
				|| content == null || content.trim().isEmpty()) {
			return badParams("评价信息不完整");
		}
		JSONObject c = null;
		for (JSONObject x : MerchantRoutes.critics) {
			if (x.getString("id").equals(req.get("id")) && m.getString("id").equals(x.getString("userId"))) {
				c = x;
			}
		}
		if (c == null) {
			JSONObject shop = MerchantRoutes.find("shops", req.get("shopId"));
			if (shop == null) {
				return notFound("门店不存在");
			}
			c = new JSONObject(true);
			c.put("id", "R" + serial.incrementAndGet());
			c.put("userId", m.getString("id"));
			c.put("doorshopId", shop.getString("id"));
			c.put("householdId", shop.getString("householdId"));
			c.put("householdName", shop.getString("houseHoldName"));
			c.put("shopname", shop.getString("shopname"));
			c.put("logo", shop.getString("logo"));
			c.put("criticsNickname", m.getString("nickName"));
			c.put("criticStatus", "1");
			MerchantRoutes.critics.add(0, c);
		}
		long time;
		try {
			time = Long.parseLong(req.get("time"));
		} catch (NumberFormatException e) {
			time = System.currentTimeMillis();
		}
		c.put("criticsTime", String.valueOf(time));
		c.put("criticsTimeRender", new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
		c.put("qualityScore", String.valueOf(quality));
		c.put("servicesScore", String.valueOf(service));
		c.put("environmentScores", String.valueOf(environment));
		c.put("star", String.valueOf(Math.round((quality + service + environment) / 3.0)));
		c.put("avgScore", c.getString("star"));
		c.put("criticsContent", content);
		c.put("consumptionPerson", req.get("consumptionPerson"));
		return ok(null);
	}
}
