/*
 * Click handler that opens G_CancelOrderActivity with the "type" extra "换货", then dismisses the
 * sub-order screen's popup.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

final class ExchangeGoodsClickListener implements View.OnClickListener {
    final G_SubOrderDetailActivity_bac activity;

    ExchangeGoodsClickListener(G_SubOrderDetailActivity_bac g_SubOrderDetailActivity_bac) {
        activity = g_SubOrderDetailActivity_bac;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity.self, G_CancelOrderActivity.class);
        intent.putExtra("type", "换货");
        activity.startActivity(intent);
        // The popup is closed after the new screen starts, so it is gone when the user comes back.
        activity.popupWindow.dismiss();
    }
}
