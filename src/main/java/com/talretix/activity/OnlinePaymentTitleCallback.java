/*
 * Title-bar callback for the online payment screen: the left button closes it with finishWithAnim,
 * and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class OnlinePaymentTitleCallback implements ITitleCallback {
	final ZF_OnlinePaymentActivity activity;
	
	OnlinePaymentTitleCallback(ZF_OnlinePaymentActivity activity) {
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
