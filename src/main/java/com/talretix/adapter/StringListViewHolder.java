/*
 * Holds the title TextView and add ImageView of a string list row.
 */
package com.talretix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * <p>Title: StringListViewHolder</p>
 * <p>Description: 列表项视图持有者</p>
 */
final class StringListViewHolder {
	TextView titleView;
	
	ImageView addView;
}
