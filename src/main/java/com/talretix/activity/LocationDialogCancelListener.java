/*
 * Cancel-button handler for the location-failure dialog built by LocationTimeoutRunnable; clicking
 * it runs no code.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog;

/**
 * @Description 定位失败信息框的取消按钮监听器
 */
final class LocationDialogCancelListener implements
		EmbellishDialog.CancelButtonOnClickListener {
	final LocationTimeoutRunnable task;

	LocationDialogCancelListener(LocationTimeoutRunnable task) {
		this.task = task;
	}

	@Override
	public final void cancelButtonOnClick() {
	}
}
