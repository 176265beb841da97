/*
 * Handles the submit response of the third quick-payment screen. The server message is toasted for
 * every reply that arrives. Only code "1000" moves on to WDQBQuickPaymentActivityFour with the
 * card number and page type, and then copies the entered name and ID number onto App.currentUser.
 */
package com.talretix.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class PostCallback implements IHttpRequest {
	final WDQBQuickPaymentActivityThrid activity;

	PostCallback(WDQBQuickPaymentActivityThrid act) {
		activity = act;
	}

	@Override
	public void onFailure(Throwable error, int statusCode, String content) {
		activity.showToast("服务器连接失败"); // 提示服务器连接失败
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject data, String content) {
		activity.dismissLoadingDialog();
		LogUtils.i("WDQBQuickPaymentActivityThrid", data.toString());
		String code = data.getString("code");
		String message = data.getString("message");
		activity.showToast(message);
		if (code.equals("1000")) {
			// 成功，传到下一页
			Intent i = new Intent(activity,
					WDQBQuickPaymentActivityFour.class);
			i.putExtra("bankCardNo", activity.bankCardNo);
			i.putExtra("TYPE", activity.pageType);
			activity.startActivityWithAnim(i);
			// The current user is updated only after a "1000" reply, never on other codes or a
			// network failure.
			App.currentUser.setMemberName(activity.memberName);
			App.currentUser.setIdCard(activity.idNo);
		}
	}
}
