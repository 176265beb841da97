/*
 * Dialog cancel listener for S_ShardActivity that holds the activity reference but runs no code
 * when cancel is pressed.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.CancelButtonOnClickListener;

final class ShardCancelListener implements CancelButtonOnClickListener {
    ShardCancelListener(S_ShardActivity hAc) {
        this.activity = hAc;
    }

    final S_ShardActivity activity;

    @Override
    public final void cancelButtonOnClick() {
    }

}
