/*
 * Title-bar handler for the card screen; the left button calls plain finish with no transition
 * animation, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class MyCardTitleCallback implements ITitleCallback
{
	final WDQBMyCardActivity activity;

	MyCardTitleCallback(WDQBMyCardActivity act)
	{
		this.activity = act;
	}

	@Override
	public final void leftOnclik(View v)
	{
		activity.finish();
	}

	@Override
	public final void rightOnclick(View v)
	{
	}
}
