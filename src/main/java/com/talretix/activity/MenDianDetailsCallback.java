package com.talretix.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.R;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class MenDianDetailsCallback implements IHttpRequest {
	final S_MenDianDetailsActivity menDianDetailsActivity;

	MenDianDetailsCallback(S_MenDianDetailsActivity menDianDetailsActivity) {
		this.menDianDetailsActivity = menDianDetailsActivity;
	}

	@Override
	public final void onFailure(Throwable error, int statusCode, String msg) {
		LogUtils.i("S_ShangHuDetailsActivity", "门店详情请求数据失败");
		menDianDetailsActivity.showToast("服务器连接失败");
		menDianDetailsActivity.dismissLoadingDialog();

		menDianDetailsActivity.noDataLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onSuccess(JSONObject result, String errorFlag) {
		if (S_MenDianDetailsActivity.httpEngine.requestSwitch(
				menDianDetailsActivity.getApplicationContext(), errorFlag)) {
			menDianDetailsActivity.dismissLoadingDialog();

			LogUtils.i("S_ShangHuDetailsActivity", "门店详情："
					+ result.toString());
			Log.d("iewna", "http://www.shopapp.example/app/business/shop/appGetShopDetailByMemeberAndId");
			String data = result.getString("datas");

			JSONObject da = null;
			try {
				da = result.getJSONObject("datas");
			} catch (RuntimeException ex) {
				// An array, a number or text that is not JSON is no details object.
			}
			// "0" means the shop is not collected; the flag chooses the title icon here and add or
			// remove in the title callback.
			menDianDetailsActivity.isCollect = da == null ? null : da.getString("isCollect");

			// Any value other than "0", including null, shows the collected icon.
			if ("0".equals(menDianDetailsActivity.isCollect)) {
				menDianDetailsActivity.titleBar6
						.setRightBack(R.drawable.favorite3x);
			} else {
				menDianDetailsActivity.titleBar6
						.setRightBack(R.drawable.favorites3x);
			}

			// 缓存
			App.cacheManager.saveCache("S_MenDianDetailsActivity", data);

			// A blank or non-object payload shows noDataLayout, the same as a non-1000 code or a failed request.
			if (da == null || TextUtils.isEmpty(data.trim())) {
				menDianDetailsActivity.noDataLayout.setVisibility(View.VISIBLE);
			} else {
				S_MenDianDetailsActivity.showShopDetails(menDianDetailsActivity,
						data);
			}
		} else {
			// 返回码不是1000
			LogUtils.i("S_ShangHuDetailsActivity", "数据加载 code 非1000");
			menDianDetailsActivity.dismissLoadingDialog();
			menDianDetailsActivity.noDataLayout.setVisibility(View.VISIBLE);
		}
	}
}
