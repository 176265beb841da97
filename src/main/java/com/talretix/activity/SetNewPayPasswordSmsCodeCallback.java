/*
 * Handles the SMS code request reply: the shortmsgcode field is kept in activity.captcha, and the
 * current time goes into captchaSentTime as milliseconds since the epoch.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class SetNewPayPasswordSmsCodeCallback implements IHttpRequest {
	final WDQBSetNewPayPasswordActivity activity;
	
	SetNewPayPasswordSmsCodeCallback(WDQBSetNewPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, int errorCode, String msg) {
		// Failures are logged with the throwable, error code and message before the toast is
		// shown.
		LogUtils.e("WDQBSetNewPayPasswordActivity", "Throwable" + error.toString() + "errorCode" + errorCode + "Msg" + msg);
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response, String content) {
		LogUtils.i("WDQBSetNewPayPasswordActivity", response.toString());
		this.activity.captcha = response.getString("shortmsgcode");
		this.activity.captchaSentTime = System.currentTimeMillis();
		this.activity.dismissLoadingDialog();
	}

}
