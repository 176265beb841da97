/*
 * Title bar handler for G_CancelOrderActivity: the left button closes the screen with its
 * animation and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class CancelOrderTitleCallback implements ITitleCallback {
final G_CancelOrderActivity activity;

CancelOrderTitleCallback(G_CancelOrderActivity g_cancelorderactivity) {
	activity = g_cancelorderactivity;
	}

@Override
public final void leftOnclik(View arg0) {
	activity.finishWithAnim();
	}

@Override
public final void rightOnclick(View arg0) {
	}
}
