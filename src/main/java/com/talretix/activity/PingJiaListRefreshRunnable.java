/*
 * Reloads comments from the first page; with pageIndex at 1, the list callback replaces the
 * comments and re-enables load-more instead of appending.
 */
package com.talretix.activity;

import com.talretix.utils.LogUtils;

final class PingJiaListRefreshRunnable implements Runnable {
	final S_SHPingJiaListActivity pingJiaListActivity;

	PingJiaListRefreshRunnable(S_SHPingJiaListActivity pingJiaListActivity) {
		this.pingJiaListActivity = pingJiaListActivity;
	}

	@Override
	public final void run() {
		LogUtils.i("S_SHPingJiaListActivity", "onRefresh");
		pingJiaListActivity.pageIndex = 1;
		pingJiaListActivity.loadComments();
	}
}
