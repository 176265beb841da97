/*
 * Loads the user's bound bank cards for the quick-payment screen and records in the static
 * bindStatus whether any were found. Both outcomes assign bindStatus before calling initViews.
 * Only a successful reply goes on to showBankCards.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.BankCards;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class QuickPaymentRequestCallback implements IHttpRequest
{
	final WDQBQuickPaymentActivity activity;

	QuickPaymentRequestCallback(WDQBQuickPaymentActivity act)
	{
		activity = act;
	}

	@Override
	public void onFailure(Throwable error, int statusCode, String message)
	{
		activity.showToast("服务器连接失败"); // 提示服务器连接失败
		activity.dismissLoadingDialog();
		WDQBQuickPaymentActivity.bindStatus = 0;
		activity.initViews();
	}

	@Override
	public void onSuccess(JSONObject data, String content)
	{
		activity.dismissLoadingDialog();
		LogUtils.i("WDQBQuickPaymentActivity", data.toString());
		String datas = data.getString("datas");
		// Requires code "1000" and a non-empty datas string; otherwise bankCards keeps its
		// previous value and bindStatus becomes 0.
		if (data.getString("code").equals("1000") && datas != null && !datas.isEmpty())
		{
			// 保存返回的银行卡列表
			activity.bankCards = JSON.parseArray(datas,
					BankCards.class);
			// An empty array "[]" parses to an empty list and gives a bindStatus of 0.
			if (activity.bankCards != null && !activity.bankCards.isEmpty())
				WDQBQuickPaymentActivity.bindStatus = 1;
			else
				WDQBQuickPaymentActivity.bindStatus = 0;
		}
		else
		{
			WDQBQuickPaymentActivity.bindStatus = 0;
		}
		activity.initViews();
		// Unlike onFailure, success also shows the loaded cards in the list, bound or not.
		WDQBQuickPaymentActivity.showBankCards(activity);
	}
}
