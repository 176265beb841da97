/*
 * Handles the merchant-details reply for its activity. An accepted reply has its datas string
 * cached under the activity's name and, when not blank, passed to showDetails. A connection
 * failure or a rejected code shows noDataLayout instead.
 */
package com.talretix.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class ShangHuDetailsCallback implements IHttpRequest {
	final S_ShangHuDetailsActivity shangHuDetailsActivity;

	ShangHuDetailsCallback(S_ShangHuDetailsActivity shangHuDetailsActivity) {
		this.shangHuDetailsActivity = shangHuDetailsActivity;
	}

	@Override
	public final void onFailure(Throwable error, int statusCode, String msg) {
		shangHuDetailsActivity.showToast("服务器连接失败");
		shangHuDetailsActivity.dismissLoadingDialog();

		shangHuDetailsActivity.noDataLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onSuccess(JSONObject result, String errorFlag) {
		shangHuDetailsActivity.dismissLoadingDialog();
		if (S_ShangHuDetailsActivity.httpEngine.requestSwitch(
				shangHuDetailsActivity.getApplicationContext(), errorFlag)) {
			LogUtils.i("S_ShangHuDetailsActivity", "商户详情："
					+ result.toString());
			// datas is cached before the blank check, so an empty payload is still written to the
			// cache.
			String data = result.getString("datas");

			// 缓存
			App.cacheManager.saveCache("S_ShangHuDetailsActivity", data);

			// A blank or missing payload fills nothing and leaves noDataLayout as it was.
			if (data != null && !TextUtils.isEmpty(data.trim())) {
				S_ShangHuDetailsActivity.showDetails(shangHuDetailsActivity,
						data);
			}
		} else {
			// 返回码不是1000
			shangHuDetailsActivity.noDataLayout.setVisibility(View.VISIBLE);
		}
	}
}
