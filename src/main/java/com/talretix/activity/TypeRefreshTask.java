/*
 * Runs pull-to-refresh for S_MenDianListViewMenuActivity_type. pageIndex returns to 1 and shopList
 * is emptied before page "1" is requested with the current condition and circleId. The clear
 * matters because TypeMendianRequest appends every accepted page.
 */
package com.talretix.activity;

import com.talretix.App;
import com.talretix.utils.LogUtils;

/** 下拉刷新任务 */
final class TypeRefreshTask implements Runnable {

	final S_MenDianListViewMenuActivity_type activity;

	TypeRefreshTask(S_MenDianListViewMenuActivity_type activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		LogUtils.i("S_MenDianListViewMenuActivity_type", "onRefresh");

		activity.pageIndex = 1;

		activity.shopList.clear();

		activity.loadShops("range", "asc", activity.pageSize,
				activity.condition,
				String.valueOf(App.defaultLocation.longitude),
				String.valueOf(App.defaultLocation.latitude),
				activity.circleId, "1");

		activity.onLoad();
	}
}
