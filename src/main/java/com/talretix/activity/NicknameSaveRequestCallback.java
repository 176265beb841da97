/*
 * Handles the nickname save response for the personal info screen. On status 1000, the edited
 * nickname is copied into the current user and a success toast is shown; otherwise the server's
 * message is toasted. Every path closes the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class NicknameSaveRequestCallback implements IHttpRequest {
    final G_PersonalInfoActivity activity;

    NicknameSaveRequestCallback(G_PersonalInfoActivity g_PersonalInfoActivity) {
        this.activity = g_PersonalInfoActivity;
    }
    @Override
    public final void onSuccess(JSONObject JE, String status) {
        LogUtils.i("G_PersonalInfoActivity", JE.toString());
        if("1000".equals(status))
        {
            // The nickname is read from the edit field when the response arrives, so edits made
            // while the request was in flight are what get stored locally.
            App.currentUser.setMemberNickname(activity.nicknameEdit.getText().toString());
            activity.showToast("保存成功！");
            activity.dismissLoadingDialog();
        }else{
            activity.showToast(JE.getString("message"));
            activity.dismissLoadingDialog();
        }
    }

    @Override
    public final void onFailure(Throwable throwable, int errorCode, String msg) {
        LogUtils.e("G_PersonalInfoActivity", "Throwable"+throwable.toString()+"errorCode"+errorCode+"Msg"+msg);
        activity.showToast("服务器连接失败");
        activity.dismissLoadingDialog();
    } 
}
