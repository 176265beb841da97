/*
 * Handles the merchant-details title bar: the left button closes the activity with its animation,
 * and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class ShangHuDetailsTitleCallback implements ITitleCallback {
	final S_ShangHuDetailsActivity shangHuDetailsActivity;

	ShangHuDetailsTitleCallback(
			S_ShangHuDetailsActivity shangHuDetailsActivity) {
		this.shangHuDetailsActivity = shangHuDetailsActivity;
	}

	@Override
	public final void leftOnclik(View v) {
		shangHuDetailsActivity.finishWithAnim();
	}

	@Override
	public final void rightOnclick(View v) {
	}
}
