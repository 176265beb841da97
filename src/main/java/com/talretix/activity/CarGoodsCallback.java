/*
 * Handles the cart-goods request: on status "1000" it parses the "datas" array into Go_GoodsBean
 * objects, stores them in Go_CarActivity's static goodsList and binds a new CartAdapter to the
 * cart list. A failed request, any other status, or a missing or empty array falls back to the
 * empty view. The loading dialog is dismissed on each of these paths.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import android.util.Log;

import com.talretix.bean.Go_GoodsBean;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;

final class CarGoodsCallback implements IHttpRequest {
	final Go_CarActivity activity;

	CarGoodsCallback(Go_CarActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * Returns null after showing the empty view when "datas" is absent; otherwise it returns one
	 * bean per element, copying id, number, name, both prices, description, quantity and image
	 * URL. An empty array yields an empty list.
	 */
	private ArrayList<Go_GoodsBean> parseGoods(JSONObject paramJSONObject) {
		JSONArray localJSONArray = paramJSONObject.getJSONArray("datas");
		if ((localJSONArray == null) || ("".equals(localJSONArray))) {
			this.activity.showEmptyView();
			return null;
		}
		ArrayList<Go_GoodsBean> localArrayList = new ArrayList<Go_GoodsBean>();
		// Runs until i reaches the array size; each element is cast to JSONObject, so a non-object
		// element throws ClassCastException.
		for (int i = 0;; i++) {
			if (i >= localJSONArray.size())
				break;
			JSONObject localJSONObject2 = (JSONObject)localJSONArray.get(i);
			Go_GoodsBean localGoodsBean = new Go_GoodsBean();
			localGoodsBean.goods_id = localJSONObject2.getString("id");
			localGoodsBean.goods_no = localJSONObject2.getString("goodsNo");
			localGoodsBean.goods_name = localJSONObject2.getString("goodsName");
			localGoodsBean.goods_price_rmb = localJSONObject2.getString("priceRmb");
			localGoodsBean.goods_desc = localJSONObject2.getString("goodsDesc");
			localGoodsBean.goods_price_hubi = localJSONObject2.getString("priceMoney");
			localGoodsBean.goods_num = localJSONObject2.getString("goodsNum");
			
			Log.i("Go_CarActivity", "商品初始化数量：" + localGoodsBean.goods_num);
			
			localGoodsBean.goods_single_url = localJSONObject2.getString("goodsImg");
			localArrayList.add(localGoodsBean);
		}
		return localArrayList;
	}

	@Override
	public final void onFailure(Throwable paramThrowable, int paramInt,
			String paramString) {
		Log.i("Go_CarActivity", "网络请求失败>>>" + paramString);
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
		this.activity.showEmptyView();
	}

	@Override
	public final void onSuccess(JSONObject paramJSONObject, String paramString) {
		if ("1000".equals(paramString)) {
			Log.i("Go_CarActivity", "购物车商品数据" + paramJSONObject);
			// goodsList is static, so this replaces the list shared by every Go_CarActivity
			// instance, with null when "datas" is missing.
			Go_CarActivity.goodsList = parseGoods(paramJSONObject);
			this.activity.dismissLoadingDialog();
			// Both a null list and an empty list take the else branch and end on the empty view.
			if ((Go_CarActivity.goodsList != null)
					&& (Go_CarActivity.goodsList.size() > 0)) {
				Go_CarActivity.initViewWithData(this.activity);
				ArrayList<Go_GoodsBean> localArrayList = Go_CarActivity.goodsList;
				Log.i("Go_CarActivity", "fillData4CarList;");
				this.activity.cartAdapter = new CartAdapter(this.activity,
						localArrayList);
				this.activity.cartList
						.setAdapter(this.activity.cartAdapter);
			} else {
				this.activity.dismissLoadingDialog();
				this.activity.showEmptyView();
			}
		} else {
			this.activity.dismissLoadingDialog();
			this.activity.showEmptyView();
		}
	}
}
