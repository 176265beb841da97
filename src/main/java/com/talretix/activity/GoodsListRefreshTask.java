/*
 * Runs a pull-to-refresh of Go_GoodsListActivity. It resets pageIndex to 1, requests that first
 * page and calls finishRefreshing. It also re-enables pull-to-load, which GoodsListRequest turns
 * off once the server reports no more data.
 */
package com.talretix.activity;

import android.util.Log;

final class GoodsListRefreshTask implements Runnable {
	final Go_GoodsListActivity activity;

	GoodsListRefreshTask(Go_GoodsListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		 activity.pageIndex = 1;
		 activity.loadGoods(activity.pageIndex+"", activity.pageSize+"");
		 Go_GoodsListActivity.finishRefreshing(activity);
		Log.i("Go_GoodsListActivity", "下拉刷新>>>>>>");
		activity.listView.setPullLoadEnable(true);
		activity.onLoadFinished();
	}
}
