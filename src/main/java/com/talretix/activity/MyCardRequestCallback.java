/*
 * Shows the user's card from the card query response. On success it stores the raw code in
 * activity.status and the parsed card in activity.card, then shows either a message or the card
 * number with a status image. A network failure shows a toast, then the no-card message.
 */
package com.talretix.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.R;
import com.talretix.bean.MyCard;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;
import java.util.List;

final class MyCardRequestCallback implements IHttpRequest
{
	final WDQBMyCardActivity activity;

	MyCardRequestCallback(WDQBMyCardActivity act)
	{
		this.activity = act;
	}

	@Override
	public void onFailure(Throwable error, int statusCode, String message)
	{
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
		activity.showNoCardMessage("您还未申请呼啦卡");
	}

	@Override
	public void onSuccess(JSONObject data, String content)
	{

		activity.dismissLoadingDialog();
		LogUtils.i("WDQBMyCardActivity", data.toString());

		activity.status = data.getString("code"); // 返回的状态码

		activity.card = JSON.parseObject(data.getString("datas"), MyCard.class); // 请求成功返回的数据
		// A missing card, a missing card number or any code other than "1000" lands here. Code
		// "1001" gets the review message, and every other code gets the no-card message.
		if (activity.card == null || activity.card.prepaidCardNo == null
				|| !activity.status.equals("1000"))
		{
			if (activity.status.equals("1001"))
			{
				activity.showNoCardMessage("呼啦卡申请正在审核");
			}
			else
			{
				activity.showNoCardMessage("您还未申请呼啦卡");
				return;
			}
		}
		else if (activity.card != null && activity.card.prepaidCardNo != null
				&& activity.status.equals("1000"))
		{
			final List<MyCard> cards = new ArrayList<MyCard>();
			cards.add(activity.card); // 卡列表封装

			// The field is static, so the card number is shared by every WDQBMyCardActivity
			// instance.
			WDQBMyCardActivity.cardTag = activity.card.prepaidCardNo; // card标签
			
			activity.cardItemText.setVisibility(View.VISIBLE);
			activity.cardItemText.setText("卡号：");
			activity.numberText.setText(WDQBMyCardActivity.cardTag);
			activity.numberText.setText(cards.get(0).prepaidCardNo);

			// A cardStatus of "1" shows success_big; any other value shows failure_big.
			if (cards.get(0).cardStatus.equals("1"))
			{ // 当前卡为正常的时候
				activity.statusImage.setImageResource(R.drawable.success_big);
			}
			else
			{
				activity.statusImage.setImageResource(R.drawable.failure_big);
			}
		}
		return;
	}
}
