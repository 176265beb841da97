/*
 * Stand-in server part: the routes of the app's goods screens. The catalogue (goods, goodsClassify)
 * and the first comments (goodsCritic) come from stubs/server/data; comments written in a run are
 * kept in memory, and the goods and stores a member collects on the member's record ("collects",
 * which the favourites routes read).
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class GoodsRoutes {

	/** Every goods comment, the data file's first, then those written in this run. */
	public static final List<JSONObject> critics = new CopyOnWriteArrayList<JSONObject>();
	private static final AtomicInteger ids = new AtomicInteger(1);

	private GoodsRoutes() {
	}

	static void register() {
		for (Object o : Data.array("goodsCritic")) {
			critics.add(new JSONObject((JSONObject) o));
		}
		route("/app/business/goodsClassfy/appFindGoodsClassify", req -> ok(Data.array("goodsClassify")));
		route("/app/business/storageGoods/appFindGoodsList", GoodsRoutes::goodsList);
		route("/app/business/storageGoods/appGetGoodsDetailByIdAndToken", GoodsRoutes::detail);
		route("/app/business/collect/appAddOrDelCollect", GoodsRoutes::collect);
		route("/app/business/goodsCritic/appFindGoodsCriticPageIner", GoodsRoutes::criticPage);
		route("/app/business/goodsCritic/appAddGoodsCriticInter", GoodsRoutes::addCritic);
	}

	/** The goods of the data file with this id, or null. */
	public static JSONObject goods(String id) {
		for (Object o : Data.array("goods")) {
			if (((JSONObject) o).getString("id").equals(id)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/** The comments of one goods, the latest first. */
	static List<JSONObject> criticsOf(String goodsId) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : critics) {
			if (c.getString("criticGoodsId").equals(goodsId)) {
				list.add(c);
			}
		}
		list.sort(Comparator.comparing((JSONObject c) -> c.getLong("criticTime")).reversed());
		return list;
	}

	/** The average of the goods' stars, one decimal ("0.0" with no comment). */
	static String avgStars(String goodsId) {
		List<JSONObject> list = criticsOf(goodsId);
		int sum = 0;
		for (JSONObject c : list) {
			sum += c.getIntValue("starNums");
		}
		return list.isEmpty() ? "0.0"
				: new BigDecimal(sum).divide(new BigDecimal(list.size()), 1, RoundingMode.HALF_UP).toString();
	}

	/** A row of the goods list: the catalogue's fields plus the rating and the discount. */
	private static JSONObject row(JSONObject g) {
		JSONObject r = new JSONObject(true);
		for (String k : new String[] { "id", "goodsNo", "goodsName", "goodsDesc", "goodsImg", "logo", "priceRmb",
				"priceMoney", "priceSale", "totalSale", "classifyId", "classifyName" }) {
			r.put(k, g.get(k));
		}
		r.put("avgStars", avgStars(g.getString("id")));
		r.put("discount", new BigDecimal(g.getString("priceRmb")).multiply(BigDecimal.TEN)
				.divide(new BigDecimal(g.getString("priceSale")), 1, RoundingMode.HALF_UP).toString());
		return r;
	}

	/** page, rows, goodsName (part of the name), classifyId, sort (priceRmb, totalSale, avgStars), order. */
	private static Object goodsList(Req req) {
		String name = req.get("goodsName");
		String classifyId = req.get("classifyId");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object o : Data.array("goods")) {
			JSONObject g = (JSONObject) o;
			if ((isEmpty(classifyId) || classifyId.equals(g.getString("classifyId")))
					&& (isEmpty(name) || g.getString("goodsName").contains(name))) {
				list.add(row(g));
			}
		}
		String sort = req.get("sort");
		if ("priceRmb".equals(sort) || "totalSale".equals(sort) || "avgStars".equals(sort)) {
			Comparator<JSONObject> by = Comparator.comparing((JSONObject r) -> r.getBigDecimal(sort));
			list.sort("desc".equals(req.get("order")) ? by.reversed() : by);
		}
		List<JSONObject> page = Data.page(list, req.getInt("page", 1), req.getInt("rows", 8));
		return page.isEmpty() ? notFound("未查询到数据") : ok(page);
	}

	/** id, token: the goods, its rolling images, its latest comments, whether the member collected it. */
	private static Object detail(Req req) {
		JSONObject g = goods(req.get("id"));
		JSONObject member = Members.byToken(req.get("token"));
		Map<String, Object> out;
		if (g == null) {
			out = notFound("暂无商品详情");
		} else {
			out = ok(row(g));
			out.put("scrollImage", g.get("scrollImage"));
			List<JSONObject> latest = criticsOf(g.getString("id"));
			out.put("criticData", latest.subList(0, Math.min(5, latest.size())));
		}
		out.put("isCollect", member != null && g != null && findCollect(member, "1", g.getString("id")) != null ? "1" : "0");
		return out;
	}

	/** The member's collected goods (type 1) and stores (type 0): {collectId, type, id, createTime}. */
	public static JSONArray collects(JSONObject member) {
		synchronized (member) {
			JSONArray list = member.getJSONArray("collects");
			if (list == null) {
				list = new JSONArray();
				member.put("collects", list);
			}
			return list;
		}
	}

	static JSONObject findCollect(JSONObject member, String type, String id) {
		for (Object o : collects(member)) {
			JSONObject c = (JSONObject) o;
			if (c.getString("type").equals(type) && c.getString("id").equals(id)) {
				return c;
			}
		}
		return null;
	}

	/** type (0 store, 1 goods), id, token, flag (0 collect, 1 cancel). */
	private static Object collect(Req req) {
		JSONObject member = Members.byToken(req.get("token"));
		String type = req.get("type");
		String id = req.get("id");
		if (member == null) {
			return badParams("请先登录");
		}
		if (!("0".equals(type) ? MerchantRoutes.find("shops", id) != null : "1".equals(type) && goods(id) != null)) {
			return badParams("参数错误");
		}
		synchronized (member) {
			JSONObject c = findCollect(member, type, id);
			if ("1".equals(req.get("flag"))) {
				if (c == null) {
					return notFound("未收藏");
				}
				collects(member).remove(c);
				return envelope("1000", "取消收藏成功");
			}
			if (c == null) {
				c = new JSONObject(true);
				c.put("collectId", "F" + ids.getAndIncrement());
				c.put("type", type);
				c.put("id", id);
				c.put("createTime", String.valueOf(System.currentTimeMillis()));
				collects(member).add(c);
			}
			return envelope("1000", "收藏成功");
		}
	}

	/**
	 * criticGoodsId, page, rows: the goods' comments, the latest first; without criticGoodsId, the
	 * comments that the member of token wrote (my reviews).
	 */
	private static Object criticPage(Req req) {
		List<JSONObject> list;
		if (!isEmpty(req.get("criticGoodsId"))) {
			list = criticsOf(req.get("criticGoodsId"));
		} else {
			JSONObject member = Members.byToken(req.get("token"));
			if (member == null) {
				return badParams("请先登录");
			}
			list = new ArrayList<JSONObject>();
			for (JSONObject c : critics) {
				if (member.getString("id").equals(c.getString("userId"))) {
					list.add(0, c);
				}
			}
		}
		List<JSONObject> page = Data.page(list, req.getInt("page", 1), req.getInt("rows", 8));
		for (JSONObject c : page) {
			c.put("criticStrTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.getLong("criticTime"))));
		}
		return page.isEmpty() ? notFound("暂无评价") : ok(page);
	}

	/** id (an own comment to edit, or none), starNums ("4.0"), criticContent, token, criticGoodsId, criticNickname. */
	private static Object addCritic(Req req) {
		JSONObject g = goods(req.get("criticGoodsId"));
		String content = req.get("criticContent");
		int stars;
		try {
			stars = (int) Math.ceil(Double.parseDouble(req.get("starNums")));
		} catch (RuntimeException e) {
			stars = 0;
		}
		if (g == null) {
			return notFound("商品不存在");
		}
		if (stars < 1 || stars > 5) {
			return badParams("请给出星级评价");
		}
		if (isEmpty(content) || content.length() > 200) {
			return badParams("评价内容不能为空且限200字");
		}
		JSONObject member = Members.byToken(req.get("token"));
		JSONObject c = null;
		if (!isEmpty(req.get("id"))) {
			for (JSONObject x : critics) {
				if (x.getString("id").equals(req.get("id")) && member != null
						&& member.getString("id").equals(x.getString("userId"))) {
					c = x;
				}
			}
			if (c == null) {
				return notFound("评价不存在");
			}
		} else {
			c = new JSONObject(true);
			c.put("id", "N" + ids.getAndIncrement());
			c.put("criticGoodsId", g.getString("id"));
			c.put("goodsName", g.getString("goodsName"));
			c.put("imgUrl", g.getString("logo"));
			c.put("userId", member == null ? null : member.getString("id"));
			c.put("criticNickname", isEmpty(req.get("criticNickname")) ? "游客" : req.get("criticNickname"));
		}
		c.put("starNums", String.valueOf(stars));
		c.put("criticContent", content);
		c.put("criticTime", String.valueOf(System.currentTimeMillis()));
		if (!critics.contains(c)) {
			critics.add(c);
		}
		return envelope("1000", "评价成功");
	}

	static boolean isEmpty(String s) {
		return s == null || s.isEmpty() || "null".equals(s);
	}
}
