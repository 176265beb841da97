/*
 * Handles the shop-list title bar: the left button finishes the activity with the zoom-out
 * transition, the right button shows or hides the activity's popup window below rightImage, and
 * the other two buttons do nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.R;
import com.talretix.custom.ITitleCallback1;

final class MenDianListTitleCallback implements ITitleCallback1 {
	final S_MenDianListViewMenuActivity menDianListViewMenuActivity;

	MenDianListTitleCallback(
			S_MenDianListViewMenuActivity menDianListViewMenuActivity) {
		this.menDianListViewMenuActivity = menDianListViewMenuActivity;
	}

	@Override
	public final void leftOnclik(View v) {
		menDianListViewMenuActivity.finish();
		// This call must follow finish to replace the default exit animation.
		menDianListViewMenuActivity.overridePendingTransition(
				R.anim.a_my_out_zoom1, R.anim.a_my_out_zoom2);
	}

	@Override
	public final void leftOnclik2(View v) {
	}

	@Override
	public final void rightOnclick(View v) {
		if (menDianListViewMenuActivity.popupWindow.isShowing()) {
			menDianListViewMenuActivity.popupWindow.dismiss();
		} else {
			menDianListViewMenuActivity.popupWindow
					.showAsDropDown(menDianListViewMenuActivity.rightImage);
		}
	}

	@Override
	public final void rightOnclick1(View v) {
	}
}
