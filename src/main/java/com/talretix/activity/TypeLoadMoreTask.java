/*
 * Runs the load-more step for S_MenDianListViewMenuActivity_type. It requests the page at the
 * current pageIndex, sorted ascending by range, for condition and circleId at the app's default
 * location.
 */
package com.talretix.activity;

import com.talretix.App;
import com.talretix.utils.LogUtils;

/** 触底加载更多任务 */
final class TypeLoadMoreTask implements Runnable {

	final S_MenDianListViewMenuActivity_type activity;

	TypeLoadMoreTask(S_MenDianListViewMenuActivity_type activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LogUtils.i("S_MenDianListViewMenuActivity_type", "onLoadMore");

		// pageIndex is sent unchanged, so it is the page after the last one TypeMendianRequest
		// accepted with shops.
		activity.loadShops("range", "asc", activity.pageSize,
				activity.condition,
				String.valueOf(App.defaultLocation.longitude),
				String.valueOf(App.defaultLocation.latitude),
				activity.circleId, String.valueOf(activity.pageIndex));

		activity.onLoad();
	}
}
