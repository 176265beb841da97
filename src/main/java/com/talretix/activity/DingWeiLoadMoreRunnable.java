/*
 * Load-more callback for S_DingWeiActivity's list: it calls pushCity with null, then stops the
 * list's loading indicator.
 */
package com.talretix.activity;

import com.talretix.utils.LogUtils;

final class DingWeiLoadMoreRunnable implements Runnable {

	final S_DingWeiActivity activity;

    DingWeiLoadMoreRunnable( S_DingWeiActivity s_dingweiactivity )
    {
        activity = s_dingweiactivity;
    }

	public final void run()
	{
	     LogUtils.i("S_DingWeiActivity", "onLoadMore");
	     activity.pushCity(null);
	     S_DingWeiActivity.stopListViewLoading(activity);
	}
}
