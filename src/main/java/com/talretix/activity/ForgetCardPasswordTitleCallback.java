/*
 * Title bar callback for the forgotten card password screen; its left button closes the screen
 * through finishWithAnim and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class ForgetCardPasswordTitleCallback implements ITitleCallback {
    ForgetCardPasswordTitleCallback(WDQBForgetCardPasswordActivity hAc) {
        this.activity = hAc;
    }

    final WDQBForgetCardPasswordActivity activity;

    @Override
    public final void leftOnclik(View v) {
        activity.finishWithAnim();
    }

    @Override
    public final void rightOnclick(View v) {
    }
}
