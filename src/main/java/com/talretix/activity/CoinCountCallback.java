/*
 * Handles the coin-balance request for the car activity. On status 1000, the "datas" string is
 * parsed into hubiBalance and shown in balanceText. A failure toasts a connection error and closes
 * the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.util.Log;

import com.talretix.webservice.IHttpRequest;

final class CoinCountCallback implements IHttpRequest {
    final Go_CarActivity activity;

    CoinCountCallback(Go_CarActivity g_CarActivity) {
        activity = g_CarActivity;
    }

    @Override
    public final void onFailure(Throwable throwable, int errorCode, String msg) {
        activity.showToast("服务器连接失败");
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onSuccess(JSONObject JE, String status) {
        Log.i("Go_CarActivity", "呼币数据>>>>" + JE);
        if ("1000".equals(status)) {
            // datas must be an integer string, for example "12" gives 12; anything else makes
            // parseInt throw NumberFormatException.
            activity.hubiBalance = Integer.parseInt(JE.getString("datas"));
            Log.i("Go_CarActivity", "呼币个数" + activity.hubiBalance);
            activity.balanceText.setText(activity.hubiBalance + "");
        }
    }
}
