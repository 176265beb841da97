/*
 * Handles the shop list response for S_MenDianListViewMenuActivity_type. Accepted pages are always
 * appended to shopList, so TypeRefreshTask and the item click listeners clear it before asking for
 * page 1. A new adapter over the whole list is set each time, and a rejected tag or a failure
 * sends pageIndex back to 1.
 */
package com.talretix.activity;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.ui.MendianListView;
import com.talretix.webservice.IHttpRequest;

/** 门店列表请求 */
final class TypeMendianRequest implements IHttpRequest {
	
	final S_MenDianListViewMenuActivity_type activity;
	
	TypeMendianRequest(S_MenDianListViewMenuActivity_type activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Throwable arg0, int arg1, String arg2) {

		activity.pageIndex = 1;

		activity.showToast("请求失败");

		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(e result, String tag) {

		activity.dismissLoadingDialog();

		if (S_MenDianListViewMenuActivity_type.responseChecker.requestSwitch(activity.getApplicationContext(),
				tag)) {

			// 获取返回的数据对象
			String datas = result.f("datas");

			List<S_BeanMenDian> shops = e.b(datas, S_BeanMenDian.class);

			// pageIndex advances only when the page yields a list. For example, after page 1
			// arrives with shops, pageIndex becomes 2, ready for TypeLoadMoreTask.
			if (shops != null) {
				activity.pageIndex = activity.pageIndex + 1;
				activity.shopList.addAll(shops);
			}

			activity.shopAdapter = MendianListView.main_listview_data(
					activity, activity.shopList, 2);

			activity.listView.setAdapter(activity.shopAdapter);

		} else {

			activity.pageIndex = 1;

			activity.shopAdapter = MendianListView.main_listview_data(
					activity, activity.shopList, 2);

			activity.listView.setAdapter(activity.shopAdapter);

			// A rejected tag also turns off pull-to-load, while the shops already in shopList stay
			// shown.
			activity.listView.setPullLoadEnable(false);

		}

		activity.dismissLoadingDialog();

		activity.onLoad();

	}
}
