/*
 * Pull-to-refresh callback for S_DingWeiActivity: it calls startLocate, then stops the list's
 * loading indicator at once, without waiting for a location fix.
 */
package com.talretix.activity;

import com.talretix.utils.LogUtils;

final class DingWeiRefreshRunnable implements Runnable {
    
	final S_DingWeiActivity activity;

    DingWeiRefreshRunnable( S_DingWeiActivity s_dingweiactivity )
    {
        activity = s_dingweiactivity;
    }

	public final void run()
	{
	     LogUtils.i("S_DingWeiActivity", "onRefresh");
	     activity.startLocate();
         S_DingWeiActivity.stopListViewLoading(activity);
	}
}
