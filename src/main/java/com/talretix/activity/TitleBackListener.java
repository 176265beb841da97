/*
 * Title-bar handler for the third quick-payment screen; the left button closes it through
 * finishWithAnim and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class TitleBackListener implements ITitleCallback {
	final WDQBQuickPaymentActivityThrid activity;

	TitleBackListener(WDQBQuickPaymentActivityThrid act) {
		activity = act;
	}

	@Override
	public final void leftOnclik(View v) {
		activity.finishWithAnim(); // finish
	}

	@Override
	public final void rightOnclick(View v) {
	}
}
