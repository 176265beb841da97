/*
 * Handles the reply to cancelling an order. Unlike the other reply handlers here, it shows the
 * server's message on every reply, including success. On status "1000" it also returns "datas" as
 * the "status" extra with result code 1 and closes G_CancelOrderActivity.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class CancelOrderRequest implements IHttpRequest {
final G_CancelOrderActivity activity;

CancelOrderRequest(G_CancelOrderActivity g_cancelorderactivity) {
	activity = g_cancelorderactivity;
	}

@Override
public final void onFailure(Throwable arg0, int arg1, String arg2) {
	LogUtils.e("G_CancelOrderActivity", "Throwable" + arg0.toString() + "errorCode" + arg1 + "Msg" + arg2);
	activity.showToast("服务器连接失败");
	activity.dismissLoadingDialog();
	}

@Override
public final void onSuccess(JSONObject arg0, String arg1) {
	LogUtils.i("G_CancelOrderActivity", arg0.toString());
	activity.showToast(arg0.getString("message"));
	if ("1000".equals(arg1)) {
		Intent intent = new Intent();
		intent.putExtra("status", arg0.getString("datas"));
		activity.setResult(1, intent);
		activity.dismissLoadingDialog();
		activity.finishWithAnim();
		} else {
		activity.dismissLoadingDialog();
		}
	}
}
