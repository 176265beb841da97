/*
 * Handles the reply to the wallet payment submission. Whatever the code, it shows a toast, then
 * opens the payment result screen with TYPE 2 plus the code, message, order and payType. Finally
 * it trims the activity stack according to payType.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class PursePaymentResultCallback implements IHttpRequest {
	final ZF_PursePaymentActivity activity;
	
	PursePaymentResultCallback(ZF_PursePaymentActivity activity) {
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
	    LogUtils.i("ZF_OnlinePaymentActivity", "钱包支付成功");
	    String code = response.getString("code");
		String message = response.getString("message");
	    if (code.equals("1000")) {
	    	this.activity.showToast("支付成功");	    		    	
	    } else {
	    	this.activity.showToast(message);	    		    	
	    }
	 	// The result screen opens for every code, not only "1000", so code and message are both
	 	// passed as extras.
	 	Intent intent = new Intent(activity, ZF_PaymentSuccessActivity.class);
    	intent.putExtra("TYPE", 2);
    	intent.putExtra("code", code);
		intent.putExtra("message", message);
		intent.putExtra("order", this.activity.order);
		intent.putExtra("type", this.activity.payType);
		this.activity.startActivityWithAnim(intent);
		
    	// payType 1 keeps G_OrderActivity, 2 keeps MainUi and sets its pendingPageJump flag, and 3
    	// keeps S_MenDianDetailsActivity; any other value leaves the stack as it is.
    	switch (this.activity.payType) {
			case 1:
				ZF_PursePaymentActivity.screenManager.popAllActivityExceptOne(G_OrderActivity.class);
				break;
				
			case 2:
				ZF_PursePaymentActivity.screenManager.popAllActivityExceptOne(MainUi.class);
    			MainUi.pendingPageJump = true;
				break;
				
			case 3:
				ZF_PursePaymentActivity.screenManager.popAllActivityExceptOne(S_MenDianDetailsActivity.class);
				break;
			}
	}

}
