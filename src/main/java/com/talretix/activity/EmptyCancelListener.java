/*
 * Cancel handler for a G_OtherActivity dialog whose cancel click performs no action of its own.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.CancelButtonOnClickListener;

final class EmptyCancelListener implements CancelButtonOnClickListener {
    final G_OtherActivity activity;

    EmptyCancelListener(G_OtherActivity otherModel) {
        activity = otherModel;
    }
    public final void cancelButtonOnClick() {    
    }
}
