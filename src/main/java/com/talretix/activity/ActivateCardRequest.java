/*
 * Handles the server reply to a card activation sent from WDQBActivateCardActivity. A network
 * failure shows a fixed toast. A reply coded "1000" opens WDQBEditSucceedActivity with the code,
 * the message and TYPE 2, then finishes the activation screen. Any other code toasts the server's
 * message.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class ActivateCardRequest implements IHttpRequest {
    ActivateCardRequest(WDQBActivateCardActivity hAc) {
        this.activity = hAc;
    }

    final WDQBActivateCardActivity activity;

    @Override
    public final void onFailure(Throwable e, int errorNo, String strMsg) {
        activity.showToast("服务器连接失败");
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onSuccess(JSONObject params, String result) {
        // The dialog is dismissed before the reply is read, so it is already closed if parsing
        // throws.
        activity.dismissLoadingDialog();
        LogUtils.i("WDQBActivateCardActivity", params.toString());
        String code = params.getString("code");
        String message = params.getString("message");
        if (code.equals("1000")) {
            Intent intent = new Intent(activity,
                    WDQBEditSucceedActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("message", message);
            intent.putExtra("TYPE", 2);
            activity.startActivityWithAnim(intent);
            activity.finish();
        } else {
            activity.showToast(message);
        }
    }
}
