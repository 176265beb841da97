/*
 * Delayed job posted by BaseUi.onRefresh: it reloads data, invalidates the adapter, then ends the
 * list indicators through onLoad.
 */
package com.talretix;

import com.talretix.utils.LogUtils;

final class RefreshTask implements Runnable {

	final BaseUi ui;

	RefreshTask(BaseUi ui) {
		this.ui = ui;
	}

	public final void run() {
		LogUtils.i("BaseUi", "onRefresh");
		ui.refresh();
		ui.mAdapter.notifyDataSetInvalidated();
		ui.onLoad();
	}
}
