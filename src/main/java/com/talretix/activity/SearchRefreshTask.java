/*
 * Runs pull-to-refresh for the search activity. Paging restarts at 1 and shopList is emptied
 * before page "1" is requested again, by searchText when loadMode is 0 or by filterKey otherwise.
 */
package com.talretix.activity;

import com.talretix.utils.LogUtils;

/** 下拉刷新任务  */
final class SearchRefreshTask implements Runnable {
	
	final S_MenDianListViewMenuActivity_search activity;
	
	SearchRefreshTask(S_MenDianListViewMenuActivity_search activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {

		LogUtils.i("S_MenDianListViewMenuActivity_search", "onRefresh");

		activity.pageIndex = 1;

		activity.shopList.clear();

		if (activity.loadMode == 0) {

			activity.loadSearchShops("1", activity.pageSize, "range", "asc",
					activity.searchText);

		} else {

			activity.loadShopList(activity.filterKey, "range", "1",
					activity.pageSize);
		}

		activity.onLoad();
	}
}
