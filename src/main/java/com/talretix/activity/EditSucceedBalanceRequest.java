/*
 * Refreshes the wallet balance shown on WDQBEditSucceedActivity. On a reply coded "1000", it
 * caches the whole reply under the key WDQB. It also stores the formatted balance in the shared
 * static WDQBView.balance and writes it into messageTextThree. Network failures and other codes
 * change nothing.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.ui.WDQBView;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

import java.math.BigDecimal;

final class EditSucceedBalanceRequest implements IHttpRequest {
    EditSucceedBalanceRequest(WDQBEditSucceedActivity hAc) {
        this.activity = hAc;
    }

    final WDQBEditSucceedActivity activity;

    @Override
    public final void onFailure(Throwable e, int errorNo, String strMsg) {

    }

    @Override
    public final void onSuccess(JSONObject params, String result) {
        LogUtils.i("WDQBEditSucceedActivity", "钱包余额 请求成功!");
        LogUtils.i("WDQBEditSucceedActivity", params.toString());
        String datas = params.getString("datas");
        String code = params.getString("code");
        // The cache is saved before the balance is parsed, so a non-numeric datas still leaves the
        // reply cached while the balance and the text stay unchanged.
        if (code.equals("1000")) {
            App.cacheManager.saveCache("WDQB",
                    params.toString());
            // The balance is parsed as a decimal, then rounded half-up to two places, so "10.5"
            // becomes "10.50"; text that is not a number throws NumberFormatException.
            WDQBView.balance = new BigDecimal(datas.trim())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            activity.messageTextThree.setText("钱包余额" + WDQBView.balance
                    + "元");
        }
    }
}
