/*
 * Title-bar handler for the payment history screen; the left button closes it through
 * finishWithAnim and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class PaymentHistoryTitleCallback implements ITitleCallback
{
	final WDQBPaymentHistoryActivity activity;

	PaymentHistoryTitleCallback(WDQBPaymentHistoryActivity act)
	{
		activity = act;
	}

	@Override
	public final void leftOnclik(View v)
	{
		activity.finishWithAnim(); // finish
	}

	@Override
	public final void rightOnclick(View v)
	{
	}
}
