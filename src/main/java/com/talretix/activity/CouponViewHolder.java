/*
 * Holds the six child views of one coupon row, so CouponAdapter.getView can refill a recycled row
 * without looking them up again.
 */
package com.talretix.activity;

import android.widget.TextView;

import com.talretix.mView.HeadImageView;

final class CouponViewHolder {

	TextView nameView;
	TextView availableView;
	TextView descriptionView;
	TextView storeView;
	TextView indateView;
	HeadImageView iconView;

	final CouponAdapter adapter;

	CouponViewHolder(CouponAdapter p_Adapter) {
		adapter = p_Adapter;
	}

}
