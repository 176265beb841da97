/*
 * Title-bar callbacks for the QR-code invite screen: the left button finishes the activity with
 * its animation and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class InviteQRTitleCallback implements ITitleCallback {
	final G_InviteByQRCodeActivity activity;
	
	InviteQRTitleCallback(G_InviteByQRCodeActivity g_InviteByQRCodeActivity) {
		activity = g_InviteByQRCodeActivity;
	}

	@Override
	public void leftOnclik(View view) {
		activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View view) {
	}
}
