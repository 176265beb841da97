/*
 * Handles the login server reply for LoginActivity. A failure or a code other than "1000" shows a
 * toast and leaves the form open. On "1000" it stores the parsed user in App.currentUser and
 * persists the username, the MD5 of the password and the logged-in flag. It then redirects to the
 * class that asked for login. Finally it either prompts to change a default password or closes the
 * login screen.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.App;
import com.talretix.bean.User;
import com.talretix.mView.EmbellishDialog;
import com.talretix.ui.WDQBView;
import com.talretix.utils.MD5Util;
import com.talretix.utils.LogUtils;
import com.talretix.utils.UserInfo;
import com.talretix.webservice.IHttpRequest;

/**
 * @Description 登录界面的提交事件网络请求回调
 */
final class LoginRequestCallback implements IHttpRequest {
	final LoginActivity activity;

	LoginRequestCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, int errorCode, String message) {
		LogUtils.e("LoginActivity", "Throwable" + error.toString()
				+ "errorCode" + errorCode + "Msg" + message);
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response, String responseCode) {
		LogUtils.i("LoginActivity", response.toString());
		// 根据返回参数做出响应
		if (!"1000".equals(responseCode)) {
			this.activity.showToast(response.getString("message"));
			this.activity.dismissLoadingDialog();
		} else {
			// 将用户信息保存在App对象和UserInfo中
			App.currentUser = JSON.parseObject(response.getString("datas"),
					User.class);
			UserInfo.setUserName(this.activity.getApplicationContext(),
					this.activity.username);
			UserInfo.setPassword(this.activity.getApplicationContext(),
					MD5Util.getMD5String(this.activity.password));
			UserInfo.setIsLogin(this.activity.getApplicationContext(), true);
			this.activity.showToast("登录成功！");
			this.activity.dismissLoadingDialog();

			// 执行登录后的跳转
			if (this.activity.targetClass != null) {
				// A target class in the activity package is started as an activity with the
				// original extras. A target of exactly com.talretix.ui.WDQBView is not started as
				// an activity: handler4 switches MainUi to that tab, and the view refreshes its
				// header. Any other class gets no redirect.
				if (this.activity.targetClass.getName().startsWith(
						"com.talretix.activity")) {
					LogUtils.i("LoginActivity", "Activity");
					Intent intent = new Intent(this.activity,
							this.activity.targetClass);
					if (this.activity.extras != null) {
						intent.putExtras(this.activity.extras);
					}
					this.activity.startActivity(intent);
				} else if (this.activity.targetClass.getName().startsWith(
						"com.talretix.ui")
						&& this.activity.targetClass.getName().equals(
								"com.talretix.ui.WDQBView")) {
					this.activity.handler4.sendEmptyMessage(1);
					WDQBView.initHeadViewUi();
					LogUtils.i("LoginActivity", "View");
				}
			}
			// 如果getNeedSettingPwd=1，则默认密码登陆,判断密码是否修改
			if (App.currentUser.getNeedSettingPwd() == 1) {
				this.activity.loadingDialog2 = new EmbellishDialog(
						this.activity, 3,
						new PasswordDialogCancelListener(this),
						new PasswordDialogConfirmListener(this));
				this.activity.loadingDialog2.setCanceledOnTouchOutside(false);
				this.activity.loadingDialog2.setTitle("提示");
				this.activity.loadingDialog2.setContent("当前密码为默认密码，是否修改?");
				this.activity.loadingDialog2.setPositiveText("修改");
				this.activity.loadingDialog2.show();
			} else {
				this.activity.finishWithAnim();
			}
		}
	}
}
