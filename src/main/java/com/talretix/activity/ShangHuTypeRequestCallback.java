/*
 * Loads merchant categories into the category list. On code "1000" it parses datas into beans and
 * installs a new ShangHuTypeAdapter on typeListView. Codes 1001 to 1003 and any other code each
 * show their own toast instead, and a network failure only toasts.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanShangHuTypeList;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

import java.util.List;

final class ShangHuTypeRequestCallback implements IHttpRequest
{
	final S_ShangHuTypeListViewActivity activity;

	ShangHuTypeRequestCallback(S_ShangHuTypeListViewActivity act)
	{
		activity = act;
	}

	@Override
	public void onFailure(Throwable error, int statusCode, String content)
	{
		LogUtils.i("S_ShangHuTypeActivity", "商户分类 请求 失败 ");
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject data, String content)
	{
		LogUtils.i("S_ShangHuTypeActivity", "商户分类 请求 返回 "
				+ data.toString());
		activity.dismissLoadingDialog();

		// Round-trips the object through its JSON text, giving a fresh JSONObject before the code
		// is read.
		data = (JSONObject) JSON.parse(data.toString()); // 转成 Json
		String code = data.getString("code");// 请求 code 码

		if (code.equals("1000"))
		{

			List<S_BeanShangHuTypeList> _memberList = JSON.parseArray(
					data.getString("datas"), S_BeanShangHuTypeList.class);
			// 绑定数据
			activity.typeAdapter = new ShangHuTypeAdapter(this,
					activity.getApplicationContext(), _memberList, _memberList);
			activity.typeListView.setAdapter(activity.typeAdapter);
		}
		else if (code.equals("1001"))
		{
			activity.showToast("参数错误");
		}
		else if (code.equals("1002"))
		{
			activity.showToast("未查询到数据");
		}
		else if (code.equals("1003"))
		{
			activity.showToast("服务器异常");
		}
		else
		{
			activity.showToast("请求服务器异常失败");
		}
	}
}
