/*
 * List adapter for G_Order rows that reuses inflated views through OrderViewHolder. Each row shows
 * order number, time, formatted amount, coin, postage and translated status, plus a pay button
 * wired to an OrderPayClickListener for that row's position and order.
 */
package com.talretix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.G_Order;
import com.talretix.utils.G_Utils;

import java.util.List;

final class OrderAdapter extends BaseAdapter {
	final G_OrderActivity activity;

	private List<G_Order> orders;

	/**
	 * The list is kept by reference, so OrderRequestCallback's appends to activity.orders appear
	 * after notifyDataSetChanged.
	 */
	public OrderAdapter(G_OrderActivity g_orderActivity, List list) {
		activity = g_orderActivity;
		orders = list;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are list positions, not order identifiers.
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final G_Order order = orders.get(position);
		OrderViewHolder orderViewHolder;
		// Views are inflated and looked up only for a new row; the holder is stored as the tag so
		// recycled rows skip findViewById.
		if (convertView == null) {
			orderViewHolder = new OrderViewHolder(this);
			convertView = LayoutInflater.from(activity.activity).inflate(
					R.layout.g_item_order_list, null);
			orderViewHolder.orderIdView = (TextView) convertView
					.findViewById(R.id.textView_orderList_orderId);
			orderViewHolder.dateView = (TextView) convertView
					.findViewById(R.id.textView_orderList_date);
			orderViewHolder.moneyView = (TextView) convertView
					.findViewById(R.id.textView_orderList_money);
			orderViewHolder.coinView = (TextView) convertView
					.findViewById(R.id.textView_orderList_HuCoin);
			orderViewHolder.postageView = (TextView) convertView
					.findViewById(R.id.textView_orderList_postage);
			orderViewHolder.statusView = (TextView) convertView
					.findViewById(R.id.textView_orderList_status);
			orderViewHolder.payButton = (TextView) convertView
					.findViewById(R.id.button_orderList_pay);
			convertView.setTag(orderViewHolder);
		} else {
			orderViewHolder = (OrderViewHolder) convertView.getTag();
		}
		orderViewHolder.orderIdView.setText(order.getOrderNo());
		orderViewHolder.dateView.setText(order.getOrderTime());
		orderViewHolder.moneyView.setText(G_Utils.getBigDecimal((order
				.getOrderAmount())));
		orderViewHolder.coinView.setText(order.getOrderCallCoin());
		orderViewHolder.postageView.setText(order.getTransportCharge());
		String status = order.getOrderStatus();
		orderViewHolder.statusView.setText(G_Utils.translateOrderStatus(status));
		// A new listener is set on every bind because a recycled row would otherwise keep the
		// previous order's position and order; the position is the adapter index, without the
		// header offset OrderItemClickListener subtracts.
		orderViewHolder.payButton.setOnClickListener(new OrderPayClickListener(
				this, position, order));
		// The pay button is shown only for status "0"; both branches set visibility because a
		// recycled row can arrive in either state.
		if ("0".equals(status)) {
			orderViewHolder.payButton.setVisibility(View.VISIBLE);
		} else {
			orderViewHolder.payButton.setVisibility(View.GONE);
		}
		return convertView;
	}

}
