/*
 * Title-bar callback for the complaint screen. The left button closes the held activity with its
 * exit animation; the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

/**
 * @Description 投诉界面点击“返回”按钮监听器(用于关闭当前Activity)
 */
final class ComplaintTitleCallback2 implements ITitleCallback {
	final S_ComplaintActivity activity;

	ComplaintTitleCallback2(S_ComplaintActivity activity) {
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
