/*
 * Handles the reply to a remove-from-favorites request sent from the shop-details title bar. On
 * success it tests errorFlag, not the code field of the reply body. For "1000" it restores the
 * favorite3x icon, shows a toast and sets isCollect to "0", so the next tap on the button sends an
 * add.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.R;
import com.talretix.webservice.IHttpRequest;

final class MenDianCollectCancelCallback implements IHttpRequest {
	final MenDianDetailsTitleCallback menDianTitleCallback;

	MenDianCollectCancelCallback(MenDianDetailsTitleCallback menDianTitleCallback) {
		this.menDianTitleCallback = menDianTitleCallback;
	}

	/**
	 * A failed remove shows nothing and leaves the icon and isCollect unchanged.
	 */
	@Override
	public final void onFailure(Throwable error, int statusCode, String msg) {
	}

	@Override
	public final void onSuccess(JSONObject result, String errorFlag) {
		if (errorFlag.equals("1000")) {
			menDianTitleCallback.menDianDetailsActivity.titleBar6
					.setRightBack(R.drawable.favorite3x);
			menDianTitleCallback.menDianDetailsActivity.showToast("已取消收藏");
			menDianTitleCallback.menDianDetailsActivity.isCollect = "0";
		}
	}

}
