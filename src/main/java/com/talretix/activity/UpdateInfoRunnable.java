/*
 * Task that, when run, closes the update-info screen through its animated finish.
 */
package com.talretix.activity;

final class UpdateInfoRunnable implements Runnable {
	final Go_UpdateInfoActivity activity;

	UpdateInfoRunnable(Go_UpdateInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.finishWithAnim();
	}
}
