/*
 * Confirm-button listener for an EmbellishDialog in G_OtherActivity; its click method is empty, so
 * this listener adds no action on confirm.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;

final class OtherActivityConfirmListener implements
		ConfirmButtonOnClickListener {

	OtherActivityConfirmListener(G_OtherActivity activity) {
		this.activity = activity;

	}

	final G_OtherActivity activity;

	@Override
	public void confirmButtonOnClick() {


	}
}
