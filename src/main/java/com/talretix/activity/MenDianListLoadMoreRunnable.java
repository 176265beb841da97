/*
 * Fetches the next page of shops when the list view asks for more. It stops both spinners,
 * advances pageIndex and then picks a request. With pageCount 0 the activity's mode chooses search
 * (0), classify (1) or sort (2); otherwise requestShopList is called. Each request is given load
 * mode 3, the value the search and sort callbacks treat as appending a page.
 */
package com.talretix.activity;

import com.talretix.utils.LogUtils;

final class MenDianListLoadMoreRunnable implements Runnable {
	final S_MenDianListViewMenuActivity menDianListViewMenuActivity;

	MenDianListLoadMoreRunnable(
			S_MenDianListViewMenuActivity menDianListViewMenuActivity) {
		this.menDianListViewMenuActivity = menDianListViewMenuActivity;
	}

	@Override
	public final void run() {
		menDianListViewMenuActivity.shopListView.stopRefresh();
		menDianListViewMenuActivity.shopListView.stopLoadMore();

		// The page number is raised before the request is built, so after page 1 this asks for
		// page 2; a failed sort load steps it back.
		menDianListViewMenuActivity.pageIndex++;

		LogUtils.i("S_MenDianListViewMenuActivity", "onLoadMore");

		if (menDianListViewMenuActivity.pageCount == 0) {
			switch (menDianListViewMenuActivity.mode) {
			case 0:
				menDianListViewMenuActivity.searchShops(3, String
						.valueOf(menDianListViewMenuActivity.pageIndex),
						menDianListViewMenuActivity.pageSize, "range", "asc",
						menDianListViewMenuActivity.searchText);
				break;

			case 1:
				menDianListViewMenuActivity.requestShopsByClassify(
						"3",
						menDianListViewMenuActivity.circleId,
						menDianListViewMenuActivity.classifyId,
						String.valueOf(menDianListViewMenuActivity.pageIndex),
						menDianListViewMenuActivity.pageSize, "range", "asc");
				break;

			case 2:
				// No page number is passed in this mode, unlike the other two branches.
				menDianListViewMenuActivity.loadShopPage(
						3,
						menDianListViewMenuActivity.sortField,
						menDianListViewMenuActivity.pageSize,
						menDianListViewMenuActivity.condition);
				break;

			}
		} else {
			menDianListViewMenuActivity.requestShopList(3,
					menDianListViewMenuActivity.classifyId, "range",
					String.valueOf(menDianListViewMenuActivity.pageIndex),
					menDianListViewMenuActivity.pageSize);
		}
	}
}
