package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;

final class DeleteConfirmCarListener implements ConfirmButtonOnClickListener {
    final CarTitleCallback titleCallback;

    DeleteConfirmCarListener(CarTitleCallback titleCallback) {
        this.titleCallback = titleCallback;
    }
    @Override
    public final void confirmButtonOnClick() {
        // Confirm reaches the car activity through the title callback and deletes the selected goods.
        Go_CarActivity.deleteSelectedGoods(titleCallback.activity);
    }
}
