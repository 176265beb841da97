/*
 * Handles a server reply for Go_GoodDetailActivity. Result code 1000 opens the dialog from
 * showAddedToCartDialog, and other codes do nothing. A connection failure logs the detail, shows a
 * toast and closes the loading dialog.
 */
package com.talretix.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.talretix.webservice.IHttpRequest;

final class RefreshGoodDetailRequest implements IHttpRequest {
	final Go_GoodDetailActivity activity;

	RefreshGoodDetailRequest(Go_GoodDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int strMsg, String detailMsg) {
		Log.i("Go_GoodDetailActivity", "strMsg>>>>"+detailMsg);
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject jsonobj, String strMsg) {
		Log.i("Go_GoodDetailActivity", "code>>>>"+strMsg);
		if("1000".equals(strMsg)) {
			activity.showAddedToCartDialog();
		}
	}

}
