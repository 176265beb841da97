/*
 * Loads the user's bound bank cards for ZF_QuickPaymentSelectCardActivity and sets the screen's
 * static mode. Mode is 1 when a non-empty card list is present and 0 otherwise. Every path
 * dismisses the loading dialog and calls initViews after mode is set. A server reply also runs
 * initDatas afterwards.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import android.text.TextUtils;

import com.talretix.bean.BankCards;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class QuickPaymentCardsRequest implements IHttpRequest {
    QuickPaymentCardsRequest(ZF_QuickPaymentSelectCardActivity hAc) {
        this.activity = hAc;
    }

    final ZF_QuickPaymentSelectCardActivity activity;

    @Override
    public final void onFailure(Throwable e, int errorNo, String strMsg) {
        activity.showToast("服务器连接失败");
        activity.dismissLoadingDialog();
        ZF_QuickPaymentSelectCardActivity.mode = 0;
        activity.initViews();
    }

    @Override
    public final void onSuccess(JSONObject params, String result) {
        activity.dismissLoadingDialog();
        LogUtils.i("ZF_QuickPaymentSelectCardActivity", params.toString());
        String datas = params.getString("datas");
        String code = params.getString("code");
        if (code.equals("1000")) {
            // An empty datas keeps whatever cards list the activity already holds, so the check
            // below can still set mode 1 from an earlier load.
            if (TextUtils.isEmpty(datas)) {
                ZF_QuickPaymentSelectCardActivity.mode = 0;
            } else {
                activity.cards = JSON.parseArray(datas, BankCards.class);
            }

            // parseArray yields an empty list for "[]", which also selects mode 0.
            if (activity.cards == null || activity.cards.isEmpty()) {
                ZF_QuickPaymentSelectCardActivity.mode = 0;
            } else {
                ZF_QuickPaymentSelectCardActivity.mode = 1;
            }
        } else {
            ZF_QuickPaymentSelectCardActivity.mode = 0;
        }

        activity.initViews();
        ZF_QuickPaymentSelectCardActivity.initDatas(activity);
    }
}
