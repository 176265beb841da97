/*
 * Title bar handler for G_CommentActivity: the left button closes the screen with its animation
 * and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class CommentTitleCallback2 implements ITitleCallback {
final G_CommentActivity activity;

CommentTitleCallback2(G_CommentActivity g_commentactivity) {
	activity = g_commentactivity;
	}

@Override
public final void leftOnclik(View arg0) {
	activity.finishWithAnim();
	}

@Override
public final void rightOnclick(View arg0) {
	}
}
