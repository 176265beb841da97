/*
 * Title bar handler for G_CancelGoodsActivity: the left button closes the screen with its
 * animation and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class CancelGoodsTitleCallback implements ITitleCallback {
final G_CancelGoodsActivity activity;

CancelGoodsTitleCallback(G_CancelGoodsActivity g_cancelgoodsactivity) {
	activity = g_cancelgoodsactivity;
	}

@Override
public final void leftOnclik(View arg0) {
	activity.finishWithAnim();
	}

@Override
public final void rightOnclick(View arg0) {
	}
}
