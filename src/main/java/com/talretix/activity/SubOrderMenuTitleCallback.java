/*
 * Title callback for the sub-order detail screen. The left button finishes with its animation, and
 * the right button toggles the activity's popup between shown and dismissed.
 */
package com.talretix.activity;

import android.view.Gravity;
import android.view.View;

import com.talretix.custom.ITitleCallback;

final class SubOrderMenuTitleCallback implements ITitleCallback {
    final G_SubOrderDetailActivity_bac activity;

    SubOrderMenuTitleCallback(G_SubOrderDetailActivity_bac g_SubOrderDetailActivity_bac) {
        activity = g_SubOrderDetailActivity_bac;
    } 
    
    @Override
    public final void rightOnclick(View v) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        } else {
            // Centred on the title view's window and shifted down by 1000; the offset is in raw
            // pixels, not dp, so its position depends on screen density.
            activity.popupWindow.showAtLocation(activity.titleView, Gravity.CENTER, 0, 1000);
        }
    }

    @Override
    public final void leftOnclik(View v) {
        activity.finishWithAnim();
    }
}
