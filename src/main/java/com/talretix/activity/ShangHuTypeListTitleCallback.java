/*
 * Title-bar handler for the merchant category list; the left button finishes the screen with a
 * custom exit animation, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.R;
import com.talretix.custom.ITitleCallback;

final class ShangHuTypeListTitleCallback implements ITitleCallback
{
	final S_ShangHuTypeListViewActivity activity;

	ShangHuTypeListTitleCallback(S_ShangHuTypeListViewActivity act)
	{
		activity = act;
	}

	@Override
	public final void leftOnclik(View v)
	{
		// finish runs first so that overridePendingTransition, called right after it, applies to
		// this exit.
		activity.finish(); // finish
		// 动画
		activity.overridePendingTransition(R.anim.b_my_out_left_to_right1,
				R.anim.b_my_out_left_to_right2);
	}

	@Override
	public final void rightOnclick(View v)
	{
	}
}
