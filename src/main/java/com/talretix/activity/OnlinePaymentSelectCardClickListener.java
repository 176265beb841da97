/*
 * Click handler that opens the quick-payment card selection screen, passing the current order and
 * payment type under the same "order" and "type" extras the purse path uses.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

final class OnlinePaymentSelectCardClickListener implements View.OnClickListener {
	final ZF_OnlinePaymentActivity activity;
	
	OnlinePaymentSelectCardClickListener(ZF_OnlinePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ZF_QuickPaymentSelectCardActivity.class);
		intent.putExtra("order", this.activity.order);
		intent.putExtra("type", this.activity.paymentType);
		this.activity.startActivityWithAnim(intent);
	}

}
