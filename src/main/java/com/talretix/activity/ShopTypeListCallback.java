/*
 * Handles the reply to the shop classify request of S_MenDianListViewMenuActivity_remtj. On an
 * accepted reply with code "1000", it parses datas into classifyItems. It then attaches a
 * ShopTypeAdapter2 and a ShopTypeItemClickListener to classifyListView, both built with this
 * callback so they reach the activity through it. Codes "1001", "1002", "1003" and any other code
 * each show their own toast.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanShangHuTypeList;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class ShopTypeListCallback implements IHttpRequest {
	final S_MenDianListViewMenuActivity_remtj activity;

	ShopTypeListCallback(S_MenDianListViewMenuActivity_remtj activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable paramThrowable, int paramInt,
			String paramString) {
		LogUtils.i("S_MenDianListViewMenuActivity_remtj", "门店分类 请求 失败 ");
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject jsonObject, String paramString) {
		LogUtils.i("S_MenDianListViewMenuActivity_remtj", "门店分类  列表  请求 返回 " + jsonObject.toString());
		activity.dismissLoadingDialog();
		// A reply the requestHelper rejects shows no toast here; only the loading dialog is
		// hidden.
		if (S_MenDianListViewMenuActivity_remtj.requestHelper.requestSwitch(activity.getApplicationContext(), paramString)) {
			String datasStr;
			String code;
			// The reply is written out and parsed again, which gives a new JSONObject from which
			// code and datas are read.
			JSONObject obj = (JSONObject) JSON.parse(jsonObject.toString());
			code = obj.f("code");
			if (code.equals("1000")) {
				datasStr = obj.f("datas");
				activity.classifyItems = JSON.parseArray(datasStr,
						S_BeanShangHuTypeList.class);
				// A null parse result only logs, leaving the previous adapter and click listener
				// on the list.
				if (activity.classifyItems == null) {
					LogUtils.i("S_MenDianListViewMenuActivity_remtj", "条件查询为空。。");
				} else {
					activity.classifyAdapter = new ShopTypeAdapter2(this,
							activity.getApplicationContext(),
							activity.classifyItems);
					activity.classifyListView.setAdapter(activity.classifyAdapter);
					activity.classifyListView.setOnItemClickListener(new ShopTypeItemClickListener(this));
				}
			} else if (code.equals("1001")) {
				activity.showToast("参数错误");
			} else if (code.equals("1002")) {
				activity.showToast("未查询到数据");
			} else if (code.equals("1003")) {
				activity.showToast("服务器异常");
			} else {
				activity.showToast("请求服务器异常失败");
			}
		}
		activity.dismissLoadingDialog();
	}
}
