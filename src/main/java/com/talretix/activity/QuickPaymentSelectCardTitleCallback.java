/*
 * Title bar callback for the card selection screen; its left button closes the screen through
 * finishWithAnim and its right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class QuickPaymentSelectCardTitleCallback implements ITitleCallback {
    QuickPaymentSelectCardTitleCallback(ZF_QuickPaymentSelectCardActivity hAc) {
        this.activity = hAc;
    }

    final ZF_QuickPaymentSelectCardActivity activity;

    @Override
    public final void leftOnclik(View v) {
        activity.finishWithAnim();
    }

    @Override
    public final void rightOnclick(View v) {
    }
}
