/*
 * Cancel handler that dismisses the dialog stored in the G_OtherActivity's dialog field when its
 * cancel button is clicked.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.CancelButtonOnClickListener;

final class DialogCancelListener implements CancelButtonOnClickListener {
    final G_OtherActivity activity;

    DialogCancelListener(G_OtherActivity otherModel) {
        activity = otherModel;
    }
    public final void cancelButtonOnClick() {
        activity.dialog.dismiss();
    }
}
