/*
 * Title bar callback for Go_PayWithCard: the left button closes the screen with plain finish, and
 * the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class PayWithCardTitleCallback implements ITitleCallback {

	@Override
	public void leftOnclik(View v) {
		this.activity.finish();
	}

	@Override
	public void rightOnclick(View v) {
	}

	PayWithCardTitleCallback(Go_PayWithCard activity) {
		this.activity = activity;

	}

	final Go_PayWithCard activity;

}
