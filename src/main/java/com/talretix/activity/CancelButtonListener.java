/*
 * Cancel-button callback for an EmbellishDialog whose handler is empty; the stored activity
 * reference is never read.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog;

final class CancelButtonListener implements EmbellishDialog.CancelButtonOnClickListener {
	final G_OtherActivity activity;

	CancelButtonListener(G_OtherActivity G_OtherActivity) {
		activity = G_OtherActivity;
	}

	@Override
	public final void cancelButtonOnClick() {
	}
}
