/*
 * Title callback for the store comment screen. The left button finishes with its animation, and
 * the right button opens the complaint screen for this store.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.custom.ITitleCallback;

final class ComplaintTitleCallback implements ITitleCallback {
    final G_StoreCommentActivity activity;

    ComplaintTitleCallback(G_StoreCommentActivity g_StoreCommentActivity) {
        this.activity = g_StoreCommentActivity;
    }     
    @Override
    public final void rightOnclick(View v) {
        Intent intent = new Intent(activity, S_ComplaintActivity.class);
        // The store is identified to the complaint screen by the "shopId" extra, taken from
        // doorshopId.
        intent.putExtra("shopId", activity.doorshopId);
        activity.startActivity(intent);
    }

    @Override
    public final void leftOnclik(View v) {
        activity.finishWithAnim();
    }
}
