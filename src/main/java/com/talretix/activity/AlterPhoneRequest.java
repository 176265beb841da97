/*
 * Handles the reply to changing the phone number. On status "1000" it writes the activity's
 * newPhone into the in-memory current user, shows a success toast and closes the screen. Otherwise
 * it shows the server's message, and the loading dialog is dismissed either way.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class AlterPhoneRequest implements IHttpRequest {
final G_AlterPhoneActivity activity;

AlterPhoneRequest(G_AlterPhoneActivity g_alterphoneactivity) {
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
	LogUtils.i("G_AlterPhoneActivity", arg0.toString());
	if ("1000".equals(arg1)) {
		// The phone number is also part of the preferences key that AlterAddressRequest uses for
		// the saved address id, so later lookups read a different key.
		App.currentUser.setTelNumber(activity.newPhone);
		activity.showToast("修改成功！");
		activity.dismissLoadingDialog();
		activity.finishWithAnim();
		} else {
		activity.showToast(arg0.getString("message"));
		activity.dismissLoadingDialog();
		}
	}
}
