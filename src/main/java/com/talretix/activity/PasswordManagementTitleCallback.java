/*
 * Title-bar handler for the password management screen: the left button finishes the activity
 * without the animated close, and the right button is ignored.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

/**
 * @自定义标题栏监听器
 */
final class PasswordManagementTitleCallback implements ITitleCallback
{
	final WDQBPasswordManagementActivity activity;

	PasswordManagementTitleCallback(WDQBPasswordManagementActivity act)
	{
		this.activity = act;
	}

	@Override
	public final void leftOnclik(View v)
	{
		activity.finish(); // finish
	}

	@Override
	public final void rightOnclick(View v)
	{
	}
}
