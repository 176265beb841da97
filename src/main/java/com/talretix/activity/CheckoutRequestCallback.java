/*
 * Handles the cart checkout reply. On code "1000" it reuses the activity's launch intent to open
 * the place-order screen, passing the selected goods, hubi balance and postage as extras. Any
 * other code shows the server's "message" text, and a failed request shows a toast and closes the
 * loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.util.Log;

import com.talretix.webservice.IHttpRequest;

import java.io.Serializable;

/**
 * Go_CarActivity结账订单回调
 * 
 */
final class CheckoutRequestCallback implements IHttpRequest {
	final Go_CarActivity activity;

	CheckoutRequestCallback(Go_CarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, int statusCode,
			String message) {
		Log.i("Go_CarActivity", "上传商品数量失败" + message);
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response, String errorCode) {
		Log.i("Go_CarActivity", "购物车下单>>>" + response);
		if ("1000".equals(errorCode)) {
			activity.launchIntent.setClass(
					Go_CarActivity.asContext(activity),
					Go_PlaceOrderActivity.class);
			// toArray gives an Object[], which as an array type can be passed as a Serializable
			// extra. Its content is whatever the last selection change collected into
			// selectedGoods.
			activity.launchIntent.putExtra("list_goods",
					(Serializable) Go_CarActivity.selectedGoods.toArray());
			activity.launchIntent.putExtra("hubi", activity.hubiBalance);
			activity.launchIntent.putExtra("yunfei", activity.postage);
			activity.startActivityWithAnim(activity.launchIntent);
		} else {
			activity.showToast(response.getString("message"));
		}
	}
}
