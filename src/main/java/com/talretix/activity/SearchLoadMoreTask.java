/*
 * Runs the load-more step for the search activity. With loadMode 0 it fetches the next page of
 * text search results for searchText. Any other mode fetches the next page for the current
 * filterKey, both sorted by "range".
 */
package com.talretix.activity;

import com.talretix.utils.LogUtils;

/** 滚动到底部，加载更多任务  */
final class SearchLoadMoreTask implements Runnable {
	
	final S_MenDianListViewMenuActivity_search activity;
	
	SearchLoadMoreTask(S_MenDianListViewMenuActivity_search activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		LogUtils.i("S_MenDianListViewMenuActivity_search", "onLoadMore");

		if (activity.loadMode == 0) {

			activity.loadSearchShops(String.valueOf(activity.pageIndex), activity.pageSize, "range", "asc",
					activity.searchText);

		} else {

			activity.loadShopList(activity.filterKey, "range",
					String.valueOf(activity.pageIndex), activity.pageSize);
		}

		activity.onLoad();
	}
}
