/*
 * Title-bar callback for the user agreement screen: the left button closes it with plain finish()
 * rather than finishWithAnim, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class UserAgreementTitleCallback implements ITitleCallback {
	final WDQBUserAgreementActivity activity;
	
	UserAgreementTitleCallback(WDQBUserAgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftOnclik(View view) {
		this.activity.finish();
	}

	@Override
	public final void rightOnclick(View view) {
	}
}
