/*
 * Applies a sorted shop page to the list activity. With loadMode 1 the parsed page replaces
 * shopList, and with 3 it is appended; any accepted reply then builds and attaches a new adapter.
 * On failure pageIndex is corrected so that the next load asks for the right page. Both paths end
 * by stopping the list's loading indicators.
 */
package com.talretix.activity;

import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class MenDianSortCallback implements IHttpRequest {
	private final int loadMode;
	final S_MenDianListViewMenuActivity menDianListViewMenuActivity;

	MenDianSortCallback(
			S_MenDianListViewMenuActivity menDianListViewMenuActivity,
			int loadMode) {
		this.menDianListViewMenuActivity = menDianListViewMenuActivity;
		this.loadMode = loadMode;
	}

	@Override
	public final void onFailure(Throwable error, int statusCode, String msg) {
		menDianListViewMenuActivity.showToast("服务器连接失败");
		menDianListViewMenuActivity.dismissLoadingDialog();

		// 加载失败，页码重置为第一页; a failed load-more steps back to the last page loaded.
		if (loadMode == 3) {
			// Example: load-more raised pageIndex from 2 to 3 before sending; this brings it back
			// to 2, so the next pull asks for page 3 again.
			menDianListViewMenuActivity.pageIndex--;
		} else {
			menDianListViewMenuActivity.pageIndex = 1;
		}

		S_MenDianListViewMenuActivity.stopListViewLoading(menDianListViewMenuActivity);
	}

	@Override
	public final void onSuccess(JSONObject result, String errorFlag) {
		LogUtils.i("S_MenDianListViewMenuActivity", "left sort:"
				+ result.toString());
		menDianListViewMenuActivity.dismissLoadingDialog();

		if (S_MenDianListViewMenuActivity.httpEngine.requestSwitch(
				menDianListViewMenuActivity.getApplicationContext(), errorFlag)) {
			String data = result.getString("datas");

			switch (loadMode) {
			case 1: // 刷新
				menDianListViewMenuActivity.shopList = JSON.parseArray(data,
						S_BeanMenDian.class);
				break;

			case 3: // 加载
				List<S_BeanMenDian> shops = JSON.parseArray(data, S_BeanMenDian.class);
				if (shops != null) {
					menDianListViewMenuActivity.shopList.addAll(shops);
				}
				break;
			}

			// The adapter is rebuilt for every accepted reply, including load modes other than 1
			// and 3, where shopList is unchanged.
			menDianListViewMenuActivity.shopAdapter = new MenDianListAdapter2(
					menDianListViewMenuActivity,
					menDianListViewMenuActivity.shopList);
			menDianListViewMenuActivity.shopListView
					.setAdapter(menDianListViewMenuActivity.shopAdapter);
			menDianListViewMenuActivity.shopAdapter.notifyDataSetChanged();
		}

		S_MenDianListViewMenuActivity.stopListViewLoading(menDianListViewMenuActivity);
	}
}
