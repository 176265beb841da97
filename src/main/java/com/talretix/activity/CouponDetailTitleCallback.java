/*
 * Closes the coupon detail screen with its exit animation when the title bar's left button is
 * pressed; the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class CouponDetailTitleCallback implements ITitleCallback
{
	final G_CouponDetailActivity activity;

	CouponDetailTitleCallback(G_CouponDetailActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void leftOnclik(View view)
	{
		activity.finishWithAnim();
	}

	@Override
	public final void rightOnclick(View view)
	{
	}
}
