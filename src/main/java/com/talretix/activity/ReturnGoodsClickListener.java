/*
 * Click handler that opens G_CancelOrderActivity with the "type" extra "退货", the same screen used
 * for exchanges with a different type, then dismisses the popup.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

final class ReturnGoodsClickListener implements View.OnClickListener {
    final G_SubOrderDetailActivity_bac activity;

    ReturnGoodsClickListener(G_SubOrderDetailActivity_bac g_SubOrderDetailActivity_bac) {
        activity = g_SubOrderDetailActivity_bac;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity.self, G_CancelOrderActivity.class);
        intent.putExtra("type", "退货");
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
