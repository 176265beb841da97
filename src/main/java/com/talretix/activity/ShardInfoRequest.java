/*
 * Loads the coin reward for each share channel into S_ShardActivity. When the raw result is
 * "1000", the five values in datas are stored in the activity's fields. They are also combined
 * into shareTitle, which is shown in selectedTextView. A failure is only logged, so the text view
 * keeps its earlier content.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class ShardInfoRequest implements IHttpRequest {
    ShardInfoRequest(S_ShardActivity hAc) {
        this.activity = hAc;
    }

    final S_ShardActivity activity;

    @Override
    public final void onFailure(Throwable e, int errorNo, String strMsg) {
        LogUtils.e("TAG", "Throwable" + e.toString() + "errorCode" + errorNo
                + "Msg" + strMsg);
    }

    @Override
    public final void onSuccess(JSONObject params, String result) {
        if ("1000".equals(result)) {
            // 数据解析
            JSONObject datas = params.getJSONObject("datas");
            activity.wechatCoins = datas.getString("weChart");
            activity.wechatMomentsCoins = datas.getString("weChartFriend");
            activity.qqCoins = datas.getString("qq");
            activity.qzoneCoins = datas.getString("qqZoom");
            activity.smsCoins = datas.getString("msg");
            // The text reads the values again from datas by key, in the order weChartFriend,
            // qqZoom, msg, weChart, qq, rather than from the fields just set.
            activity.shareTitle = "1.分享需要登录哦！\n2.成功发至朋友圈奖励"
                    + datas.getString("weChartFriend") + "呼币!成功发至QQ空间奖励"
                    + datas.getString("qqZoom") + "呼币!\n   成功通过短信发送奖励"
                    + datas.getString("msg") + "呼币!成功发至微信好友奖励"
                    + datas.getString("weChart") + "呼币!\n   成功发至QQ好友奖励"
                    + datas.getString("qq") + "呼币!\n3.成功发送分享后，系统会自动添加呼币，快来分享！";
            activity.selectedTextView.setText(activity.shareTitle);
        }
    }
}
