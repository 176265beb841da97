/*
 * Handles the about-us title bar: the left button closes G_AboutUsActivity through its
 * finishWithAnim, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

/** 关于我们标题栏 */
final class AboutUsTitleCallback implements ITitleCallback {

	final G_AboutUsActivity activity;

	AboutUsTitleCallback(G_AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftOnclik(View v) {
		activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View v) {

	}
}
