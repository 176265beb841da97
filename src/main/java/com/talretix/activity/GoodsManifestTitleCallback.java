/*
 * Title bar callback for the order manifest screen: the left button closes
 * Go_GoodsManifestActivity with its exit animation, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

/**
 * 订单清单的title回调接口
 * 
 */
final class GoodsManifestTitleCallback implements ITitleCallback {

	GoodsManifestTitleCallback(Go_GoodsManifestActivity activity) {
		this.activity = activity;

	}

	final Go_GoodsManifestActivity activity;

	@Override
	public void leftOnclik(View view) {
		this.activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View v) {
	}
}
