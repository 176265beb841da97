/*
 * Title-bar handler for the ranking screen: the left button closes it with animation, and the
 * right one opens WDQBHubiHistoryActivity through startActivityWithAnim.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.custom.ITitleCallback;

final class HubiRankingTitleCallback implements ITitleCallback
{
	final WDQBHubiRankingActivity activity;

	HubiRankingTitleCallback(WDQBHubiRankingActivity act)
	{
		activity = act;
	}

	@Override
	public final void leftOnclik(View v)
	{
		activity.finishWithAnim(); // finish
	}

	@Override
	public final void rightOnclick(View v)
	{
		activity.startActivityWithAnim(new Intent(activity,WDQBHubiHistoryActivity.class));
	}
}
