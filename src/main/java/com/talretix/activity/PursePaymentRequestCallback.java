/*
 * Handles the reply to the first wallet-payment request. The loading dialog is dismissed either
 * way; a "1000" code moves on to activity.submitPayment(), and any other code shows the server's
 * message field.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class PursePaymentRequestCallback implements IHttpRequest {
	final ZF_PursePaymentActivity activity;
	
	PursePaymentRequestCallback(ZF_PursePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, int errorCode, String msg) {
		// A transport failure shows a fixed toast instead of a server message.
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response, String content) {
		this.activity.dismissLoadingDialog();
	    LogUtils.i("ZF_OnlinePaymentActivity", response.toString());
	    String code = response.getString("code");
	    if (code.equals("1000")) {	        	    	
	    	this.activity.submitPayment();
	    } else {
	    	this.activity.showToast(response.getString("message"));
	    }
	}

}
