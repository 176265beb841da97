/*
 * Timer task that asks the input method manager to show the soft keyboard for the feedback opinion
 * field.
 */
package com.talretix.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {
	final G_FeedbackActivity activity;
	
	ShowKeyboardTask(G_FeedbackActivity G_FeedbackActivity) {
		activity = G_FeedbackActivity;
	}

	@Override
	public final void run() {
		// "input_method" is the value of Context.INPUT_METHOD_SERVICE.
		InputMethodManager inputmanager = (InputMethodManager) activity.opinionEdit
				.getContext().getSystemService("input_method");
		// Flag 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
		inputmanager.showSoftInput(activity.opinionEdit, 0);
	}
}
