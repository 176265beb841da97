package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;

final class DeleteConfirmListener implements ConfirmButtonOnClickListener {
    final G_OtherActivity activity;

    DeleteConfirmListener(G_OtherActivity otherModel) {
        activity = otherModel;
    }
    @Override
    public final void confirmButtonOnClick() {
        // On confirm, passes handler2 together with the activity to access$700.
        G_OtherActivity.access$700(activity.handler2, activity);
    }
}
