/*
 * Handles the back button of the S_DingWeiActivity title. It restores CustomTitleSjia's static
 * city and shangquan to the city and circle the screen started with, then finishes with a zoom-out
 * transition.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.R;
import com.talretix.custom.CustomTitleSjia;
import com.talretix.custom.ITitleCallback;
import com.talretix.utils.LogUtils;

final class DingWeiTitleCallback implements ITitleCallback {
	final S_DingWeiActivity activity;

	DingWeiTitleCallback(S_DingWeiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void leftOnclik(View v) {
		LogUtils.i("S_DingWeiActivity", "返回商圈页面");
		// city holds both values on two lines: the city name, a newline, then the circle name.
		CustomTitleSjia.city = activity.initialCity + "\n"
				+ activity.initialCircleName;
		CustomTitleSjia.shangquan = activity.initialCircleName;
		activity.finish();
		// overridePendingTransition must come right after finish to replace the default exit
		// animation.
		activity.overridePendingTransition(R.anim.a_my_out_zoom1,
				R.anim.a_my_out_zoom2);
	}

	@Override
	public void rightOnclick(View v) {
		
	}

}
