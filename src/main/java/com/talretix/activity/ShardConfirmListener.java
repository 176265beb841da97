/*
 * Dialog confirm listener for S_ShardActivity that holds the activity reference but runs no code
 * when confirm is pressed.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;

final class ShardConfirmListener implements ConfirmButtonOnClickListener {
    ShardConfirmListener(S_ShardActivity hAc) {
        this.activity = hAc;
    }

    final S_ShardActivity activity;

    @Override
    public final void confirmButtonOnClick() {
    }
}
