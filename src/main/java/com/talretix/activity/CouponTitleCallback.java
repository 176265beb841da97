/*
 * Title-bar handler for the coupon screen: the left button closes the activity through
 * finishWithAnim, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class CouponTitleCallback  implements ITitleCallback {

	final G_CouponActivity activity;

	CouponTitleCallback(G_CouponActivity p_CouponActivity)
	{
		activity = p_CouponActivity;
	}

	@Override
	public final void leftOnclik(View view) {
		activity.finishWithAnim();
	}

	@Override
	public final void rightOnclick(View view) {
		
	}

}
