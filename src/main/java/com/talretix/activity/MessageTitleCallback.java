/*
 * Title-bar callbacks for the message screen: the left button finishes the activity with its
 * animation and the right button has no action.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class MessageTitleCallback implements ITitleCallback {
	final G_MessageActivity activity;
	
	MessageTitleCallback(G_MessageActivity g_MessageActivity) {
		activity = g_MessageActivity;
	}

	@Override
	public void leftOnclik(View view) {
		activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View view) {
	}
}
