/*
 * Reports the outcome of a coin gift request sent from S_ShardActivity. A failure logs the
 * exception and toasts an apology. A reply also toasts that apology, unless the raw result string
 * equals "1000". Both paths dismiss the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class CoinGiftRequest implements IHttpRequest {
    CoinGiftRequest(S_ShardActivity hAc) {
        this.activity = hAc;
    }

    final S_ShardActivity activity;

    @Override
    public final void onFailure(Throwable e, int errorNo, String strMsg) {
        LogUtils.i("S_ShardActivity", "加币请求失败" + e.toString());
        activity.showToast("呼币赠送失败，请联系客服人员，给您带来的不便敬请谅解");
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onSuccess(JSONObject params, String result) {
        LogUtils.i("S_ShardActivity", "解析数据" + params.toString());
        // 如果赠送不成功，显示错误
        if (!"1000".equals(result)) {
            activity.showToast("呼币赠送失败，请联系客服人员，给您带来的不便敬请谅解");
        }
        activity.dismissLoadingDialog();
    }
}
