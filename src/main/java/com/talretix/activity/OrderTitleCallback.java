/*
 * Title-bar callbacks for the order list: the left button finishes the activity with its animation
 * and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class OrderTitleCallback implements ITitleCallback {
	final G_OrderActivity activity;

	OrderTitleCallback(G_OrderActivity g_orderActivity) {
		activity = g_orderActivity;
	}

	@Override
	public void leftOnclik(View view) {
		activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View view) {
	}
}
