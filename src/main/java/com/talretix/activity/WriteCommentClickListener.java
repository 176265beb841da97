/*
 * Click handler that opens Go_WriteCommentActivity from the sub-order detail screen without any
 * extras, then dismisses that screen's popup.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

final class WriteCommentClickListener implements View.OnClickListener {
    final G_SubOrderDetailActivity_bac activity;

    WriteCommentClickListener(G_SubOrderDetailActivity_bac g_SubOrderDetailActivity_bac) {
        activity = g_SubOrderDetailActivity_bac;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity.self, Go_WriteCommentActivity.class);
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
