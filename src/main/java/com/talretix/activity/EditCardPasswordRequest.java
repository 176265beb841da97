/*
 * Handles the reply to a card password change sent from WDQBEditCardPasswordActivity, always
 * dismissing the loading dialog. A network failure shows a fixed toast. A reply coded "1000" shows
 * a success toast and finishes the screen. Any other code toasts the server's message and keeps
 * the screen open.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class EditCardPasswordRequest implements IHttpRequest {
    EditCardPasswordRequest(WDQBEditCardPasswordActivity hAc) {
        this.activity = hAc;
    }

    final WDQBEditCardPasswordActivity activity;

    @Override
    public final void onFailure(Throwable e, int errorNo, String strMsg) {
        activity.showToast("服务器连接失败");
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onSuccess(JSONObject params, String result) {
        activity.dismissLoadingDialog();
        LogUtils.i("WDQBEditCardPasswordActivity", params.toString());
        String code = params.getString("code");
        String message = params.getString("message");
        if (code.equals("1000")) {
            activity.showToast("修改成功");
            activity.finish();
        } else {
            activity.showToast(message);
        }
    }
}
