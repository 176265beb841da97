/*
 * Handles the title bar of the category shop list: the left button closes
 * S_MenDianListViewMenuActivity_type with finishWithAnim, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

/** 分类列表标题栏 */
final class TypeTitleCallback implements ITitleCallback {

	final S_MenDianListViewMenuActivity_type activity;

	TypeTitleCallback(S_MenDianListViewMenuActivity_type activity) {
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
