/*
 * Title-bar handler for S_MenDianListViewMenuActivity_remtj: the left button finishes the
 * activity, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.R;
import com.talretix.custom.ITitleCallback;

final class TitleBackCallback implements ITitleCallback {

	final S_MenDianListViewMenuActivity_remtj activity;

	TitleBackCallback(S_MenDianListViewMenuActivity_remtj activity) {
		this.activity = activity;
	}


	@Override
	public void leftOnclik(View view) {
		activity.finish();
		// overridePendingTransition is called right after finish, so the exit uses these
		// left-to-right animations instead of the default one.
		activity.overridePendingTransition(R.anim.b_my_out_left_to_right1,
				R.anim.b_my_out_left_to_right2);
	}

	@Override
	public void rightOnclick(View view) {
	}
}
