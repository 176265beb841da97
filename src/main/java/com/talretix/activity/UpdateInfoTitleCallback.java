/*
 * Title bar callback for the basic profile screen: the left button closes Go_UpdateInfoActivity
 * with its exit animation. The right button builds a new Intent on each tap and opens
 * G_AlterAddressActivity through the activity's animated start.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.custom.ITitleCallback;

/**
 * 基本资料的title回调
 * 
 */
final class UpdateInfoTitleCallback implements ITitleCallback {

	UpdateInfoTitleCallback(Go_UpdateInfoActivity activity) {
		this.activity = activity;

	}

	final Go_UpdateInfoActivity activity;

	@Override
	public void leftOnclik(View view) {
		this.activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View v) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent();
		intent.setClass(this.activity.getActivityContext(), G_AlterAddressActivity.class);
		this.activity.startActivityWithAnim(intent);
	}
}
