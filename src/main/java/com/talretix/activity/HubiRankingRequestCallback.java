/*
 * Fills the ranking screen from the balance response. The loading dialog closes on either outcome,
 * and only code "1000" updates the views.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

import java.math.BigDecimal;

final class HubiRankingRequestCallback implements IHttpRequest
{
	final WDQBHubiRankingActivity activity;

	HubiRankingRequestCallback(WDQBHubiRankingActivity act)
	{
		this.activity = act;
	}

	@Override
	public void onFailure(Throwable error, int statusCode, String message)
	{
		activity.showToast("服务器连接失败"); // 提示服务器连接失败
		activity.dismissLoadingDialog(); // 取消正在加载提示
	}

	@Override
	public void onSuccess(JSONObject data, String content)
	{
		activity.dismissLoadingDialog(); // 取消正在加载提示
		LogUtils.i("WDQBHubiRankingActivity", "呼币余额 请求成功!"); // 打印请求成功的log信息
		LogUtils.i("WDQBHubiRankingActivity", data.toString()); // 打印返回的数据
		if (data.getString("code").equals("1000"))
		{ // 请求成功

			String datas = data.getString("datas");

			// Only the exact string "0" takes this branch; a value such as "0.00" goes on to parse
			// the ranking and set the wave text.
			if (datas.equals("0"))
			{ // 呼币为0, 显示0%
				activity.percentText.setText("0%");
			}
			else
			{
				String ranking = data.getString("ranking"); // 除去小数点
				// Rounds half up to a whole number, so "87.5" shows as 88%.
				BigDecimal b = new BigDecimal(ranking).setScale(0, BigDecimal.ROUND_HALF_UP);

				activity.percentText.setText(b.toString() + "%"); // 设置 财富超越比例

				String htb = datas;
				float n = Float.parseFloat(htb);
				// The cast truncates, so "123.9" shows as 123.
				htb = (int) n + "";
				activity.waveView.setText(htb); // 设置 呼币数量 这里要除掉小数点
			}
		}
	}
}
