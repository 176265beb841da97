/*
 * Handles the fuzzy shop search response for S_MenDianListViewMenuActivity_search. It fills the
 * activity's shopList from the datas field as S_BeanMenDian items and then rebuilds the list
 * adapter. A failure or a rejected tag resets pageIndex to 1.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.ui.MendianListView;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

/** 模糊搜索请求 */
final class FuzzySearchRequest implements IHttpRequest {

	final S_MenDianListViewMenuActivity_search owner;

	FuzzySearchRequest(S_MenDianListViewMenuActivity_search search) {
		owner = search;
	}

	@Override
	public void onFailure(Throwable arg0, int arg1, String arg2) {

		owner.showToast("加载数据失败");

		owner.pageIndex = 1;

		owner.showToast("服务器连接失败");

		owner.dismissLoadingDialog();
		
		owner.listView.cancleFooterView();
	}

	@Override
	public void onSuccess(e result, String tag) {

		LogUtils.i("S_MenDianListViewMenuActivity_search", "模糊搜索： " + result.toString());

		owner.dismissLoadingDialog();

		if (S_MenDianListViewMenuActivity_search.responseChecker.requestSwitch(owner.getApplicationContext(), tag)) {

			// pageIndex is raised before the page test below, so a first page is tested at 2.
			// Loading with pageIndex 1 gives 2 and replaces shopList; loading with 2 gives 3 and
			// appends.
			owner.pageIndex = owner.pageIndex + 1;

			// 获取返回的数据对象
			String datas = result.f("datas");

			// The first page replaces shopList; later pages are appended before the adapter is rebuilt.
			if (owner.pageIndex > 2 && owner.shopList != null) {
				owner.shopList.addAll(e.b(datas, S_BeanMenDian.class));
			} else {
				owner.shopList = e.b(datas, S_BeanMenDian.class);
			}

			// The adapter is rebuilt over the whole shopList each time, so appended pages show
			// together with the earlier ones.
			owner.adapter = MendianListView.main_listview_data(owner, owner.shopList, 2);

			owner.listView.setAdapter(owner.adapter);

		} else {

			// A rejected tag resets paging and turns off pull-to-load, leaving shopList as it was.
			owner.pageIndex = 1;

			owner.listView.setPullLoadEnable(false);

		}
		owner.onLoad();
	}
}
