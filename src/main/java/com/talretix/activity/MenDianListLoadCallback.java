/*
 * Handles the reply to a shop-list request of S_MenDianListViewMenuActivity and is built with the
 * load mode of that request. When the shared httpEngine accepts the reply, mode "1" replaces
 * activity.shopList with the parsed datas and mode "3" appends to it. A fresh MenDianListAdapter2
 * is then set on the list view. Both failure and success end by stopping the list view's loading
 * state.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.util.List;

import com.talretix.bean.S_BeanMenDian;
import com.talretix.webservice.IHttpRequest;

/**
 * 加载门店列表回调
 */
final class MenDianListLoadCallback implements IHttpRequest {

	private final String loadMode;
	final S_MenDianListViewMenuActivity activity;

	MenDianListLoadCallback(S_MenDianListViewMenuActivity activity, final String loadMode) {
		this.activity = activity;
		this.loadMode = loadMode;
	}

	@Override
	public void onFailure(Throwable paramThrowable, int paramInt,
			String paramString) {
		activity.showToast("加载数据失败");
		activity.dismissLoadingDialog();
		S_MenDianListViewMenuActivity.stopListViewLoading(activity);
	}

	@Override
	public void onSuccess(JSONObject jsonObject, String paramString) {
		activity.dismissLoadingDialog();
		boolean requestSwith = S_MenDianListViewMenuActivity.httpEngine.requestSwitch(activity.getApplicationContext(), paramString);
		if (requestSwith) {
			String datasStr = jsonObject.getString("datas");
			if (loadMode.equals("1")) {
				activity.shopList = JSON.parseArray(datasStr, S_BeanMenDian.class);
			} else if (loadMode.equals("3")) {
				List<S_BeanMenDian> shops = JSON.parseArray(datasStr, S_BeanMenDian.class);
				if (shops != null) {
					// A null parse result is skipped; appending relies on shopList already holding
					// the earlier load.
					activity.shopList.addAll(shops);
				}
			}
			// Any other mode changes no data but still rebuilds and resets the adapter.
			activity.shopAdapter = new MenDianListAdapter2(activity, activity.shopList);
			activity.shopListView.setAdapter(activity.shopAdapter);
			activity.shopAdapter.notifyDataSetChanged();
		}
		S_MenDianListViewMenuActivity.stopListViewLoading(activity);
	}
}
