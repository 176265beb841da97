/*
 * Confirm-button handler for the location-failure dialog built by LocationTimeoutRunnable;
 * clicking it runs no code.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog;

/**
 * @Description 定位失败信息框的确定按钮监听器
 */
final class LocationDialogConfirmListener implements
		EmbellishDialog.ConfirmButtonOnClickListener {
	final LocationTimeoutRunnable task;

	LocationDialogConfirmListener(LocationTimeoutRunnable task) {
		this.task = task;
	}

	@Override
	public final void confirmButtonOnClick() {
	}
}
