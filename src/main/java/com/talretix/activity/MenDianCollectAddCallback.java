/*
 * Handles the server reply to an add-to-favorites request sent from the shop-details title bar,
 * reaching the details activity through the title callback it was built with. A failure logs,
 * shows a toast and dismisses the loading dialog. A success dismisses the dialog and, when the
 * reply's code is "1000", shows the favorites3x icon (the same icon the details load uses for a
 * collected shop) and sets isCollect to "1", so the next tap sends a remove.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.R;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class MenDianCollectAddCallback implements IHttpRequest {
	final MenDianDetailsTitleCallback menDianTitleCallback;

	MenDianCollectAddCallback(MenDianDetailsTitleCallback menDianTitleCallback) {
		this.menDianTitleCallback = menDianTitleCallback;
	}

	@Override
	public final void onFailure(Throwable error, int statusCode, String msg) {
		LogUtils.i("S_ShangHuDetailsActivity", "收藏异常");
		menDianTitleCallback.menDianDetailsActivity.showToast("服务器连接失败");
		menDianTitleCallback.menDianDetailsActivity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject result, String errorFlag) {
		menDianTitleCallback.menDianDetailsActivity.dismissLoadingDialog();

		String msg = result.getString("message");// 错误提示
		String num = result.getString("code");// 返回码

		// Any other code leaves the icon and isCollect as they were and shows no toast.
		if (num.equals("1000")) {

			menDianTitleCallback.menDianDetailsActivity.titleBar6
					.setRightBack(R.drawable.favorites3x);
			menDianTitleCallback.menDianDetailsActivity.showToast("收藏成功");

			menDianTitleCallback.menDianDetailsActivity.isCollect = "1";
			LogUtils.i("S_ShangHuDetailsActivity", "*-------------------"
					+ menDianTitleCallback.menDianDetailsActivity.isCollect);
		}
	}
}
