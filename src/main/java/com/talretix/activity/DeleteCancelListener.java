/*
 * Cancel handler for the car delete-confirmation dialog; its cancel click performs no action of
 * its own.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.CancelButtonOnClickListener;

final class DeleteCancelListener implements CancelButtonOnClickListener {
    final CarTitleCallback titleCallback;

    DeleteCancelListener(CarTitleCallback titleCallback) {
        this.titleCallback = titleCallback;
    }
    public final void cancelButtonOnClick() {}
}
