/*
 * Guards leaving the set-card-password screen. The left title button closes it only when
 * activity.type is 1; otherwise it shows a reminder dialog and the screen stays open.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;
import com.talretix.mView.EmbellishDialog;

/**
 * @自定义标题栏监听器
 */
final class SetNewCardPasswordTitleCallback implements ITitleCallback
{
	final WDQBSetNewCardPasswordActivity activity;

	SetNewCardPasswordTitleCallback(WDQBSetNewCardPasswordActivity act)
	{
		this.activity = act;
	}

	@Override
	public final void leftOnclik(View v)
	{
		if (activity.type != 1)
		{ // 还未设置过支付密码
			activity.dialog = new EmbellishDialog(activity,
					1, null,
					new SetNewCardPasswordDialogConfirmListener(this));
			activity.dialog.setTitle("提示");
			activity.dialog.setContent("您还未设置支付密码");
			// Touching outside cannot dismiss the reminder, and the dialog is kept on
			// activity.dialog.
			activity.dialog.setCanceledOnTouchOutside(false);
			activity.dialog.showDialog();
		}
		else
			// 可以直接按返回键
			activity.finishWithAnim();
	}

	@Override
	public final void rightOnclick(View v)
	{
	}
}
