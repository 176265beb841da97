/*
 * Handles the category-filtered shop list response for S_MenDianListViewMenuActivity_search. Both
 * outcomes first close the sort menu and dismiss the loading dialog. On success the datas field
 * replaces shopList and a new adapter is set. A failure or a rejected tag resets pageIndex to 1.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.ui.MendianListView;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class LeftSortRequest implements IHttpRequest {
	
	final S_MenDianListViewMenuActivity_search activity;
	
	LeftSortRequest(S_MenDianListViewMenuActivity_search activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable arg0, int arg1, String arg2) {

		activity.closeSortMenu();

		activity.showToast("服务器连接失败");

		activity.dismissLoadingDialog();

		activity.pageIndex = 1;
	}

	@Override
	public void onSuccess(e result, String tag) {

		LogUtils.i("S_MenDianListViewMenuActivity_search", "left sort:" + result.toString());

		activity.closeSortMenu();

		activity.dismissLoadingDialog();

		if (S_MenDianListViewMenuActivity_search.responseChecker.requestSwitch(activity.getApplicationContext(),
				tag)) {

			// Each accepted response replaces shopList rather than appending, even though
			// pageIndex still advances by one.
			activity.pageIndex = activity.pageIndex + 1;

			// datas is read from the object that e.a returns for the result's string form.
			e object = (e) e.a(result.toString());

			String datas = object.f("datas");

			activity.shopList = e.b(datas, S_BeanMenDian.class);

			activity.adapter = MendianListView.main_listview_data(
					activity,
					activity.shopList, 2);

			activity.listView.setAdapter(activity.adapter);

		} else {

			// With a rejected tag the adapter is still rebuilt over the current shopList, so the
			// list keeps showing what it already held.
			activity.pageIndex = 1;

			activity.adapter = MendianListView.main_listview_data(
					activity,
					activity.shopList, 2);

			activity.listView.setAdapter(activity.adapter);

			activity.onLoad();
		}

		activity.onLoad();
	}
}
