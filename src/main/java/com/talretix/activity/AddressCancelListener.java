/*
 * Dialog cancel-button listener for G_AddressActivity; it keeps the activity reference and its
 * callback body is empty.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.CancelButtonOnClickListener;

final class AddressCancelListener implements CancelButtonOnClickListener {
    AddressCancelListener(G_AddressActivity hAc) {
        this.activity = hAc;
    }

    final G_AddressActivity activity;

    @Override
    public final void cancelButtonOnClick() {

    }

}
