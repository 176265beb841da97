/*
 * Title bar callback for the card application screen in which both the left and the right button
 * close the screen through finishWithAnim.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class ApplyCardTitleCallback implements ITitleCallback {
    ApplyCardTitleCallback(WDQBApplyCardActivity hAc) {
        this.activity = hAc;
    }

    final WDQBApplyCardActivity activity;

    @Override
    public final void leftOnclik(View v) {
        activity.finishWithAnim();
    }

    @Override
    public final void rightOnclick(View v) {
        activity.finishWithAnim();
    }
}
