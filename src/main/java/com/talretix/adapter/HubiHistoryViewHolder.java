/*
 * Caches the five row TextViews that HubiHistoryAdapter fills, kept as the row view's tag.
 */
package com.talretix.adapter;

import android.widget.TextView;

/**
 * <p>Title: HubiHistoryViewHolder</p>
 * <p>Description: 呼币记录视图持有者</p>
 */
final class HubiHistoryViewHolder {
	
	TextView nameView;
	
	TextView moneyView;
	
	TextView timeView;
	
	TextView orderNumView;
	
	TextView hubiNumView;
	
}
