/*
 * Handles the reply to requesting an SMS verification code for G_AlterPhoneActivity. On status
 * "1000" it starts the captcha button's countdown, stores the code from "shortmsgcode" in
 * sentCaptcha and records the send time in captchaSentTime. Other statuses show the server's
 * message, and the loading dialog is dismissed either way.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class SmsCodeRequest implements IHttpRequest {
final G_AlterPhoneActivity activity;

SmsCodeRequest(G_AlterPhoneActivity g_alterphoneactivity) {
	activity = g_alterphoneactivity;
	}

@Override
public final void onFailure(Throwable arg0, int arg1, String arg2) {
	LogUtils.e("G_AlterPhoneActivity", "Throwable" + arg0.toString() + "errorCode" + arg1 + "Msg" + arg2);
	activity.showToast("服务器连接失败");
	activity.dismissLoadingDialog();
}

@Override
public final void onSuccess(JSONObject arg0, String arg1) {
	// The response carries the verification code, so only the status is logged
	LogUtils.i("G_AlterPhoneActivity", "code" + arg1);
	if ("1000".equals(arg1)) {
		activity.captchaButton.TimeStart();
		activity.sentCaptcha = arg0.getString("shortmsgcode");
		// The send time is stored in milliseconds from System.currentTimeMillis, so any later
		// comparison must use the same unit.
		activity.captchaSentTime = System.currentTimeMillis();
		activity.dismissLoadingDialog();
		} else {
		activity.showToast(arg0.getString("message"));
		activity.dismissLoadingDialog();
		}
	}
}
