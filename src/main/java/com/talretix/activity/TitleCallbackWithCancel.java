/*
 * ITitleCallback1 for G_OtherActivity where only the left button acts, finishing the activity with
 * its animation; rightOnclick, rightOnclick1 and leftOnclik2 have empty bodies.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback1;

final class TitleCallbackWithCancel implements ITitleCallback1 {

    final G_OtherActivity activity;
    TitleCallbackWithCancel(G_OtherActivity otherModel) {
        activity = otherModel;
    }

    @Override
    public final void rightOnclick(View v) {
        
    }

    @Override
    public final void leftOnclik(View v) {
        activity.finishWithAnim();
    }

    @Override
    public final void rightOnclick1(View v) {
       
    }

    @Override
    public final void leftOnclik2(View v) {
        
    }

}
