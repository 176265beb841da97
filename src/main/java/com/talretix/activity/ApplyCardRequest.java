/*
 * Handles the reply to a card application sent from WDQBApplyCardActivity. Every callback
 * dismisses the loading dialog, and a network failure shows a fixed toast. On code "1000", the
 * tel, name and addr fields of datas go to WDQBConfirmApplyCardActivity along with the code and
 * the activity's type. The application screen then finishes.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class ApplyCardRequest implements IHttpRequest {
    ApplyCardRequest(WDQBApplyCardActivity hAc) {
        this.activity = hAc;
    }

    final WDQBApplyCardActivity activity;

    @Override
    public final void onFailure(Throwable e, int errorNo, String strMsg) {
        activity.showToast("服务器连接失败");
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onSuccess(JSONObject params, String result) {
        activity.dismissLoadingDialog();
        LogUtils.i("WDQBApplyCardActivity", params.toString());
        String code = params.getString("code");
        if (code.equals("1000")) {
            JSONObject datas = params.getJSONObject("datas");

            String tel = datas.getString("tel");
            String name = datas.getString("name");
            String address = datas.getString("addr");

            // The reply's addr field travels under the extra key address.
            Intent intent = new Intent(activity, WDQBConfirmApplyCardActivity.class);
            intent.putExtra("tel", tel);
            intent.putExtra("code", code);
            intent.putExtra("name", name);
            intent.putExtra("address", address);
            intent.putExtra("TYPE", activity.type);
            activity.startActivityWithAnim(intent);
            activity.finish();
        } else if (code.equals("1001")) {
            String message = params.getString("message");
            activity.showToast(message);
        }
    }
}
