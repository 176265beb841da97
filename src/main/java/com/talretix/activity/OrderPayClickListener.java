/*
 * Pay-button handler for one order row: it records the row position as the activity's
 * selectedPosition, logs it, and opens ZF_OnlinePaymentActivity with the order and a type extra of
 * 1 through the activity's animated start.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.bean.G_Order;
import com.talretix.utils.LogUtils;

final class OrderPayClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	private final int position;
	private final G_Order order;

	OrderPayClickListener(OrderAdapter orderAdapter, int position, G_Order order) {
		this.adapter = orderAdapter;
		this.position = position;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.selectedPosition = position;
		LogUtils.i("G_OrderActivity", (new StringBuilder()).append("index:")
				.append(adapter.activity.selectedPosition).toString());

		Intent intent = new Intent(adapter.activity.activity, ZF_OnlinePaymentActivity.class);
		intent.putExtra("order", order);
		intent.putExtra("type", 1);
		adapter.activity.startActivityWithAnim(intent);
	}
}
