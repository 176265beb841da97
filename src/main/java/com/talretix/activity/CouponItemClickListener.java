/*
 * Opens the coupon detail screen for a tapped row and passes that coupon as a serializable
 * "coupon" extra.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final G_CouponActivity activity;
	
	CouponItemClickListener(G_CouponActivity p_Activity)
	{
		activity = p_Activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.self, G_CouponDetailActivity.class);
		// One is subtracted from position before indexing couponList, so list position 1 opens
		// couponList index 0.
		intent.putExtra("coupon", (Serializable) activity.couponList.get(position - 1));
		activity.startActivity(intent);
	}

}
