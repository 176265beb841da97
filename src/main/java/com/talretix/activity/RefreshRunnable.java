/*
 * Pull-to-refresh step for S_MenDianListViewMenuActivity_remtj. It resets to page 1, empties
 * shopList and requests page "1" in mode "1" for the current areaId, sorted by range ascending,
 * then calls finishLoading.
 */
package com.talretix.activity;

import com.talretix.App;
import com.talretix.utils.LogUtils;

final class RefreshRunnable implements Runnable {

	final S_MenDianListViewMenuActivity_remtj activity;

	RefreshRunnable(S_MenDianListViewMenuActivity_remtj activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LogUtils.i("S_MenDianListViewMenuActivity_remtj", "onRefresh");
		// pageIndex is reset first because ShopListPageCallback increments it after a successful
		// page, which leaves 2 for the next load-more.
		activity.pageIndex = 1;
		activity.shopList.clear();
		// current location is read but not used
		String.valueOf(App.location.longitude);
		String.valueOf(App.location.latitude);
		activity.loadShops("1", activity.areaId, "1",
				activity.pageSize, "range", "asc");
		S_MenDianListViewMenuActivity_remtj.finishLoading(activity);
	}
}
