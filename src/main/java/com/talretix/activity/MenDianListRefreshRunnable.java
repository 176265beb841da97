/*
 * Reloads the first page of shops on pull-to-refresh. It resets pageIndex to 1 and makes the same
 * choice of request as load-more, keyed on pageCount and mode. It passes load mode 1 and page "1",
 * so the reply replaces the list instead of appending to it.
 */
package com.talretix.activity;

import com.talretix.utils.LogUtils;

final class MenDianListRefreshRunnable implements Runnable {
	final S_MenDianListViewMenuActivity menDianListViewMenuActivity;

	MenDianListRefreshRunnable(
			S_MenDianListViewMenuActivity menDianListViewMenuActivity) {
		this.menDianListViewMenuActivity = menDianListViewMenuActivity;
	}

	@Override
	public final void run() {
		LogUtils.i("S_MenDianListViewMenuActivity", "onRefresh");
		menDianListViewMenuActivity.pageIndex = 1;

		if (menDianListViewMenuActivity.pageCount == 0) {
			switch (menDianListViewMenuActivity.mode) {
			case 0:
				menDianListViewMenuActivity.searchShops(1, "1",
						menDianListViewMenuActivity.pageSize, "range", "asc",
						menDianListViewMenuActivity.searchText);
				break;

			case 1:
				menDianListViewMenuActivity.requestShopsByClassify(
						"1",
						menDianListViewMenuActivity.circleId,
						menDianListViewMenuActivity.classifyId,
						"1",
						menDianListViewMenuActivity.pageSize, "range", "asc");
				break;

			case 2:
				menDianListViewMenuActivity.loadShopPage(
						1,
						menDianListViewMenuActivity.sortField,
						menDianListViewMenuActivity.pageSize,
						menDianListViewMenuActivity.condition);
				break;
			}
		} else {
			menDianListViewMenuActivity.requestShopList(1,
					menDianListViewMenuActivity.classifyId, "range", "1",
					menDianListViewMenuActivity.pageSize);
		}

		// The spinners are stopped right after the request is sent, not when its reply arrives,
		// and load-more is switched back on for the reloaded list.
		menDianListViewMenuActivity.shopListView.stopRefresh();
		menDianListViewMenuActivity.shopListView.stopLoadMore();
		menDianListViewMenuActivity.shopListView.setPullLoadEnable(true);
	}
}
