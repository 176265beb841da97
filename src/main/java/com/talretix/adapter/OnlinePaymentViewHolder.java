/*
 * Holds the four TextViews of an online payment row, reused through the row's tag.
 */
package com.talretix.adapter;

import android.widget.TextView;

/**
 * <p>Title: OnlinePaymentViewHolder</p>
 * <p>Description: 在线支付记录视图持有者</p>
 */
final class OnlinePaymentViewHolder {
	
	TextView moneyView;
	
	TextView timeView;
	
	TextView numView;
	
	TextView descView;
	
}
