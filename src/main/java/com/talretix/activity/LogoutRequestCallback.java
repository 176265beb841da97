/*
 * Handles the logout response. Any reply, whatever its status, clears the current user, stores the
 * logged-out flag, finishes the activity and re-initialises the WDQBView head view. A failure only
 * toasts a connection error.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.ui.WDQBView;
import com.talretix.utils.LogUtils;
import com.talretix.utils.UserInfo;
import com.talretix.webservice.IHttpRequest;

final class LogoutRequestCallback implements IHttpRequest {

    final G_OtherActivity activity;
    LogoutRequestCallback(G_OtherActivity otherModel) {
        activity = otherModel;
    }
    
    @Override
    public void onSuccess(JSONObject JE, String status) {
        LogUtils.i("G_OtherActivity", JE.toString());
        // Status is not checked, so even an error reply logs the user out locally; after this,
        // code reading App.currentUser must expect null.
        App.currentUser=null;
        UserInfo.setIsLogin(activity.getApplicationContext(), false);
        activity.finish();
        WDQBView.initHeadView();
    }

    @Override
    public final void onFailure(Throwable throwable, int errorCode, String msg) {
        LogUtils.e("G_OtherActivity", "Throwable"+throwable.toString()+"errorCode"+errorCode+"Msg"+msg);
        activity.showToast("服务器连接失败");
    }
   
}
