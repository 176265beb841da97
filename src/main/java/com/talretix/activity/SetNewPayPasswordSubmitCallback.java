/*
 * Handles the reply to submitting the new pay password. The loading dialog closes first. A "1000"
 * code shows a toast and then activity.type picks where to go, while any other code only shows the
 * server's message. Types 4 to 6 also mark the current user as having a pay password; types 1 to 3
 * do not.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.App;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class SetNewPayPasswordSubmitCallback implements IHttpRequest {
	final WDQBSetNewPayPasswordActivity activity;
	
	SetNewPayPasswordSubmitCallback(WDQBSetNewPayPasswordActivity activity) {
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
	    	this.activity.showToast("设置成功");
	    	// Types 1 and 2 both keep WDQBPasswordManagementActivity, type 3 keeps
	    	// WDQBQuickPaymentActivity, and type 4 keeps WDQBMyCardActivity. An unlisted type
	    	// leaves navigation unchanged after the toast.
	    	switch (this.activity.type) {
			case 1:
				WDQBSetNewPayPasswordActivity.screenManager.popAllActivityExceptOne(WDQBPasswordManagementActivity.class);
				break;
				
			case 2:
				WDQBSetNewPayPasswordActivity.screenManager.popAllActivityExceptOne(WDQBPasswordManagementActivity.class);
				break;
				
			case 3:
				WDQBSetNewPayPasswordActivity.screenManager.popAllActivityExceptOne(WDQBQuickPaymentActivity.class);
				break;
				
			case 4:
				App.currentUser.setIsHavaPayPasswd("1");	//将用户信息的 “是否存在支付密码” 字段设置为TRUE
				WDQBSetNewPayPasswordActivity.screenManager.popAllActivityExceptOne(WDQBMyCardActivity.class);
				break;
			case 5:
				App.currentUser.setIsHavaPayPasswd("1");	//将用户信息的 “是否存在支付密码” 字段设置为TRUE
				// Types 5 and 6 behave the same: this screen is finished and
				// WDQBQuickPaymentActivitySecound opens with TYPE_ADD, instead of the stack being
				// popped.
				Intent intent = new Intent(activity, WDQBQuickPaymentActivitySecound.class);
				intent.putExtra("TYPE", WDQBQuickPaymentActivitySecound.TYPE_ADD);
	        	activity.finish();
	        	activity.startActivityWithAnim(intent);
				break;
			case 6:
				App.currentUser.setIsHavaPayPasswd("1");	//将用户信息的 “是否存在支付密码” 字段设置为TRUE
				Intent intent1 = new Intent(activity, WDQBQuickPaymentActivitySecound.class);
				intent1.putExtra("TYPE", WDQBQuickPaymentActivitySecound.TYPE_ADD);
	        	activity.finish();
	        	activity.startActivityWithAnim(intent1);
				break;
			}
	    } else {
	    	this.activity.showToast(response.getString("message"));
	    }
	}

}
