/*
 * Holds the three TextViews of an offline payment row, stored as the row's tag.
 */
package com.talretix.adapter;

import android.widget.TextView;

/**
 * <p>Title: OfflinePaymentViewHolder</p>
 * <p>Description: 线下缴费记录视图持有者</p>
 */
final class OfflinePaymentViewHolder {
	TextView nameView;
	
	TextView moneyView;
	
	TextView timeView;
}
