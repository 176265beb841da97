/*
 * Confirm button of the default-password prompt. It opens G_AlterPasswordActivity, then closes the
 * login activity so that returning from the password screen does not land on the login form.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog;

/**
 * @Description 登录成功后密码对话框确定按钮监听器
 * 
 */
final class PasswordDialogConfirmListener implements
		EmbellishDialog.ConfirmButtonOnClickListener {
	final LoginRequestCallback callback;

	PasswordDialogConfirmListener(LoginRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void confirmButtonOnClick() {
		this.callback.activity
				.startActivityByClass(G_AlterPasswordActivity.class);
		this.callback.activity.finishWithAnim();
	}
}
