/*
 * Confirm handler that calls logout on the held G_OtherActivity when the dialog's confirm button
 * is clicked.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;

final class DialogConfirmListener implements ConfirmButtonOnClickListener {
    final G_OtherActivity activity;

    DialogConfirmListener(G_OtherActivity otherModel) {
        activity = otherModel;
    }
    @Override
    public final void confirmButtonOnClick() {
        activity.logout();
    }
}
