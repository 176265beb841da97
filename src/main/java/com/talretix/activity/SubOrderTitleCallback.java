/*
 * Title callback for G_SubOrderDetailActivity whose left button finishes the activity with its
 * animation, while the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class SubOrderTitleCallback implements ITitleCallback {
    final G_SubOrderDetailActivity activity;

    SubOrderTitleCallback(G_SubOrderDetailActivity g_SubOrderDetailActivity) {
        this.activity = g_SubOrderDetailActivity;
    } 
   
    @Override
    public final void rightOnclick(View v) {
        
    }

    @Override
    public final void leftOnclik(View v) {
        activity.finishWithAnim();
    }
}
