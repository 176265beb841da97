/*
 * Confirm-button handler for the address delete dialog: it asks the activity to delete the address
 * at activity.selectedIndex, so that index must point into addresses when confirm fires.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;

final class AddressDeleteConfirmListener implements ConfirmButtonOnClickListener {
	final G_AddressActivity activity;
	
	AddressDeleteConfirmListener(G_AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void confirmButtonOnClick() {
		G_AddressActivity.requestDeleteAddress(activity, this.activity.addresses.get(this.activity.selectedIndex).getId());
	}
}
