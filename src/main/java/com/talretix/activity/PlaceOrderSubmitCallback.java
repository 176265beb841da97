/*
 * Handles the server reply to an order submission from Go_PlaceOrderActivity. On code "1000" the
 * returned "datas" string becomes the order number. The callback builds a G_Order from the
 * activity's totals, freight and current user, and starts ZF_OnlinePaymentActivity with it and
 * type 2. It then sends the order broadcast, clears each goods item's cart flag in preferences and
 * finishes the order screen. Other codes show the server message. A connection failure shows a
 * toast and dismisses the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.util.Log;

import com.talretix.App;
import com.talretix.bean.G_Order;
import com.talretix.bean.Go_GoodsBean;
import com.talretix.utils.TimeUtils;
import com.talretix.webservice.IHttpRequest;

import java.util.Iterator;

/**
 * 提交订单接口回调
 * 
 */
final class PlaceOrderSubmitCallback implements IHttpRequest {

	PlaceOrderSubmitCallback(Go_PlaceOrderActivity activity) {
		this.activity = activity;

	}

	final Go_PlaceOrderActivity activity;

	@Override
	public void onFailure(Throwable error, int errorCode, String errorMsg) {
		Log.i("Go_PlaceOrderActivity", "订单接口>>>>>>>>>>>" + errorMsg);
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject datas, String code) {
		Log.i("Go_PlaceOrderActivity", "订单接口>>>>>>>>>>>" + datas.toString());
		if ("1000".equals(code)) {
			// The order number is kept in the activity's savedTime field and used as the G_Order
			// number below.
			this.activity.savedTime = datas.getString("datas");
			this.activity.intent
					.setClass(
							Go_PlaceOrderActivity.getContext(this.activity),
							ZF_OnlinePaymentActivity.class);
			G_Order order = new G_Order();
			order.setOrderAmount(this.activity.totalMoney + "");
			order.setOrderCallCoin(this.activity.totalHubi + "");
			order.setOrderNo(this.activity.savedTime);
			order.setOrderTime(TimeUtils.currentTime2Str(null));
			order.setTransportCharge(this.activity.freight + "");
			order.setUserId(App.currentUser.getId());
			this.activity.intent.putExtra("order", order);
			this.activity.intent.putExtra("type", 2);
			this.activity.startActivityWithAnim(this.activity.intent);
			this.activity.sendOrderBroadcast();
			Iterator<Go_GoodsBean> iterator = this.activity.list_goods.iterator();
			while (iterator.hasNext()) {
				Go_GoodsBean goods = iterator.next();
				// The key joins "isInCar", the user id and the goods id, so user 7 with goods 12
				// gives "isInCar712". commit writes each flag synchronously, once per goods item.
				this.activity.preferences.edit().putBoolean("isInCar"+App.currentUser.getId()+goods.goods_id, false).commit();
			}
			// Finishing after starting payment removes the order screen from the back stack, so
			// pressing Back from payment does not return to it.
			this.activity.finish();
		} else {
			this.activity.showToast(datas.getString("message"));
		}
	}
}
