/*
 * Title-bar callbacks for the feedback screen: the left button finishes the activity with its
 * animation, and the right button validates and submits the opinion through the activity's static
 * helpers.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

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
		// submitFeedback runs only when checkOpinion returns true.
		if (G_FeedbackActivity.checkOpinion(activity)) {
			G_FeedbackActivity.submitFeedback(activity);
		}
	}
}
