/*
 * Title bar handler for G_AlterPasswordActivity: the left button closes the screen with its
 * animation and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class AlterPasswordTitleCallback implements ITitleCallback {
final G_AlterPasswordActivity activity;

AlterPasswordTitleCallback(G_AlterPasswordActivity g_alterpasswordactivity) {
	activity = g_alterpasswordactivity;
	}

@Override
public final void leftOnclik(View arg0) {
	activity.finishWithAnim();
	}

@Override
public final void rightOnclick(View arg0) {
	}
}
