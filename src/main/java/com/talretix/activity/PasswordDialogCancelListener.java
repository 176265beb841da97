/*
 * Cancel button of the default-password prompt shown after login. Declining simply closes the
 * login activity reached through the callback.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog;

/**
 * @Description 登录成功后密码对话框取消按钮监听器
 * 
 */
final class PasswordDialogCancelListener implements
		EmbellishDialog.CancelButtonOnClickListener {
	final LoginRequestCallback callback;

	PasswordDialogCancelListener(LoginRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void cancelButtonOnClick() {
		this.callback.activity.finishWithAnim();
	}
}
