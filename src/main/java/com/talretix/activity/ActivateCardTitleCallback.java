/*
 * Title bar callback for the card activation screen: the left button finishes the activity and the
 * right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class ActivateCardTitleCallback implements ITitleCallback {
    ActivateCardTitleCallback(WDQBActivateCardActivity hAc) {
        this.activity = hAc;
    }

    final WDQBActivateCardActivity activity;

    @Override
    public final void leftOnclik(View v) {
        activity.finish();
    }

    @Override
    public final void rightOnclick(View v) {
    }
}
