/*
 * Handles the reply to a verification-code request from ForgetPasswordActivity. On result code
 * 1000 it starts the countdown on captchaButton, stores the returned shortmsgcode as
 * expectedCaptcha and records the send time; otherwise it shows the server's message. Every
 * outcome closes the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class ForgetPasswordRequest implements IHttpRequest {
	final ForgetPasswordActivity activity;

	ForgetPasswordRequest(ForgetPasswordActivity activity) {
		super();
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(JSONObject jsonobj, String strMsg) {
		LogUtils.i("ForgetPasswordActivity", jsonobj.toString());
		if("1000".equals(strMsg)) {
			activity.captchaButton.TimeStart();
			activity.expectedCaptcha = jsonobj.getString("shortmsgcode");
			// Stored in milliseconds since the epoch, as System.currentTimeMillis returns it.
			activity.captchaSentTime = System.currentTimeMillis();
			activity.dismissLoadingDialog();
			return;
		}
		activity.showToast(jsonobj.getString("message"));
		activity.dismissLoadingDialog();
	}
	
	@Override
	public void onFailure(Throwable t, int errorCode, String Msg) {
		LogUtils.e("ForgetPasswordActivity", "Throwable" + t.toString() + "errorCode" + errorCode + "Msg" + Msg);
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}
}
