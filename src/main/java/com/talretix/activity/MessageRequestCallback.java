/*
 * Handles paged responses for the message list: page 1 replaces activity.messages and installs a
 * new MessageAdapter, while later pages append to the same list and notify the adapter. A failed
 * request and error statuses other than 1002 decrement activity.page, and every path stops the
 * refresh or load-more indicator and dismisses the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.bean.G_Message;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class MessageRequestCallback implements IHttpRequest {
	final G_MessageActivity activity;

	MessageRequestCallback(G_MessageActivity G_MessageActivity) {
		activity = G_MessageActivity;
	}

	@Override
	public final void onFailure(Throwable throwable, int statusCode, String errorMsg) {
		LogUtils.e("G_MessageActivity", (new StringBuilder()).append("Throwable").append(
				throwable.toString()).append("errorCode").append(statusCode)
				.append("Msg").append(errorMsg).toString());
		activity.page -= 1;
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject json, String code) {
		LogUtils.i("G_MessageActivity", json.toString());
		// The status here comes from json.getString("code"), not from the code parameter.
		String errorCode = json.getString("code");
		if (!"1000".equals(errorCode)) {
			activity.showToast(json.getString("message"));
			// Status 1002 leaves the page number unchanged and turns pull-to-load off instead.
			if ("1002".equals(errorCode)) {
				activity.listView.setPullLoadEnable(false);
			} else {
				activity.page -= 1;
			}
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.dismissLoadingDialog();
		} else {
			// On page 1 the list is rebuilt, so a refresh discards previously loaded pages.
			if (activity.page == 1) {
				activity.messages = JSON.parseArray(json.getString("datas"),
						G_Message.class);
				activity.adapter = new MessageAdapter(activity,
						activity.messages);
				activity.listView.setAdapter(activity.adapter);
				activity.listView.stopRefresh();
			} else {
				activity.messages.addAll(JSON.parseArray(
						json.getString("datas"), G_Message.class));
				activity.adapter.notifyDataSetChanged();
				activity.listView.stopLoadMore();
			}
			// Load-more stays on only while the total equals threadPoolSize times page, meaning
			// each page so far came back full; with a size of 10 on page 2, 20 items keep it on
			// and 17 turn it off.
			activity.listView
					.setPullLoadEnable(activity.messages.size() == App.threadPoolSize
							* activity.page);
			activity.dismissLoadingDialog();
		}
	}
}
