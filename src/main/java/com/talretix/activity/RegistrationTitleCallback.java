/*
 * Title-bar callback for the registration screen. The left button closes the held activity with
 * its exit animation; the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

/**
 * @Description 注册界面标题栏事件监听器
 */
final class RegistrationTitleCallback implements ITitleCallback {
	final RegistrationActivity activity;

	RegistrationTitleCallback(RegistrationActivity activity) {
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
