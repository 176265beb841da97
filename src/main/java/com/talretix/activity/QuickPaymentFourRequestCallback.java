/*
 * Handles the bind response of the fourth quick-payment screen. The server message is toasted, and
 * on code "1000" a second toast follows and the next step depends on activity.type.
 */
package com.talretix.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class QuickPaymentFourRequestCallback implements IHttpRequest
{
	final WDQBQuickPaymentActivityFour activity;

	QuickPaymentFourRequestCallback(WDQBQuickPaymentActivityFour act)
	{
		activity = act;
	}

	@Override
	public void onFailure(Throwable error, int statusCode, String content)
	{
		activity.showToast("服务器连接失败"); // 提示服务器连接失败
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject data, String content)
	{
		activity.dismissLoadingDialog();
		LogUtils.i("WDQBQuickPaymentActivityFour", data.toString());
		String code = data.getString("code");
		String message = data.getString("message");
		activity.showToast(message);
		if (code.equals("1000"))
		{
			Intent i = null;
			activity.showToast("绑定成功");
			// Modify mode opens WDQBSetNewPayPasswordActivity with TYPE 2 and MODE 2. Other types
			// leave i null and only call popAllActivityExceptOne, so no new screen is started.
			if (activity.type == WDQBQuickPaymentActivitySecound.TYPE_MODIFY)
			{
				i = new Intent(activity, WDQBSetNewPayPasswordActivity.class);
				i.putExtra("TYPE", 2);
				i.putExtra("MODE", 2);
			}
			else
			{
				switch (activity.type)
				{
				// Type 6 keeps ZF_QuickPaymentSelectCardActivity; every other type keeps
				// WDQBQuickPaymentActivity.
				case 6:
					WDQBQuickPaymentActivityFour.screenManager
							.popAllActivityExceptOne(ZF_QuickPaymentSelectCardActivity.class);
					break;

				default:
					WDQBQuickPaymentActivityFour.screenManager
							.popAllActivityExceptOne(WDQBQuickPaymentActivity.class);
					break;
				}
			}
			if (i != null)
				activity.startActivityWithAnim(i);
		}
	}
}
