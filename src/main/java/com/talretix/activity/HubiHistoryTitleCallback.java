/*
 * Title-bar handler for WDQBHubiHistoryActivity: the left button finishes the activity without a
 * transition animation, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class HubiHistoryTitleCallback implements ITitleCallback {

	final WDQBHubiHistoryActivity activity;

	HubiHistoryTitleCallback(WDQBHubiHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftOnclik(View view) {
		activity.finish();
	}

	@Override
	public void rightOnclick(View view) {

	}
}
