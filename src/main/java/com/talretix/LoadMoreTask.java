/*
 * Delayed job posted by BaseUi.onLoadMore: it loads more data, notifies the adapter of the change,
 * then ends the list indicators.
 */
package com.talretix;

import com.talretix.utils.LogUtils;

final class LoadMoreTask implements Runnable {

	final BaseUi ui;

	LoadMoreTask(BaseUi ui) {
		this.ui = ui;
	}

	public final void run() {
		ui.loadMore();
		LogUtils.i("BaseUi", "onLoadMore");
		ui.mAdapter.notifyDataSetChanged();
		ui.onLoad();
	}
}
