/*
 * Title bar callback for the card password screen; the left button calls finish directly rather
 * than finishWithAnim, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class EditCardPasswordTitleCallback implements ITitleCallback {
    EditCardPasswordTitleCallback(WDQBEditCardPasswordActivity hAc) {
        this.activity = hAc;
    }

    final WDQBEditCardPasswordActivity activity;

    @Override
    public final void leftOnclik(View v) {
        activity.finish();
    }

    @Override
    public final void rightOnclick(View v) {
    }
}
