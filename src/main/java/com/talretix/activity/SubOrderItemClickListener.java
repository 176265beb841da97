/*
 * Opens G_SubOrderDetailActivity for the tapped sub-order, passing it as the "subOrder" extra and
 * starting it for result with request code 1.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class SubOrderItemClickListener implements AdapterView.OnItemClickListener {

	final G_OrderDetailActivity activity;

	SubOrderItemClickListener(G_OrderDetailActivity g_orderDetailActivity) {
		activity = g_orderDetailActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Unlike the order list, the position is used without a header offset, so it indexes
		// activity.subOrders directly.
		activity.selectedPosition = position;
		Intent intent = new Intent(activity.activity, G_SubOrderDetailActivity.class);
		intent.putExtra("subOrder", (Serializable) activity.subOrders.get(position));
		activity.startActivityForResult(intent, 1);
	}

}
