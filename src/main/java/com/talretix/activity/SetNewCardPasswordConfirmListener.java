/*
 * Confirm-button listener for an EmbellishDialog on the new card password screen; its click method
 * is empty, so confirming runs no code here.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog;

final class SetNewCardPasswordConfirmListener implements EmbellishDialog.ConfirmButtonOnClickListener {
	final WDQBSetNewCardPasswordActivity activity;
	
	SetNewCardPasswordConfirmListener(WDQBSetNewCardPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void confirmButtonOnClick() {
	}
}
