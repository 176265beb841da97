/*
 * Title bar callback for the card application screen; the left button closes it through
 * finishWithAnim and the right button is ignored.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class ApplyCardLeftTitleCallback implements ITitleCallback {
    ApplyCardLeftTitleCallback(WDQBApplyCardActivity hAc) {
        this.activity = hAc;
    }

    final WDQBApplyCardActivity activity;

    @Override
    public final void leftOnclik(View v) {
        activity.finishWithAnim();
    }

    @Override
    public final void rightOnclick(View v) {
    }
}
