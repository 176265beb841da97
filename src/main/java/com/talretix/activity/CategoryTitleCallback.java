/*
 * Handles the category screen's title bar: the left button finishes with animation when the
 * launching intent carried any isFinish extra, otherwise it reuses activity.intent to open MainUi;
 * the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class CategoryTitleCallback implements ITitleCallback {
	final Go_GoodsCategoryActivity activity;

	CategoryTitleCallback(Go_GoodsCategoryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void leftOnclik(View v) {
		if (activity.getIntent().getStringExtra("isFinish") != null) {
			activity.finishWithAnim();
		} else {
			activity.intent.setClass(activity, MainUi.class);
			activity.startActivity(activity.intent);
		}
	}

	@Override
	public void rightOnclick(View v) {
		
	}

}
