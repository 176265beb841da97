/*
 * Loads the categories for the left list of S_MenDianListViewMenuActivity_type. An accepted
 * response is read by its code. Code "1000" stores the categories and wires the list view with a
 * TypeListAdapter and a TypeItemClickListener that both hold this request. Every other code clears
 * currentCondition and shows a message, while a failure only shows a message and dismisses the
 * dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanShangHuTypeList;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

/** 左边列表请求 */
final class TypeListRequest implements IHttpRequest {
	
	final S_MenDianListViewMenuActivity_type activity;

	TypeListRequest(S_MenDianListViewMenuActivity_type activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable arg0, int arg1, String arg2) {
		LogUtils.i("S_MenDianListViewMenuActivity_type", "分类分类 请求 失败 ");
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(e result, String tag) {
		LogUtils.i("S_MenDianListViewMenuActivity_type", "门店分类列表  请求 返回 " + result.toString());
		activity.dismissLoadingDialog();

		if (S_MenDianListViewMenuActivity_type.responseChecker.requestSwitch(activity.getApplicationContext(),
				tag)) {

			e object = (e) e.a(result.toString());

			String code = object.f("code");

			if (code.equals("1000")) {

				String datas = object.f("datas");

				activity.classifyItems = e.b(datas, S_BeanShangHuTypeList.class);

				// No category is selected here, so currentCondition keeps its previous value after
				// a successful load until an item is tapped.
				if (activity.classifyItems != null) {

					activity.classifyAdapter = new TypeListAdapter(this,
							activity.getApplicationContext(),
							activity.classifyItems);

					activity.classifyListView
							.setAdapter(activity.classifyAdapter);

					activity.classifyListView
							.setOnItemClickListener(new TypeItemClickListener(this));

				} else {

					LogUtils.i("S_MenDianListViewMenuActivity_type", "条件查询为空。。");
				}

			} else if (code.equals("1001")) {

				// Codes 1001 to 1003 and any other value each clear currentCondition and differ
				// only in the message shown.
				activity.currentCondition = "";

				activity.showToast("参数错误");

			} else if (code.equals("1002")) {

				activity.showToast("未查询到数据");

				activity.currentCondition = "";

			} else if (code.equals("1003")) {

				activity.currentCondition = "";

				activity.showToast("服务器异常");
			} else {

				activity.currentCondition = "";

				activity.showToast("请求服务器异常失败");

			}
		}
	}
}
