/*
 * Handles the reply to a shopping-district search for S_DingWeiActivity. On success the shared
 * httpEngine's requestSwitch decides whether the code is usable. If it is, the "datas" array is
 * parsed into loadList and shown through a new CityListAdapter.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import android.text.TextUtils;

import com.talretix.bean.BeanLoad;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;

/**
 * @Description 搜索因子请求的网络回调
 */
final class SearchResultRequestCallback implements IHttpRequest {
	final S_DingWeiActivity activity;

	SearchResultRequestCallback(S_DingWeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, int errorCode, String message) {
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response, String responseCode) {
		// 根据返回参数做出响应
		if (S_DingWeiActivity.httpEngine
				.requestSwitch(this.activity, responseCode)) {
			String datas = response.getString("datas");
			// Blank datas only shows a toast; loadList and the list adapter keep their previous
			// values.
			if (TextUtils.isEmpty(datas.trim())) {
				this.activity.showToast("没有搜索到商圈请选择其它城市");
				return;
			}
			this.activity.loadList = JSON.parseArray(datas, BeanLoad.class);
			// A null parse result becomes an empty list, but the adapter is not replaced, so the
			// list still shows earlier results.
			if (this.activity.loadList == null) {
				this.activity.loadList = new ArrayList<BeanLoad>();
			} else {
				this.activity.loader = new CityListAdapter(SearchResultRequestCallback.this, this.activity.getApplicationContext(),
						this.activity.loadList);
				this.activity.listView
						.setAdapter(this.activity.loader);
			}
		}
	}
}
