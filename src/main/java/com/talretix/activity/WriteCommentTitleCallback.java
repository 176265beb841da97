/*
 * Title-bar handler for the write-comment screen. The left button closes the screen with its
 * finish animation, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class WriteCommentTitleCallback implements ITitleCallback {
	final Go_WriteCommentActivity activity;

	WriteCommentTitleCallback(Go_WriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftOnclik(View view) {
		this.activity.finishWithAnim();
	}

	@Override
	public final void rightOnclick(View view) {
	}
}
