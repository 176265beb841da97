/*
 * Title bar callback for Go_PlaceOrderActivity: the left button closes the order screen with its
 * exit animation, and the right button has no action.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class PlaceOrderTitleCallback implements ITitleCallback {

	@Override
	public void leftOnclik(View v) {
		this.activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View v) {
	}

	PlaceOrderTitleCallback(Go_PlaceOrderActivity activity) {
		this.activity = activity;

	}

	final Go_PlaceOrderActivity activity;


}
