/*
 * Pull-to-refresh callback for S_HomeListViewMenuActivity: it resets pageNo to 1 and requests that
 * page with type "1", which replaces the list. Coordinates come from lng and lat in mode 1 and
 * from longitude and latitude in mode 2; other modes send no request.
 */
package com.talretix.activity;

import com.talretix.utils.LogUtils;

final class MenDianRefreshRunnable implements Runnable {
    final S_HomeListViewMenuActivity activity;

    MenDianRefreshRunnable( S_HomeListViewMenuActivity s_homelistviewmenuactivity )
    {
        activity = s_homelistviewmenuactivity;
    }

	public final void run()
	{
	     LogUtils.i("S_HomeListViewMenuActivity", "onRefresh");
	     activity.pageNo = 1;
	     switch (activity.mode)
	     {
	     default:
	     	break;
	     
	     case 1:
	     	activity.requestShopList("1", new StringBuilder(String.valueOf(activity.lng)).toString(), new StringBuilder(String.valueOf(activity.lat)).toString(), activity.circleId, activity.range, activity.pageSize, new StringBuilder(String.valueOf(activity.pageNo)).toString());
	     	break;

	     case 2:
	     	activity.requestShopList("1", new StringBuilder(String.valueOf(activity.longitude)).toString(), new StringBuilder(String.valueOf(activity.latitude)).toString(), activity.circleId, activity.range, activity.pageSize, new StringBuilder(String.valueOf(activity.pageNo)).toString());
	     	break;
	     }
	     // The list's indicators are cleared right after the request call returns, and load-more
	     // is switched back on.
	     activity.listView.stopRefresh();
	     activity.listView.stopLoadMore();
	     activity.listView.setPullLoadEnable(true);
	}
}
