/*
 * Handles the server reply to WDQBForgetCardPasswordActivity's request. Failure shows a toast and
 * hides the loading dialog. A reply with code "1000" runs the follow-up chosen by the activity's
 * type field: 1 opens the new-password screen, 2 and 3 call the activity's withdraw and recharge
 * submitters, and 4 moves to the quick-payment screen. Any other code shows the server's message.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.utils.MD5Util;
import com.talretix.webservice.IHttpRequest;

final class ForgetPasswordCallback implements IHttpRequest {
	final WDQBForgetCardPasswordActivity activity;

	ForgetPasswordCallback(WDQBForgetCardPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable paramThrowable, int paramInt,
			String paramString) {
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject paramObject, String paramString) {
		activity.dismissLoadingDialog();
		LogUtils.i("WDQBForgetCardPasswordActivity",
				paramObject.toString());
		String code = paramObject.getString("code");
		// A reply with no code field makes getString return null, so equals throws and no branch
		// runs.
		if (code.equals("1000")) {
			switch (activity.type) {
			case 1:
				Intent intent2 = new Intent(
						activity, WDQBSetNewCardPasswordActivity.class);
				intent2.putExtra("TYPE", 1);
				// The typed password is passed on as its MD5 string under payPWD, not as plain
				// text.
				intent2.putExtra("payPWD", MD5Util.getMD5String(activity.passwordEdit.getText()
						.toString()));
				activity.startActivityWithAnim(intent2);
				break;
			case 2:
				WDQBForgetCardPasswordActivity.submitWithdraw(activity);
				break;
			case 3:
				WDQBForgetCardPasswordActivity.submitRecharge(activity);
				break;
			case 4:
				Intent intent = new Intent(activity,
						WDQBQuickPaymentActivitySecound.class);
				activity.startActivityWithAnim(intent);
				// Only this branch finishes the current screen, so pressing back from quick
				// payment skips it.
				activity.finish();
				break;
			default:
				break;
			}
		} else {
			activity.showToast(paramObject.getString("message"));
		}
	}
}
