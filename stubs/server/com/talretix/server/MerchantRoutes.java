/*
 * Stand-in server part: the routes of the app's merchant screens. Cities, business circles,
 * merchants (households), stores (shops), their categories and the share rules come from the data
 * files (cities, circles, households, shops, shopClassifies, shopCritics, shareRules); lists are
 * filtered, sorted by distance from the given point, rating, price or age, and paged. Store
 * comments, favourites (collects), complaints and shares are kept in memory for the run.
 */
package com.talretix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.talretix.server.StubServer.badParams;
import static com.talretix.server.StubServer.envelope;
import static com.talretix.server.StubServer.notFound;
import static com.talretix.server.StubServer.ok;
import static com.talretix.server.StubServer.route;

public final class MerchantRoutes {

	/** Store comments, newest first: the data file's, then those the members write. */
	public static final List<JSONObject> critics = new CopyOnWriteArrayList<JSONObject>();
	public static final List<JSONObject> complaints = new CopyOnWriteArrayList<JSONObject>();
	public static final List<JSONObject> shares = new CopyOnWriteArrayList<JSONObject>();

	private MerchantRoutes() {
	}

	static void register() {
		for (Object c : Data.array("shopCritics")) {
			critics.add((JSONObject) ((JSONObject) c).clone());
		}
		critics.sort(Comparator.comparing((JSONObject c) -> Long.parseLong(c.getString("criticsTime"))).reversed());

		// Shops of one category near a point: the Home tab's category slots.
		route("/app/business/homepage/appGetHomePageShopList", req -> {
			double[] at = point(req);
			double range = req.getInt("range", Integer.MAX_VALUE);
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject shop : shops(null, req.get("classifyId"), null, at)) {
				if (Double.parseDouble(shop.getString("range")) <= range) {
					found.add(shop);
				}
			}
			return page(sort(found, "range", "asc"), req);
		});
		// Shops of a circle (and category), by distance, rating or price.
		route("/app/business/shop/appFindShopListByClassifyAndSort", req -> page(sort(
				shops(req.get("circleId"), req.get("househouldClassifyId"), null, point(req)),
				req.get("sort"), req.get("order")), req));
		route("/app/business/shop/appFindClassifyShopList", req -> page(sort(
				shops(req.get("circleId"), req.get("househouldClassifyId"), null, point(req)),
				req.get("sort"), req.get("order")), req));
		// Shops whose name, address or merchant holds the words, in the circle when one is given.
		route("/app/business/shop/appSearchShopListByString", req -> page(sort(
				shops(req.get("circleId"), null, req.get("searchString"), point(req)),
				req.get("sort"), req.get("order")), req));

		route("/app/business/shop/appGetShopDetailByMemeberAndId", req -> {
			JSONObject shop = find("shops", req.get("id"));
			if (shop == null) {
				return notFound("门店不存在");
			}
			JSONObject m = Members.byToken(req.get("token"));
			JSONObject out = new JSONObject(true);
			out.put("isCollect", m != null && collected(m, "0", shop.getString("id")) ? "1" : "0");
			out.put("images", shop.get("images"));
			JSONObject detail = item(shop, null);
			detail.put("circleName", find("circles", shop.getString("circleId")).getString("circleName"));
			out.put("shop", detail);
			out.put("critic", latest("doorshopId", shop.getString("id")));
			return ok(out);
		});

		route("/app/business/critic/appGetShopCriticById", req -> criticPage("doorshopId", req.get("shopId"), req));
		route("/app/business/critic/appGetHouseHoldCritic", req -> criticPage("householdId", req.get("houseHoldId"), req));

		// The merchant, its images, its latest comment and its stores by distance.
		route("/app/business/household/appFindHouseHoldDetail", req -> {
			JSONObject house = find("households", req.get("id"));
			if (house == null) {
				return notFound("商户不存在");
			}
			List<JSONObject> mine = new ArrayList<JSONObject>();
			double stars = 0;
			for (JSONObject shop : shops(null, null, null, point(req))) {
				if (house.getString("id").equals(shop.getString("householdId"))) {
					mine.add(shop);
					stars += Double.parseDouble(shop.getString("star"));
				}
			}
			JSONObject detail = (JSONObject) house.clone();
			detail.remove("images");
			detail.put("totalAvgScore", mine.isEmpty() ? "0" : String.format("%.1f", stars / mine.size()));
			JSONObject out = new JSONObject(true);
			out.put("images", house.get("images"));
			out.put("houseHold", detail);
			out.put("critic", latest("householdId", house.getString("id")));
			out.put("shopList", sort(mine, "range", "asc"));
			return ok(out);
		});

		route("/app/business/getBusinessHouseHoldClassfiy", req -> ok(Data.array("shopClassifies")));

		route("/app/business/complain/appAddComplain", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			String content = req.get("content");
			if (m == null || content == null || content.trim().isEmpty() || req.get("targetId") == null) {
				return badParams("参数错误");
			}
			JSONObject c = new JSONObject(true);
			c.put("id", String.valueOf(complaints.size() + 1));
			c.put("memberId", m.getString("id"));
			for (String k : new String[] { "content", "phone", "email", "targetId", "targetType" }) {
				c.put(k, req.get(k));
			}
			c.put("createTime", String.valueOf(System.currentTimeMillis()));
			complaints.add(c);
			return envelope("1000", "投诉成功");
		});

		// Cities whose name holds the typed words; "" when none does.
		route("/app/city/pushcity", req -> {
			String name = req.get("name") == null ? "" : req.get("name").trim();
			JSONArray found = new JSONArray();
			for (Object c : Data.array("cities")) {
				if (((JSONObject) c).getString("name").contains(name)) {
					found.add(c);
				}
			}
			return ok(found.isEmpty() ? "" : found);
		});
		route("/app/business/circle/appGetCircle", req -> {
			JSONArray found = new JSONArray();
			for (Object c : Data.array("circles")) {
				if (((JSONObject) c).getString("city").equals(req.get("city"))) {
					found.add(c);
				}
			}
			return ok(found);
		});
		route("/app/business/circle/getRefreshCircle", req -> {
			double[] at = point(req);
			return at == null ? badParams("参数错误") : ok(locate(req.get("city"), at[0], at[1]));
		});

		route("/app/business/share/query", req -> ok(Data.object("shareRules")));
		// The member gets the hubi that the rules give the platform of shareType.
		route("/app/business/share", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			String platform = platform(req.get("shareType"));
			if (m == null || platform == null) {
				return badParams("参数错误");
			}
			int coins = Data.object("shareRules").getIntValue(platform);
			MoneyRoutes.addHubi(m, coins, "分享奖励", null);
			JSONObject s = new JSONObject(true);
			s.put("memberId", m.getString("id"));
			s.put("shareType", req.get("shareType"));
			s.put("coins", String.valueOf(coins));
			shares.add(s);
			return envelope("1000", "赠送成功");
		});
	}

	/**
	 * The circle for a point: flag 1 and the nearest circle of the city when the point lies in
	 * it, flag 0 and that circle when it lies in none, flag 2 and the first (default) circle when
	 * the city has no circles. Without a city, every circle counts.
	 */
	static JSONObject locate(String city, double lng, double lat) {
		JSONObject nearest = null;
		double best = Double.MAX_VALUE;
		for (Object o : Data.array("circles")) {
			JSONObject c = (JSONObject) o;
			double d = distance(lng, lat, Double.parseDouble(c.getString("lng")), Double.parseDouble(c.getString("lat")));
			if ((city == null || city.isEmpty() || city.equals(c.getString("city"))) && d < best) {
				best = d;
				nearest = c;
			}
		}
		JSONObject out = new JSONObject(true);
		if (nearest == null) {
			out.put("flag", "2");
			out.put("circleInfo", Data.array("circles").get(0));
		} else {
			out.put("flag", best <= Double.parseDouble(nearest.getString("radius")) ? "1" : "0");
			out.put("circleInfo", nearest);
		}
		return out;
	}

	/** Whether the member collected the store (type 0) or goods (type 1): GoodsRoutes' appAddOrDelCollect. */
	static boolean collected(JSONObject member, String type, String id) {
		return GoodsRoutes.findCollect(member, type, id) != null;
	}

	/** The row of a data file with that id, or null. */
	static JSONObject find(String file, String id) {
		for (Object o : Data.array(file)) {
			if (((JSONObject) o).getString("id").equals(id)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/** lng and lat of the request, or null when it sent none. */
	static double[] point(StubServer.Req req) {
		try {
			return new double[] { Double.parseDouble(req.get("lng")), Double.parseDouble(req.get("lat")) };
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Metres between two points (haversine). */
	static double distance(double lng1, double lat1, double lng2, double lat2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** A store as the lists show it: without its images, with range = metres from AT ("0" without a point). */
	static JSONObject item(JSONObject shop, double[] at) {
		JSONObject out = (JSONObject) shop.clone();
		out.remove("images");
		String map = shop.getString("mapAddr");
		String[] lngLat = map.substring(1, map.length() - 1).split(",");
		out.put("range", at == null ? "0" : String.valueOf(Math.round(distance(at[0], at[1],
				Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])))));
		return out;
	}

	/** The stores of a circle, of a category (none for the "all" ones), holding the words; each null or "" for any. */
	static List<JSONObject> shops(String circleId, String classifyId, String words, double[] at) {
		JSONObject classify = classifyId == null || classifyId.isEmpty() ? null : find("shopClassifies", classifyId);
		if (classify != null && "1".equals(classify.getString("all"))) {
			classifyId = null;
		}
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Object o : Data.array("shops")) {
			JSONObject shop = (JSONObject) o;
			if ((circleId == null || circleId.isEmpty() || circleId.equals(shop.getString("circleId")))
					&& (classifyId == null || classifyId.isEmpty() || classifyId.equals(shop.getString("househouldClassifyId")))
					&& (words == null || words.trim().isEmpty() || (shop.getString("shopname") + shop.getString("shopaddr")
							+ shop.getString("houseHoldName")).contains(words.trim()))) {
				found.add(item(shop, at));
			}
		}
		return found;
	}

	/** Sorted by range, star, perperson or createTime (range when none), asc unless ORDER is desc. */
	static List<JSONObject> sort(List<JSONObject> shops, String field, String order) {
		String key = field == null || !(field.equals("star") || field.equals("perperson") || field.equals("createTime")) ? "range" : field;
		Comparator<JSONObject> by = Comparator.comparingDouble(s -> Double.parseDouble(s.getString(key)));
		shops.sort("desc".equalsIgnoreCase(order) ? by.reversed() : by);
		return shops;
	}

	/** One page (page, rows) of the list; 1002 when it holds none. */
	static Map<String, Object> page(List<JSONObject> all, StubServer.Req req) {
		List<JSONObject> rows = Data.page(all, req.getInt("page", 1), req.getInt("rows", 8));
		return rows.isEmpty() ? notFound("未查询到数据") : ok(rows);
	}

	/** The newest comment whose KEY is ID, or "" when there is none. */
	static Object latest(String key, String id) {
		for (JSONObject c : critics) {
			if (id.equals(c.getString(key))) {
				return c;
			}
		}
		return "";
	}

	/** {total, criticList}: one page of the comments whose KEY is ID, newest first. */
	static Map<String, Object> criticPage(String key, String id, StubServer.Req req) {
		if (id == null) {
			return badParams("参数错误");
		}
		List<JSONObject> mine = new ArrayList<JSONObject>();
		for (JSONObject c : critics) {
			if (id.equals(c.getString(key))) {
				mine.add(c);
			}
		}
		JSONObject out = new JSONObject(true);
		out.put("total", String.valueOf(mine.size()));
		out.put("criticList", Data.page(mine, req.getInt("page", 1), req.getInt("rows", 8)));
		return ok(out);
	}

	/** The share rule key of a shareType: 40 WeChat, 50 Moments, 20 QQ, 30 QZone, 10 SMS. */
	static String platform(String shareType) {
		switch (shareType == null ? "" : shareType) {
			case "40":
				return "weChart";
			case "50":
				return "weChartFriend";
			case "20":
				return "qq";
			case "30":
				return "qqZoom";
			case "10":
				return "msg";
			default:
				return null;
		}
	}
}
