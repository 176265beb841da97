/*
 * Loads the shop categories for the search activity's left list. An accepted response is checked
 * by its code. Code "1000" stores the categories, selects the first id as filterKey, and wires the
 * list view with a ShopTypeAdapter and a LeftSortItemClickListener that both hold this request.
 * Every other code shows a message and clears filterKey, while a failure only shows a message and
 * dismisses the dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanShangHuTypeList;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

/** 左边分类列表请求 */
final class ShopCategoryRequest implements IHttpRequest {

	final S_MenDianListViewMenuActivity_search activity;

	ShopCategoryRequest(S_MenDianListViewMenuActivity_search activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable arg0, int arg1, String arg2) {
		LogUtils.i("S_MenDianListViewMenuActivity_search", "门店分类 请求 失败 ");
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(e result, String tag) {
		LogUtils.i("S_MenDianListViewMenuActivity_search", "门店分类   请求 返回 " + result.toString());
		activity.dismissLoadingDialog();

		if (S_MenDianListViewMenuActivity_search.responseChecker.requestSwitch(activity.getApplicationContext(),
				tag)) {

			e object = (e) e.a(result.toString());

			String code = object.f("code");

			if (code.equals("1000")) {

				String datas = object.f("datas");

				activity.classifyItems = e.b(datas, S_BeanShangHuTypeList.class);

				// An empty result keeps the previous filterKey, since only a non-empty list has a
				// first item to select. A null list also skips the adapter setup below.
				if (activity.classifyItems != null && !activity.classifyItems.isEmpty()) {
					activity.filterKey = activity.classifyItems.get(0).id;
				}

				if (activity.classifyItems != null) {

					// The adapter and click listener receive this request object and reach the
					// activity through its activity field.
					activity.classifyAdapter = new ShopTypeAdapter(this,
							activity.getApplicationContext(),
							activity.classifyItems);

					activity.classifyListView
							.setAdapter(activity.classifyAdapter);

					activity.classifyListView
							.setOnItemClickListener(new LeftSortItemClickListener(
									this));

				} else {

					LogUtils.i("S_MenDianListViewMenuActivity_search", "条件查询为空。。");
				}

			} else if (code.equals("1001")) {

				activity.showToast("参数错误");
				activity.filterKey = "";

			} else if (code.equals("1002")) {

				activity.filterKey = "";
				activity.showToast("未查询到数据");

			} else if (code.equals("1003")) {

				activity.filterKey = "";
				activity.showToast("服务器异常");
			} else {

				activity.filterKey = "";
				activity.showToast("请求服务器异常失败");

			}
		}
	}
}
