/*
 * Title-bar callback for the login screen. Only the left button acts, closing the login activity
 * with its animation; the right button and the two extra ITitleCallback1 handlers are empty.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback1;

/**
 * @Description 登录界面的标题栏“返回”事件监听器
 */
final class LoginTitleCallback implements ITitleCallback1 {
	final LoginActivity activity;

	LoginTitleCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftOnclik(View view) {
		this.activity.finishWithAnim();
	}

	@Override
	public final void rightOnclick(View view) {
	}

	@Override
	public final void rightOnclick1(View view) {
	}

	@Override
	public final void leftOnclik2(View view) {
	}
}
