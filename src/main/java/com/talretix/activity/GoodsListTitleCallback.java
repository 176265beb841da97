/*
 * Handles the goods list title bar. The left button finishes with animation. The right button
 * toggles popupWindow, dropping it below rightImage when hidden and dismissing it when shown. The
 * remaining two buttons do nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback1;

final class GoodsListTitleCallback implements ITitleCallback1 {
	final Go_GoodsListActivity activity;

	GoodsListTitleCallback(Go_GoodsListActivity activity) {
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
		if(activity.popupWindow.isShowing())
			activity.popupWindow.dismiss();
		else
			activity.popupWindow.showAsDropDown(activity.rightImage);
	}

	@Override
	public void rightOnclick1(View v) {
		
	}

}
