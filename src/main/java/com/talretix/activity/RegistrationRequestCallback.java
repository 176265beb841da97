/*
 * Handles the server reply to a registration submit for RegistrationActivity. A failure or a
 * non-"1000" code shows a toast and keeps the form open. On success it stores the returned user in
 * App.currentUser and persists the phone number, the MD5 of the password and the logged-in flag.
 * It then opens WDQBApplyCardActivity with TYPE 1 and closes the registration screen.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.App;
import com.talretix.bean.User;
import com.talretix.utils.MD5Util;
import com.talretix.utils.LogUtils;
import com.talretix.utils.UserInfo;
import com.talretix.webservice.IHttpRequest;

/**
 * @Description 注册提交按钮事件的网络请求回调
 */
final class RegistrationRequestCallback implements IHttpRequest {
	final RegistrationActivity activity;

	RegistrationRequestCallback(RegistrationActivity activity) {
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
		LogUtils.i("RegistrationActivity", response.toString());
		// 根据返回参数做出响应
		if (!"1000".equals(response.getString("code"))) {
			this.activity.showToast(response.getString("message"));
			this.activity.dismissLoadingDialog();
		} else {
			// 将用户信息保存至App对象以及UserInfo中
			App.currentUser = JSON.parseObject(
					response.getString("datas"), User.class);
			UserInfo.setUserName(this.activity.getApplicationContext(),
					this.activity.phone);
			UserInfo.setPassword(this.activity.getApplicationContext(),
					MD5Util.getMD5String(this.activity.password));
			UserInfo.setIsLogin(this.activity.getApplicationContext(), true);
			this.activity.dismissLoadingDialog();
			// 注册成功后跳转至办卡申请界面
			Intent intent = new Intent(this.activity, WDQBApplyCardActivity.class);
			intent.putExtra("TYPE", 1);
			this.activity.startActivityWithAnim(intent);
			this.activity.finishWithAnim();
		}
	}
}
