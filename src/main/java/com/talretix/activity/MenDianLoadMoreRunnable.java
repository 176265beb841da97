/*
 * Load-more callback for S_HomeListViewMenuActivity: it requests the current pageNo with type "3",
 * so the results are appended. Mode 1 sends lng and lat, mode 2 sends longitude and latitude, and
 * any other mode requests nothing.
 */
package com.talretix.activity;

import com.talretix.utils.LogUtils;

final class MenDianLoadMoreRunnable implements Runnable {

    final S_HomeListViewMenuActivity activity;

    MenDianLoadMoreRunnable( S_HomeListViewMenuActivity s_homelistviewmenuactivity )
    {
        activity = s_homelistviewmenuactivity;
    }

	public final void run()
	{
	     LogUtils.i("S_HomeListViewMenuActivity", "onLoadMore");
	     switch (activity.mode)
	     {
	     default:
	    	break;
	    
	     case 1:
	     	// Longitude is passed before latitude, and pageNo is the value left by the last
	     	// accepted reply.
	     	activity.requestShopList("3", new StringBuilder(String.valueOf(activity.lng)).toString(), new StringBuilder(String.valueOf(activity.lat)).toString(), activity.circleId, activity.range, activity.pageSize, new StringBuilder(String.valueOf(activity.pageNo)).toString());
	     	break;

	     case 2:
	     	activity.requestShopList("3", new StringBuilder(String.valueOf(activity.longitude)).toString(), new StringBuilder(String.valueOf(activity.latitude)).toString(), activity.circleId, activity.range, activity.pageSize, new StringBuilder(String.valueOf(activity.pageNo)).toString());
	     	break;
	     }
	}
}
