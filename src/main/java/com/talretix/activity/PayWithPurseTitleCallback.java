/*
 * Title bar callback for Go_PayWithPurse: the left button closes the screen with plain finish, and
 * the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class PayWithPurseTitleCallback implements ITitleCallback {

	@Override
	public void leftOnclik(View view) {
		this.activity.finish();
	}

	@Override
	public void rightOnclick(View view) {
	}

	PayWithPurseTitleCallback(Go_PayWithPurse activity) {
		this.activity = activity;

	}

	final Go_PayWithPurse activity;

}
