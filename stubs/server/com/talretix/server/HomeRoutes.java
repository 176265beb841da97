/*
 * Stand-in server part: the routes of the app's home screens. The home page (categories of the
 * stores within 500 m, 700 m and 1 km of the point, the ad, the hot goods), the circle index of
 * the Shops tab (the circle for the point or the one named, its banners and hot stores), the mall's
 * banners, the circle visit counts and the wallet header's money and hubi. Circles, stores and
 * their categories come from the merchant data (MerchantRoutes), goods from the goods data,
 * banners from stubs/server/data/banners.json.
 */
package com.talretix.server;

import static com.talretix.server.StubServer.badParams;
import static com.talretix.server.StubServer.envelope;
import static com.talretix.server.StubServer.ok;
import static com.talretix.server.StubServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class HomeRoutes {

	/** Circle id -> visits reported by logged-in members. */
	static final Map<String, AtomicInteger> circleCounts = new ConcurrentHashMap<String, AtomicInteger>();

	private HomeRoutes() {
	}

	static void register() {
		// The home page for a point: in a circle, the categories around the point; else the
		// default circle (isDefault 1) and the categories around it.
		route("/app/business/homepage/appGetHomePage", req -> {
			double[] at = MerchantRoutes.point(req);
			if (at == null) {
				return badParams("参数错误");
			}
			JSONObject found = MerchantRoutes.locate(req.get("city"), at[0], at[1]);
			JSONObject circle = found.getJSONObject("circleInfo");
			boolean inCircle = "1".equals(found.getString("flag"));
			if (!inCircle) {
				circle = (JSONObject) Data.array("circles").get(0);
				at = new double[] { circle.getDoubleValue("lng"), circle.getDoubleValue("lat") };
			}
			JSONObject out = new JSONObject(true);
			out.put("isDefault", inCircle ? "0" : "1");
			out.put("circleInfo", circle);
			int range = req.getInt("range", 1000);
			int[] rings = { 500, 700, 1000 };
			for (int i = 0; i < rings.length; i++) {
				JSONArray classifies = classifies(at, Math.min(rings[i], range));
				if (!classifies.isEmpty()) {
					out.put("homePageClassify" + (i + 1), classifies);
				}
			}
			out.put("homePageAd", banners("home", null));
			out.put("homePageGoods", hotGoods(4));
			return ok(out);
		});

		route("/app/business/circle/getCircleIndex", req -> {
			double[] at = MerchantRoutes.point(req);
			return at == null ? badParams("参数错误") : ok(index(MerchantRoutes.locate(req.get("city"), at[0], at[1])));
		});
		// The circle named, flag 1 when the point lies in it; the circle for the point when none has that name.
		route("/app/business/circle/getCircleIndexByHand", req -> {
			double[] at = MerchantRoutes.point(req);
			if (at == null) {
				return badParams("参数错误");
			}
			for (Object o : Data.array("circles")) {
				JSONObject c = (JSONObject) o;
				if (c.getString("circleName").equals(req.get("circleName"))
						&& (req.get("city") == null || c.getString("city").equals(req.get("city")))) {
					JSONObject found = new JSONObject(true);
					found.put("flag", MerchantRoutes.distance(at[0], at[1], c.getDoubleValue("lng"),
							c.getDoubleValue("lat")) <= c.getDoubleValue("radius") ? "1" : "0");
					found.put("circleInfo", c);
					return ok(index(found));
				}
			}
			return ok(index(MerchantRoutes.locate(req.get("city"), at[0], at[1])));
		});

		route("/app/business/circleCount/appAddCircleCount", req -> {
			String circleId = req.get("circleId");
			if (req.get("memberId") == null || MerchantRoutes.find("circles", circleId) == null) {
				return badParams("参数错误");
			}
			circleCounts.computeIfAbsent(circleId, k -> new AtomicInteger()).incrementAndGet();
			return envelope("1000", "成功");
		});

		route("/app/business/storageGoods/appFindGoodsRollImages", req -> ok(banners("mall", null)));

		// The wallet header: the member's money (yuan) and hubi.
		route("/app/account/appGetMyMoneyAndHb", req -> {
			JSONObject m = Members.byToken(req.get("token"));
			if (m == null) {
				return badParams("请先登录");
			}
			JSONObject out = new JSONObject(true);
			out.put("money", MoneyRoutes.balance(m).setScale(2, RoundingMode.HALF_UP).toPlainString());
			out.put("hb", String.valueOf(MoneyRoutes.hubi(m)));
			return ok(out);
		});
	}

	/** {flag, circleInfo} with the circle's banners (scrollImage) and its stores by rating (hotTuiData). */
	private static JSONObject index(JSONObject found) {
		String circleId = found.getJSONObject("circleInfo").getString("id");
		JSONObject out = new JSONObject(true);
		out.put("flag", found.getString("flag"));
		out.put("circleInfo", found.get("circleInfo"));
		out.put("scrollImage", banners("circle", circleId));
		out.put("hotTuiData", MerchantRoutes.sort(MerchantRoutes.shops(circleId, null, null, null), "star", "desc"));
		return out;
	}

	/** The store categories with the number of stores within RANGE metres of AT, in the categories' order. */
	private static JSONArray classifies(double[] at, int range) {
		List<JSONObject> near = MerchantRoutes.shops(null, null, null, at);
		JSONArray out = new JSONArray();
		for (Object o : Data.array("shopClassifies")) {
			JSONObject classify = (JSONObject) o;
			int count = 0;
			for (JSONObject shop : near) {
				if (classify.getString("id").equals(shop.getString("househouldClassifyId"))
						&& Double.parseDouble(shop.getString("range")) <= range) {
					count++;
				}
			}
			if (count > 0) {
				JSONObject c = new JSONObject(true);
				c.put("id", classify.getString("id"));
				c.put("classifyName", classify.getString("classifyName"));
				c.put("classifyNum", String.valueOf(count));
				c.put("homePageImg", classify.getString("classifyUrl"));
				out.add(c);
			}
		}
		return out;
	}

	/** The banners of PLACE (home, mall, circle), of that circle for circle banners. */
	private static JSONArray banners(String place, String circleId) {
		JSONArray out = new JSONArray();
		for (Object o : Data.array("banners")) {
			JSONObject b = (JSONObject) o;
			if (place.equals(b.getString("adPlace")) && (circleId == null || circleId.equals(b.getString("circleId")))) {
				out.add(b);
			}
		}
		return out;
	}

	/** The N best selling goods, each under the id of its category. */
	private static JSONArray hotGoods(int n) {
		List<JSONObject> goods = new ArrayList<JSONObject>();
		for (Object o : Data.array("goods")) {
			goods.add((JSONObject) o);
		}
		goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("totalSale")).reversed());
		JSONArray out = new JSONArray();
		for (JSONObject g : goods.subList(0, Math.min(n, goods.size()))) {
			JSONObject h = new JSONObject(true);
			h.put("id", g.get("classifyId")); // the app opens the goods list of this category with it
			for (String k : new String[] { "goodsName", "classifyName", "logo", "priceRmb", "priceMoney" }) {
				h.put(k, g.get(k));
			}
			out.add(h);
		}
		return out;
	}
}
