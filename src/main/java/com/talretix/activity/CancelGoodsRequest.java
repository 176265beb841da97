/*
 * Handles the reply to cancelling goods. On status "1000" it returns the "datas" value as the
 * "status" extra with result code 1 and closes G_CancelGoodsActivity. Other statuses show the
 * server's message and leave the screen open, and the loading dialog is dismissed on both paths.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class CancelGoodsRequest implements IHttpRequest {
final G_CancelGoodsActivity activity;

CancelGoodsRequest(G_CancelGoodsActivity g_cancelgoodsactivity) {
	activity = g_cancelgoodsactivity;
	}

@Override
public final void onFailure(Throwable arg0, int arg1, String arg2) {
	LogUtils.e("G_CancelGoodsActivity", "Throwable" + arg0.toString() + "errorCode" + arg1 + "Msg" + arg2);
	activity.showToast("服务器连接失败");
	activity.dismissLoadingDialog();
	}

@Override
public final void onSuccess(JSONObject arg0, String arg1) {
	LogUtils.i("G_CancelGoodsActivity", arg0.toString());
	if ("1000".equals(arg1)) {
		Intent intent = new Intent();
		intent.putExtra("status", arg0.getString("datas"));
		activity.setResult(1, intent);
		activity.dismissLoadingDialog();
		activity.finishWithAnim();
		} else {
		activity.showToast(arg0.getString("message"));
		activity.dismissLoadingDialog();
		}
	}
}
