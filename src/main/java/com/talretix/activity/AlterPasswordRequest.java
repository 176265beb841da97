/*
 * Handles the reply to changing the password. On status "1000" it shows a success toast, clears
 * the logged-in user and opens LoginActivity before closing this screen. Other statuses show the
 * server's message, and the loading dialog is dismissed on every path.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class AlterPasswordRequest implements IHttpRequest {

final G_AlterPasswordActivity activity;

AlterPasswordRequest(G_AlterPasswordActivity g_alterpasswordactivity) {
	activity = g_alterpasswordactivity;
	}

@Override
public final void onFailure(Throwable arg0, int arg1, String arg2) {
	LogUtils.e("G_AlterPasswordActivity", "Throwable" + arg0.toString() + "errorCode" + arg1 + "Msg" + arg2);
	activity.showToast("服务器连接失败");
	activity.dismissLoadingDialog();
	}

@Override
public final void onSuccess(JSONObject arg0, String arg1) {
	LogUtils.i("G_AlterPasswordActivity", arg0.toString());
	if ("1000".equals(arg1)) {
		activity.showToast("修改成功");
		activity.dismissLoadingDialog();
		// The user has to log in again with the new password
		App.currentUser = null;
		activity.startActivityByClass(LoginActivity.class);
		activity.finishWithAnim();
		} else {
		activity.showToast(arg0.getString("message"));
		activity.dismissLoadingDialog();
		}
	}
}
