/*
 * Click handler for paying from the wallet: it opens the purse payment screen only when the stored
 * balance covers the order amount, and otherwise shows a toast.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import java.math.BigDecimal;

final class OnlinePaymentPurseClickListener implements View.OnClickListener {
	final ZF_OnlinePaymentActivity activity;
	
	OnlinePaymentPurseClickListener(ZF_OnlinePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Balance and amount are compared as BigDecimal, so "50.00" against "49.5" gives 1 and
		// proceeds, while "49.99" against "50" gives -1. A null or empty balance goes straight to
		// the toast.
		if (ZF_OnlinePaymentActivity.walletBalance != null && !ZF_OnlinePaymentActivity.walletBalance.isEmpty() && new BigDecimal(ZF_OnlinePaymentActivity.walletBalance.trim()).compareTo(new BigDecimal(this.activity.order.getOrderAmount())) >= 0) {
			Intent intent = new Intent(activity, ZF_PursePaymentActivity.class);
			intent.putExtra("order", this.activity.order);
			intent.putExtra("type", this.activity.paymentType);
			this.activity.startActivityWithAnim(intent);
		} else {
			this.activity.showToast("您钱包的余额不足，无法完成支付，请充值后支付，或选择银行卡支付。");
		}
	}

}
