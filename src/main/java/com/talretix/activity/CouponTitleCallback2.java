/*
 * Title-bar callback for the coupon screen. The left button closes the held activity with its exit
 * animation; the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

/**
 * @Description "优惠券"点击“返回”按钮事件监听器(用于关闭当前Activity)
 */
final class CouponTitleCallback2 implements ITitleCallback {
	final S_CouponActivity activity;

	CouponTitleCallback2(S_CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftOnclik(View v) {
		this.activity.finishWithAnim();
	}

	@Override
	public final void rightOnclick(View v) {
	}
}
