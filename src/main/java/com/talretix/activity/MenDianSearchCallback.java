/*
 * Applies a shop search reply to the list activity. loadMode is fixed when the request is built
 * and decides whether the parsed page replaces shopList (1) or is appended to it (3); in both
 * cases a new adapter is attached. The loading dialog is dismissed before the code is checked.
 * Both the failure path and the success path end by stopping the list view's loading indicators.
 */
package com.talretix.activity;

import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class MenDianSearchCallback implements IHttpRequest {
	private final int loadMode;
	final S_MenDianListViewMenuActivity menDianListViewMenuActivity;

	MenDianSearchCallback(
			S_MenDianListViewMenuActivity menDianListViewMenuActivity,
			int loadMode) {
		this.menDianListViewMenuActivity = menDianListViewMenuActivity;
		this.loadMode = loadMode;
	}

	@Override
	public final void onFailure(Throwable error, int statusCode, String msg) {
		menDianListViewMenuActivity.showToast("加载数据失败");
		menDianListViewMenuActivity.dismissLoadingDialog();

		S_MenDianListViewMenuActivity.stopListViewLoading(menDianListViewMenuActivity);
	}

	@Override
	public final void onSuccess(JSONObject result, String errorFlag) {
		LogUtils.i("S_MenDianListViewMenuActivity", "模糊搜索： "
				+ result.toString());
		menDianListViewMenuActivity.dismissLoadingDialog();

		// When requestSwitch returns false, shopList and the adapter are left untouched.
		if (S_MenDianListViewMenuActivity.httpEngine.requestSwitch(
				menDianListViewMenuActivity.getApplicationContext(), errorFlag)) {
			String data = result.getString("datas");

			// 1 replaces the list and 3, the load-more page, appends to it.
			switch (loadMode) {
			case 1:
				menDianListViewMenuActivity.shopList = JSON.parseArray(data,
						S_BeanMenDian.class);
				menDianListViewMenuActivity.shopAdapter = new MenDianListAdapter2(
						menDianListViewMenuActivity,
						menDianListViewMenuActivity.shopList);
				menDianListViewMenuActivity.shopListView
						.setAdapter(menDianListViewMenuActivity.shopAdapter);
				break;

			case 3:
				List<S_BeanMenDian> shops = JSON.parseArray(data, S_BeanMenDian.class);
				// A null parse result adds nothing, but the adapter is still rebuilt over the
				// existing list.
				if (shops != null) {
					menDianListViewMenuActivity.shopList.addAll(shops);
				}
				menDianListViewMenuActivity.shopAdapter = new MenDianListAdapter2(
						menDianListViewMenuActivity,
						menDianListViewMenuActivity.shopList);
				menDianListViewMenuActivity.shopListView
						.setAdapter(menDianListViewMenuActivity.shopAdapter);
				break;
			}

			// Modes 1 and 3 have already attached an adapter. For other modes this creates one on
			// the first load and afterwards only refreshes it.
			if (menDianListViewMenuActivity.shopAdapter == null) {
				menDianListViewMenuActivity.shopAdapter = new MenDianListAdapter2(
						menDianListViewMenuActivity,
						menDianListViewMenuActivity.shopList);
				menDianListViewMenuActivity.shopListView
						.setAdapter(menDianListViewMenuActivity.shopAdapter);
			} else {
				menDianListViewMenuActivity.shopAdapter.notifyDataSetChanged();
			}
		}

		// This runs whether or not requestSwitch accepted the reply.
		S_MenDianListViewMenuActivity.stopListViewLoading(menDianListViewMenuActivity);
	}
}
