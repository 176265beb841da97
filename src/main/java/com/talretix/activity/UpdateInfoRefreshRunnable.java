/*
 * Closes Go_UpdateInfoActivity with its exit animation when run, reaching the activity through the
 * click listener that scheduled it.
 */
package com.talretix.activity;

final class UpdateInfoRefreshRunnable implements Runnable {

	UpdateInfoRefreshRunnable(UpdateInfoAddressItemClickListener listener) {
		this.listener2 = listener;
	}

	final UpdateInfoAddressItemClickListener listener2;

	@Override
	public void run() {
		listener2.activity.finishWithAnim();
	}
}
