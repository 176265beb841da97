/*
 * Handles the server reply to a password-reset request from ForgetPasswordActivity. A connection
 * failure logs the error, shows a failure toast and dismisses the loading dialog. A server reply
 * dismisses the dialog and then closes the screen with its exit animation.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class ForgetPasswordRequestCallback implements IHttpRequest {

	ForgetPasswordRequestCallback(ForgetPasswordActivity activity) {
		this.activity = activity;

	}

	final ForgetPasswordActivity activity;

	@Override
	public void onFailure(Throwable error, int errorCode, String errorMsg) {
		LogUtils.e("ForgetPasswordActivity", "Throwable" + error.toString()
				+ "errorCode" + errorCode + "Msg" + errorMsg);
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();

	}

	@Override
	public void onSuccess(JSONObject datas, String code) {
		LogUtils.i("ForgetPasswordActivity", datas.toString());
		// Only code "1000" counts as success; any other code shows the "message" field from the
		// reply instead.
		if ("1000".equals(code)) {
			this.activity.showToast("重置密码成功");
		} else {
			this.activity.showToast(datas.getString("message"));
		}
		this.activity.dismissLoadingDialog();
		this.activity.finishWithAnim();
	}

}
