/*
 * Confirm-button listener handed to the reminder dialog that SetNewCardPasswordTitleCallback
 * builds; it keeps a reference to that callback.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog;

final class SetNewCardPasswordDialogConfirmListener implements
		EmbellishDialog.ConfirmButtonOnClickListener
{
	final SetNewCardPasswordTitleCallback titleCallback;

	SetNewCardPasswordDialogConfirmListener(
			SetNewCardPasswordTitleCallback tc)
	{
		titleCallback = tc;
	}

	@Override
	public final void confirmButtonOnClick()
	{
	}
}
