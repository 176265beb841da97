/*
 * Handles the final quick payment reply for ZF_QuickPaymentActivity. A network failure only logs
 * and toasts. Any server reply, success or not, toasts the outcome and then opens
 * ZF_PaymentSuccessActivity with TYPE 1, the code, the message, the order and payType. That screen
 * must tell success from failure by the code. The activity's payType then decides which earlier
 * screen stays open.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class QuickPaymentResultRequest implements IHttpRequest {
    QuickPaymentResultRequest(ZF_QuickPaymentActivity hAc) {
        this.activity = hAc;
    }

    final ZF_QuickPaymentActivity activity;

    @Override
    public final void onFailure(Throwable e, int errorNo, String strMsg) {
        LogUtils.i("ZF_QuickPaymentActivity", "网络异常");
        activity.showToast("服务器连接失败");
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onSuccess(JSONObject params, String result) {
        activity.dismissLoadingDialog();
        String code = params.getString("code");
        String message = params.getString("message");
        if (code.equals("1000")) {
            activity.showToast("支付成功");
        } else {
            activity.showToast(message);
        }
        // This log line runs for every server reply, including failure codes.
        LogUtils.i("ZF_QuickPaymentActivity", "快捷支付成功");
        Intent intent = new Intent(activity, ZF_PaymentSuccessActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("code", code);
        intent.putExtra("message", message);
        intent.putExtra("order", activity.order);
        intent.putExtra("type", activity.payType);
        activity.startActivityWithAnim(intent);
        // The result screen is started before the stack is trimmed; a payType outside 1 to 3
        // leaves every earlier screen open.
        switch (activity.payType) {
            case 1:
                // 关闭除G_OrderActivity的其他Activity
                ZF_QuickPaymentActivity.screenManager
                        .popAllActivityExceptOne(G_OrderActivity.class);
                break;
            case 2:
                // 关闭除MainUi的其他Activity
                ZF_QuickPaymentActivity.screenManager
                        .popAllActivityExceptOne(MainUi.class);
                // 通知MainUi
                MainUi.pendingPageJump = true;
                break;
            case 3:
                // 关闭除S_MenDianDetailsActivity的其他Activity
                ZF_QuickPaymentActivity.screenManager
                        .popAllActivityExceptOne(S_MenDianDetailsActivity.class);
                break;
        }
    }
}
