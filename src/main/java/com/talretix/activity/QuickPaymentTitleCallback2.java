/*
 * Title-bar callback for the quick payment screen: the left button closes it with finishWithAnim,
 * and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class QuickPaymentTitleCallback2 implements ITitleCallback {
	final ZF_QuickPaymentActivity activity;
	
	QuickPaymentTitleCallback2(ZF_QuickPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftOnclik(View view) {
		this.activity.finishWithAnim();
	}

	@Override
	public final void rightOnclick(View view) {
	}
}
