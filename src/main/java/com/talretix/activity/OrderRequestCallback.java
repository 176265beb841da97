/*
 * Handles paged responses for the order list: page 1 replaces activity.orders and sets a new
 * OrderAdapter, while later pages append to the same list and notify the adapter. A failure and
 * error statuses other than 1002 decrement activity.page, and every path stops the list indicators
 * and dismisses the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.bean.G_Order;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class OrderRequestCallback implements IHttpRequest {
	final G_OrderActivity activity;

	OrderRequestCallback(G_OrderActivity G_OrderActivity) {
		activity = G_OrderActivity;
	}

	@Override
	public final void onFailure(Throwable throwable, int errorCode, String errorMsg) {
		LogUtils.e("G_OrderActivity", (new StringBuilder()).append("Throwable").append(
				throwable.toString()).append("errorCode").append(errorCode)
				.append("Msg").append(errorMsg).toString());
		activity.page -= 1;
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject json, String errorCode) {
		LogUtils.i("G_OrderActivity", json.toString());
		// The status checked here is the errorCode parameter passed in by the request layer.
		if (!"1000".equals(errorCode)) {
			activity.showToast(json.getString("message"));
			// 1002 keeps the page number and disables pull-to-load; any other error decrements the
			// page.
			if ("1002".equals(errorCode)) {
				activity.listView.setPullLoadEnable(false);
			} else {
				activity.page -= 1;
			}
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.dismissLoadingDialog();
		} else {
			if (activity.page == 1) {
				activity.orders = JSON.parseArray(json.getString("datas"),
						G_Order.class);
				activity.adapter = new OrderAdapter(activity, activity.orders);
				activity.listView.setAdapter(activity.adapter);
				activity.listView.stopRefresh();
			} else {
				activity.orders.addAll(JSON.parseArray(json.getString("datas"),
						G_Order.class));
				activity.adapter.notifyDataSetChanged();
				activity.listView.stopLoadMore();
			}
			// Load-more stays enabled only while the order count equals threadPoolSize times page;
			// with a size of 10 on page 3, 30 orders keep it on and 24 turn it off.
			activity.listView
					.setPullLoadEnable(activity.orders.size() == App.threadPoolSize * activity.page);
			activity.dismissLoadingDialog();
		}
	}
}
