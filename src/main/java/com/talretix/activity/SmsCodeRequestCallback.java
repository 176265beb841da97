/*
 * Handles the reply to an SMS code request from the registration screen. A failure or a non-"1000"
 * code shows a toast and closes the loading dialog. On "1000" it starts the captcha button's
 * countdown and stores the returned shortmsgcode in expectedCaptcha and the send time in
 * captchaSentTime.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

/**
 * @Description 注册界面短信验证码按钮的网络请求回调
 */
final class SmsCodeRequestCallback implements IHttpRequest {
	final RegistrationActivity activity;

	SmsCodeRequestCallback(RegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, int errorCode, String message) {
		LogUtils.e("RegistrationActivity", "Throwable" + error.toString()
				+ "errorCode" + errorCode + "Msg" + message);
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response, String responseCode) {
		// 响应中含有短信验证码，只记录返回码
		LogUtils.i("RegistrationActivity", "responseCode" + responseCode);
		// 根据返回参数做出响应
		if (!"1000".equals(responseCode)) {
			this.activity.showToast(response.getString("message"));
			this.activity.dismissLoadingDialog();
		} else {
			// 激活倒计时按钮
			this.activity.captchaButton.TimeStart();
			this.activity.expectedCaptcha = response.getString("shortmsgcode");
			// The send time is in milliseconds since the epoch, as given by
			// System.currentTimeMillis.
			this.activity.captchaSentTime = System.currentTimeMillis();
			this.activity.dismissLoadingDialog();
		}
	}
}
