/*
 * Starts a share when a grid cell is tapped, choosing one of five channels in S_ShardActivity by
 * the cell position fixed in ShareGridAdapter. Any exception thrown while sharing is caught and
 * printed, then reported with a toast asking the user to install the client app.
 */
package com.talretix.activity;

import android.view.View;

import cn.sharesdk.tencent.qzone.QZone;

import com.talretix.App;
import com.talretix.wxapi.CustomShare;

final class ShareItemClickListener implements View.OnClickListener {

    private final int position;

    ShareItemClickListener(ShareGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final ShareGridAdapter adapter;

    @Override
    public final void onClick(View v) {
        // The invite code is read before the try, so a failure there does not turn into the
        // install toast.
        String inviteCode = App.currentUser.getInviteCode();
        try {
            switch (this.position) {
                case 0: // 微信
                    CustomShare.share(adapter.activity, adapter.activity.shareHandler, 1, null, inviteCode);
                    break;
                case 1: // 腾讯QQ
                    adapter.activity.shareToQQ(inviteCode);
                    break;
                case 2: // QQ空间
                    adapter.activity.shareByOneKey(QZone.NAME, inviteCode);
                    break;
                case 3: // 朋友圈
                    CustomShare.share(adapter.activity, adapter.activity.shareHandler, 4, null, inviteCode);
                    break;
                case 4: // 短信
                    S_ShardActivity.sendSms(adapter.activity, adapter.activity.shareText);
                    break;
            }
        } catch (Exception e) {
            adapter.activity.showToast("请安装客户端");
            e.printStackTrace();
        }

    }
}
