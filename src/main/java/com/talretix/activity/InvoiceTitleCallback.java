/*
 * Title bar callback for Go_InvoiceActivity: the left button closes the screen with its exit
 * animation, and the right button has no action.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

//title回调接口
final class InvoiceTitleCallback implements ITitleCallback {

	InvoiceTitleCallback(Go_InvoiceActivity activity) {
		this.activity = activity;

	}

	final Go_InvoiceActivity activity;


	@Override
	public void leftOnclik(View view) {
		this.activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View v) {
	}
}
