/*
 * Handles the reply to verifying the current pay password. A "1000" code opens a new copy of this
 * same activity, passing on its type and MODE 2; this screen is not finished, so it stays
 * underneath. A "1001" code shows a toast, and any other code only closes the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class SetNewPayPasswordVerifyCallback implements IHttpRequest {
	final WDQBSetNewPayPasswordActivity activity;
	
	SetNewPayPasswordVerifyCallback(WDQBSetNewPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, int errorCode, String msg) {
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response, String content) {
		this.activity.dismissLoadingDialog();
	    LogUtils.i("WDQBSetNewPayPasswordActivity", response.toString());
	    String code = response.getString("code");
	    if (code.equals("1000")) {
	    	this.activity.showToast("验证成功");
	    	Intent intent = new Intent(this.activity, WDQBSetNewPayPasswordActivity.class);
	    	intent.putExtra("TYPE", this.activity.type);
	    	intent.putExtra("MODE", 2);
	    	this.activity.startActivityWithAnim(intent);
	    } else if (code.equals("1001")) {
	    	this.activity.showToast("支付密码错误，验证失败");
	    }
	}
}
