/*
 * Title-bar callbacks for S_DingWeiActivity1. The left button restores CustomTitleSjia.city, sets
 * S_DingWeiActivity.refreshFlag to 0 and closes the screen. The right button sets refreshFlag to 1
 * and returns the chosen city and circle. It then closes the screen and switches the main pager to
 * page 1.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.App;
import com.talretix.custom.CustomTitleSjia;
import com.talretix.custom.ITitleCallback;

final class ShangquanTitleCallback implements ITitleCallback {

	final S_DingWeiActivity1 activity;

    ShangquanTitleCallback( S_DingWeiActivity1 s_dingweiactivity1 )
    {
        activity = s_dingweiactivity1;
    }

	public final void leftOnclik(View view)
	{
		CustomTitleSjia.city = activity.city;
		S_DingWeiActivity.refreshFlag = 0;
		activity.finishWithAnim();
	}

	public final void rightOnclick(View view)
	{
		S_DingWeiActivity.refreshFlag = 1;
		Intent intent = new Intent();
		intent.putExtra("t", "22");
		if (activity.selectedShangquan != null && activity.selectedShangquan.lat != null)
		intent.putExtra("lat", activity.selectedShangquan.lat);
		if (activity.selectedShangquan != null && activity.selectedShangquan.lng != null)
		intent.putExtra("lng", activity.selectedShangquan.lng);
		// App.defaultCity takes the city value even when it is null.
		App.defaultCity = activity.city;
		if (activity.city != null)
		intent.putExtra("city", activity.city);
		// Result code 2 is set with the intent only when a circle name exists; otherwise the lat,
		// lng and city extras are never delivered.
		if (activity.selectedShangquan != null && activity.selectedShangquan.circleName != null)
		{
			intent.putExtra("shangquan", activity.selectedShangquan.circleName);
			activity.setResult(2, intent);
		}
		activity.finishWithAnim();
		MainUi.mainMenu.setBackgroundPress(1);
		MainUi.viewPager.setCurrentItem(1, true);
	}

}
