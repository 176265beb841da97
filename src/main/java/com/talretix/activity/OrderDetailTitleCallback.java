/*
 * Title-bar callbacks for the order detail screen: the left button finishes with animation, and
 * the right button either opens G_CancelOrderActivity for the current order with request code 1,
 * or, when the status does not allow cancelling, shows a toast asking the user to call customer
 * service.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.custom.ITitleCallback;

final class OrderDetailTitleCallback implements ITitleCallback {
	final G_OrderDetailActivity activity;

	OrderDetailTitleCallback(G_OrderDetailActivity g_orderDetailActivity) {
		activity = g_orderDetailActivity;
	}

	@Override
	public void leftOnclik(View view) {
		activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View view) {
		// only orders with status 0, 1 or 2 can be cancelled
		if ("0".equals(activity.status) || "1".equals(activity.status)
				|| "2".equals(activity.status)) {
			Intent intent = new Intent(activity.activity, G_CancelOrderActivity.class);
			intent.putExtra("order", activity.order);
			activity.startActivityForResult(intent, 1);
		} else {
			activity.showToast("目前的订单状态不可进行取消订单操作，如需帮助请拨打客服电话");
		}
	}
}
