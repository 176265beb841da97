/*
 * Title bar handler for G_AlterPhoneActivity: the left button closes the screen with its animation
 * and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class AlterPhoneTitleCallback implements ITitleCallback {
final G_AlterPhoneActivity activity;

AlterPhoneTitleCallback(G_AlterPhoneActivity g_alterphoneactivity) {
	activity = g_alterphoneactivity;
	}

@Override
public final void leftOnclik(View arg0) {
	activity.finishWithAnim();
	}

@Override
public final void rightOnclick(View arg0) {
	}
}
