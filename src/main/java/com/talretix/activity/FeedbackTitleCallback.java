package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

/**
 * Title bar for feedback: the left button closes the screen.
 */
final class FeedbackTitleCallback implements ITitleCallback {
	final G_FeedbackActivity activity;

	FeedbackTitleCallback(G_FeedbackActivity G_FeedbackActivity) {
		activity = G_FeedbackActivity;
	}

	@Override
	public final void leftOnclik(View view) {
		activity.finishWithAnim();
	}

	@Override
	public final void rightOnclick(View view) {
		// access$700 runs only when access$600 returns true.
		if (G_FeedbackActivity.access$600(activity)) {
			G_FeedbackActivity.access$700(activity);
		}
	}
}
