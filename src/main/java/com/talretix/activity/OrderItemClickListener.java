/*
 * Opens G_OrderDetailActivity for the tapped order, passing it as the Serializable "order" extra
 * and starting it for result with request code 1.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final G_OrderActivity activity;

	OrderItemClickListener(G_OrderActivity g_orderActivity) {
		activity = g_orderActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// list positions are offset by one for the header row
		activity.selectedPosition = position - 1;

		Intent intent = new Intent(activity.activity, G_OrderDetailActivity.class);
		intent.putExtra("order", (Serializable) activity.orders.get(position - 1));
		activity.startActivityForResult(intent, 1);
	}

}
