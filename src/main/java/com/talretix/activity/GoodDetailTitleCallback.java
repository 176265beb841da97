/*
 * Handles the product detail title bar. The left button finishes with animation. The right button
 * opens Go_CarActivity when App.currentUser is set, or shows the login prompt through
 * LoginTipUtils when it is null. The other two buttons do nothing.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.App;
import com.talretix.custom.ITitleCallback1;
import com.talretix.utils.LoginTipUtils;

final class GoodDetailTitleCallback implements ITitleCallback1 {
	final Go_GoodDetailActivity activity;

	GoodDetailTitleCallback(Go_GoodDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void leftOnclik(View v) {
		activity.finishWithAnim();
	}

	@Override
	public void leftOnclik2(View v) {

	}

	@Override
	public void rightOnclick(View v) {
		if(App.currentUser == null) {
			LoginTipUtils.loginTip(activity, null);
		} else {
			activity.startActivityWithAnim(new Intent(activity, Go_CarActivity.class));
		}
	}

	@Override
	public void rightOnclick1(View v) {

	}

}
