package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;

final class DeleteConfirmListener implements ConfirmButtonOnClickListener {
    final G_OtherActivity activity;

    DeleteConfirmListener(G_OtherActivity otherModel) {
        activity = otherModel;
    }
    @Override
    public final void confirmButtonOnClick() {
        // On confirm, passes handler2 together with the activity to freeStorage.
        G_OtherActivity.freeStorage(activity.handler2, activity);
    }
}
