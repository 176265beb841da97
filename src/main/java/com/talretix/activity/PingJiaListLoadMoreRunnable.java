/*
 * Loads the next comment page. pageIndex is raised before loadComments reads it, and the list
 * callback lowers it again if the request fails.
 */
package com.talretix.activity;

import com.talretix.utils.LogUtils;

final class PingJiaListLoadMoreRunnable implements Runnable {
	final S_SHPingJiaListActivity pingJiaListActivity;

	PingJiaListLoadMoreRunnable(S_SHPingJiaListActivity pingJiaListActivity) {
		this.pingJiaListActivity = pingJiaListActivity;
	}

	@Override
	public final void run() {
		LogUtils.i("S_SHPingJiaListActivity", "onLoadMore");
		pingJiaListActivity.pageIndex += 1;
		pingJiaListActivity.loadComments();
	}
}
