/*
 * Handles the order-placed broadcast by storing its "isPlaceOrderSuccess" flag (false when absent)
 * in Go_CarActivity.isPlaceOk. When the flag is true and every cart item was selected, it empties
 * the static cart list, which the cart's onResume then reads.
 */
package com.talretix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Go_CarActivity$OrderBroadCastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Go_CarActivity.isPlaceOk = intent.getBooleanExtra("isPlaceOrderSuccess", false);
		Log.i("Go_CarActivity", "购物车中接收到订单生成了吗。。。" + Go_CarActivity.isPlaceOk);
		if (Go_CarActivity.isPlaceOk) {
			if (Go_CarActivity.goodsList.size() == Go_CarActivity.selectedGoods.size())
				Go_CarActivity.goodsList.clear();
		}

	}
}
