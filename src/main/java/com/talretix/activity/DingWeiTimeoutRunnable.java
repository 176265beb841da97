/*
 * Timeout check for S_DingWeiActivity. If activity.location is still null when it runs, it tells
 * the user and stops locating; otherwise it does nothing.
 */
package com.talretix.activity;

/**
 * @Description 定位超时检查任务：仍未定位成功时提示并停止定位
 */
final class DingWeiTimeoutRunnable implements Runnable {
	final S_DingWeiActivity activity;

	DingWeiTimeoutRunnable(S_DingWeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.activity.location == null) {
			this.activity.showToast("12秒内还没有定位成功，停止定位");
			this.activity.stopLocate();
		}
	}
}
