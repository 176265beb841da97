/*
 * Handles the reply to WDQBHubiHistoryActivity's history request. It hides the loading dialog and
 * stores total, and on code "1000" passes the raw datas string to handleHistoryResponse.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class HubiHistoryCallback implements IHttpRequest {
	final WDQBHubiHistoryActivity activity;

	HubiHistoryCallback(WDQBHubiHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable arg0, int arg1, String arg2) {
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject obj, String request_time) {
		activity.dismissLoadingDialog();
		LogUtils.i("WDQBHubiHistoryActivity", obj.toString());
		String code = obj.getString("code");
		String datasStr = obj.getString("datas");
		// total is stored before the code check, so it changes even when the reply reports an
		// error; a missing total reads as 0.
		activity.total = obj.getIntValue("total");
		obj.getString("message");
		if (code.equals("1000")) {
			activity.showToast("加载成功");
			activity.handleHistoryResponse(datasStr);
		}
	}
}
