/*
 * Handles the server reply to a collect request from Go_GoodDetailActivity. On result code 1000 it
 * puts the collects2x icon on collectText, shows a success toast and sets collectFlag to "1";
 * other codes change nothing. A connection failure shows a toast and closes the loading dialog.
 */
package com.talretix.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.talretix.R;
import com.talretix.webservice.IHttpRequest;

final class CollectRequest implements IHttpRequest {
	final Go_GoodDetailActivity activity;

	CollectRequest(Go_GoodDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int strMsg, String detailMsg) {
		Log.i("Go_GoodDetailActivity", detailMsg);
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject jsonobj, String strMsg) {
		Log.i("Go_GoodDetailActivity", jsonobj.toJSONString());
		if("1000".equals(strMsg)) {
			Drawable drawable = activity.getResources().getDrawable(R.drawable.collects2x);
			// Bounds must be set before setCompoundDrawables, which draws using them.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.collectText.setCompoundDrawables(drawable, null, null, null);
			activity.showToast("收藏成功");
			activity.collectFlag = "1";
		}
	}

}
