/*
 * Runs the pre-payment check for ZF_QuickPaymentActivity and dismisses the loading dialog first. A
 * reply coded "1000" goes on to submitPayment. A network failure or any other code stops with a
 * toast, so submission follows only a passed check.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class QuickPaymentCheckRequest implements IHttpRequest {
    QuickPaymentCheckRequest(ZF_QuickPaymentActivity hAc) {
        this.activity = hAc;
    }

    final ZF_QuickPaymentActivity activity;

    @Override
    public final void onFailure(Throwable e, int errorNo, String strMsg) {
        activity.showToast("服务器连接失败");
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onSuccess(JSONObject params, String result) {
        activity.dismissLoadingDialog();
        LogUtils.i("ZF_QuickPaymentActivity", params.toString());
        String code = params.getString("code");
        if (code.equals("1000")) {
            activity.submitPayment();
        } else {
            activity.showToast(params.getString("message"));
        }
    }
}
