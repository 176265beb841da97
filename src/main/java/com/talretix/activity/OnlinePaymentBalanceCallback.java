/*
 * Handles the reply to a wallet balance request on the online payment screen. Both outcomes
 * dismiss the loading dialog and then rebuild the payment views. A reply whose code is "1000"
 * first stores its datas string in the static walletBalance, which the purse button listener
 * reads.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class OnlinePaymentBalanceCallback implements IHttpRequest {
	final ZF_OnlinePaymentActivity activity;
	
	OnlinePaymentBalanceCallback(ZF_OnlinePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, int errorCode, String msg) {
		this.activity.dismissLoadingDialog();
		// Views are rebuilt even on failure, using whatever walletBalance still holds from an
		// earlier reply.
		this.activity.initPaymentViews();
	}

	@Override
	public final void onSuccess(JSONObject response, String content) {
		this.activity.dismissLoadingDialog();
		LogUtils.i("ZF_OnlinePaymentActivity", "钱包余额 请求成功!");
	    LogUtils.i("ZF_OnlinePaymentActivity", response.toString());
	    String datas = response.getString("datas");
	    String code = response.getString("code");
	    if (code.equals("1000")) {	        	    	
	    	ZF_OnlinePaymentActivity.walletBalance = datas;
	    }
	    this.activity.initPaymentViews();
	}

}
