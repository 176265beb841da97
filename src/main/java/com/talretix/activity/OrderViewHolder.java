/*
 * Caches the seven views of one order row so OrderAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.talretix.activity;

import android.widget.TextView;

final class OrderViewHolder {
	final OrderAdapter owner;

	TextView orderIdView, dateView, moneyView, coinView, postageView,
			statusView, payButton;
	
	OrderViewHolder(OrderAdapter orderAdapter){
		this.owner = orderAdapter;
	}
}
