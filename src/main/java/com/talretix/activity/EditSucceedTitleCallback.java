/*
 * Title bar callback for the success screen; the left button finishes the activity and the right
 * button has no effect.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class EditSucceedTitleCallback implements ITitleCallback {
    EditSucceedTitleCallback(WDQBEditSucceedActivity hAc) {
        this.activity = hAc;
    }

    final WDQBEditSucceedActivity activity;

    @Override
    public final void leftOnclik(View v) {
        activity.finish();
    }

    @Override
    public final void rightOnclick(View v) {
    }
}
