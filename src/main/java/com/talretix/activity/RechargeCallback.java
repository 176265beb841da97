/*
 * Handles the reply to the recharge request started from WDQBForgetCardPasswordActivity. It toasts
 * success on code "1000" and the server's message otherwise. Either way it then clears the screen
 * stack down to MainUi and opens WDQBEditSucceedActivity with TYPE 3, the result code and
 * withdrawAmount.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class RechargeCallback implements IHttpRequest {
	final WDQBForgetCardPasswordActivity activity;

	RechargeCallback(WDQBForgetCardPasswordActivity activity) {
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
		String message = paramObject.getString("message");
		if (code.equals("1000")) {
			activity.showToast("充值成功");
		} else {
			activity.showToast(message);
		}

		Intent intent3 = new Intent(activity,
				WDQBEditSucceedActivity.class);
		intent3.putExtra("TYPE", 3);
		intent3.putExtra("withdrawAmount", activity.withdrawAmount);
		// The result screen opens for every reply, so the code extra is what carries success or
		// failure to it.
		intent3.putExtra("code", code);
		intent3.putExtra("withdrawAmount", activity.withdrawAmount);
		// Only the recharge reply pops the screen stack through screenManager, keeping MainUi;
		// WithdrawCallback opens its result screen without doing this.
		WDQBForgetCardPasswordActivity.screenManager.popAllActivityExceptOne(MainUi.class);
		activity.startActivityWithAnim(intent3);
	}
}
