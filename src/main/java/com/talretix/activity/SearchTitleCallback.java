/*
 * Handles the search page title bar: the left button finishes the activity and plays the zoom-out
 * transition pair, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.R;
import com.talretix.custom.ITitleCallback;

/** 搜索页面标题栏 */
final class SearchTitleCallback implements ITitleCallback {

	final S_MenDianListViewMenuActivity_search activity;

	SearchTitleCallback(S_MenDianListViewMenuActivity_search search) {
		activity = search;
	}

	@Override
	public void leftOnclik(View v) {

		activity.finish();
		// The transition is set right after finish so that it applies to this exit.
		activity.overridePendingTransition(R.anim.a_my_out_zoom1,
				R.anim.a_my_out_zoom2);

	}

	@Override
	public void rightOnclick(View v) {

	}
}
