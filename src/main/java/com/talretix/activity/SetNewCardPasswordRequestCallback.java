/*
 * Handles the reply to setting a new card password. After the loading dialog closes, the server
 * message is always toasted. Only a "1000" code goes further, and then activity.type decides
 * whether the user's pay-password flag is set and which screen stays on the stack.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class SetNewCardPasswordRequestCallback implements IHttpRequest {
    final WDQBSetNewCardPasswordActivity activity;
    
    SetNewCardPasswordRequestCallback(WDQBSetNewCardPasswordActivity activity) {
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
        LogUtils.i("WDQBSetNewCardPasswordActivity", response.toString());
        String code = response.getString("code");
        String message = response.getString("message");
        this.activity.showToast(message);
        if (code.equals("1000")) {
        	// Types 1 and 2 break out to keep WDQBMyCardActivity, and only type 2 sets the flag.
        	// Types 3 and 4 set the flag, keep their own screen, then return. Any other type
        	// returns without touching the stack.
        	switch (this.activity.type) {
			case 1:
				break;
				
			case 2:
				App.currentUser.setIsHavaPayPasswd("1");	//将用户信息的 “是否存在支付密码” 字段设置为TRUE
				break;
				
			case 3:
				App.currentUser.setIsHavaPayPasswd("1");	//将用户信息的 “是否存在支付密码” 字段设置为TRUE
				WDQBSetNewCardPasswordActivity.screenManager.popAllActivityExceptOne(WDQBQuickPaymentActivity.class);
				return;
				
			case 4:
				App.currentUser.setIsHavaPayPasswd("1");	//将用户信息的 “是否存在支付密码” 字段设置为TRUE
				WDQBSetNewCardPasswordActivity.screenManager.popAllActivityExceptOne(WDQBPasswordManagementActivity.class);
				return;

			default:
				return;
			}
        	WDQBSetNewCardPasswordActivity.screenManager.popAllActivityExceptOne(WDQBMyCardActivity.class);
        }
    }

}
