/*
 * Title callback for the forgot-password screen. The left button finishes the activity with its
 * animation, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class ForgetPasswordTitleCallback implements ITitleCallback {
    final ForgetPasswordActivity activity;

    ForgetPasswordTitleCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void rightOnclick(View v) {

    }

    @Override
    public final void leftOnclik(View v) {
        activity.finishWithAnim();
    }
}
