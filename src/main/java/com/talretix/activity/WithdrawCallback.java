/*
 * Handles the reply to the withdraw request started from WDQBForgetCardPasswordActivity. It toasts
 * success on code "1000" and the server's message otherwise. It then opens WDQBEditSucceedActivity
 * with TYPE 4, step 2, the code and withdrawAmount, whatever the code was.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class WithdrawCallback implements IHttpRequest {
	final WDQBForgetCardPasswordActivity activity;
	WithdrawCallback(WDQBForgetCardPasswordActivity activity) {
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
		// A reply with no code makes equals throw, so neither the toast nor the result screen
		// appears.
		String code = paramObject.getString("code");
		String message = paramObject.getString("message");
		if (code.equals("1000")) {
			activity.showToast("提现成功");
		} else {
			 activity.showToast(message);
		}
		Intent intent4 = new Intent(activity,
				WDQBEditSucceedActivity.class);
		intent4.putExtra("TYPE", 4);
		intent4.putExtra("step", 2);
		intent4.putExtra("code", code);
		intent4.putExtra("withdrawAmount", activity.withdrawAmount);
		// Unlike RechargeCallback, this leaves the screen stack as it is and does not finish the
		// current activity.
		activity.startActivityWithAnim(intent4);
	}
}
