/*
 * Load-more step for S_MenDianListViewMenuActivity_remtj. It requests the current pageIndex in
 * mode "3" for the current areaId, sorted by range ascending, then calls finishLoading.
 */
package com.talretix.activity;

import com.talretix.App;
import com.talretix.utils.LogUtils;

final class LoadMoreRunnable implements Runnable {

	final S_MenDianListViewMenuActivity_remtj activity;

	LoadMoreRunnable(S_MenDianListViewMenuActivity_remtj activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LogUtils.i("S_MenDianListViewMenuActivity_remtj", "onLoadMore");
		// current location is read but not used
		String.valueOf(App.location.longitude);
		String.valueOf(App.location.latitude);
		// pageIndex is not advanced here; ShopListPageCallback increments it when a page comes
		// back successfully.
		activity.loadShops("3", activity.areaId, activity.pageIndex + "",
				activity.pageSize, "range", "asc");
		S_MenDianListViewMenuActivity_remtj.finishLoading(activity);
	}
}
