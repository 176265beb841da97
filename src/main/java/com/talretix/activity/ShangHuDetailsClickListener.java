/*
 * Opens the review list for the shown merchant, passing shopDetail.id as "id" and the fixed "type"
 * value "2". The intent is built from the application context with FLAG_ACTIVITY_NEW_TASK set.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

final class ShangHuDetailsClickListener implements View.OnClickListener
{
	final S_ShangHuDetailsActivity activity;

	ShangHuDetailsClickListener(S_ShangHuDetailsActivity act)
	{
		activity = act;
	}

	@Override
	public void onClick(View v)
	{
		// 点击查看评价
		Intent intent = new Intent(activity.getApplicationContext(),
				S_SHPingJiaListActivity.class);
		intent.putExtra("id", activity.shopDetail.id); // 商户id
		intent.putExtra("type", "2");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
