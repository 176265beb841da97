/*
 * Handles one page of recharge history for the query type given at construction. It keeps the
 * per-type total on the activity and always hands the result to showPayments, passing null when
 * nothing usable came back.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class PaymentHistoryRequestCallback implements IHttpRequest
{
	/** 当前查询类型 */
	private final int type;
	final WDQBPaymentHistoryActivity activity;

	/**
	 * ty selects which total the response writes: 1 writes onlineTotal, 2 writes offlineTotal, and
	 * any other value writes neither.
	 */
	PaymentHistoryRequestCallback(WDQBPaymentHistoryActivity act, int ty)
	{
		activity = act;
		type = ty;
	}

	@Override
	public void onFailure(Throwable error, int statusCode, String message)
	{
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
		LogUtils.i("WDQBPaymentHistoryActivity", "充值记录查询失败");
		WDQBPaymentHistoryActivity.showPayments(activity, null);
	}

	@Override
	public void onSuccess(JSONObject data, String content)
	{
		activity.dismissLoadingDialog();
		LogUtils.i("WDQBPaymentHistoryActivity", data.toString());
		String code = data.getString("code");
		data.getString("message");
		String datas = data.getString("datas");
		String total = data.getString("total");
		if (code.equals("1000"))
		{ // 查询成功

			// 处理分页查询对应的total
			if (total != null)
			{
				switch (type)
				{
				case 1:
					// parseInt throws on a non-integer total: "35" sets 35, but "3.5" fails.
					activity.onlineTotal = Integer.parseInt(total);
					break;
				case 2:
					activity.offlineTotal = Integer.parseInt(total);
					break;
				default:
					break;
				}
			}

			WDQBPaymentHistoryActivity.showPayments(activity, datas);
		}
		else
		{ // 查询失败

			// A code other than "1000" resets this type's total to 0, while a network failure
			// leaves it unchanged.
			switch (type)
			{
			case 1:
				activity.onlineTotal = 0;
				break;
			case 2:
				activity.offlineTotal = 0;
				break;
			default:
				break;
			}

			WDQBPaymentHistoryActivity.showPayments(activity, null);
		}
	}
}
