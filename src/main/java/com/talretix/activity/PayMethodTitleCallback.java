/*
 * Title bar callback for Go_PaymethodActivity: the left button calls plain finish, with no exit
 * animation, and the right button has no action.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

/**
 * 支付方式的title回调
 * 
 */
final class PayMethodTitleCallback implements ITitleCallback {

	PayMethodTitleCallback(Go_PaymethodActivity activity) {
		this.activity = activity;

	}

	final Go_PaymethodActivity activity;

	@Override
	public void leftOnclik(View view) {
		this.activity.finish();
	}

	@Override
	public void rightOnclick(View v) {
	}
}
