/*
 * Caches the four text views and the icon of one sub-order row so SubOrderAdapter can rebind
 * recycled rows without calling findViewById.
 */
package com.talretix.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class SubOrderViewHolder {
	final SubOrderAdapter owner;

	TextView nameView, numberView, descriptionView, statusView;

	ImageView iconView;
	
	SubOrderViewHolder(SubOrderAdapter subOrderAdapter){
		this.owner = subOrderAdapter;
	}
}
