/*
 * Receives share outcomes posted by ShareActionListener and reacts by arg1. A value of 1 toasts a
 * failure and 2 passes the message to S_ShardActivity.onShareResult. A value of 3 toasts a
 * cancellation, and any other value is only logged.
 */
package com.talretix.activity;

import android.os.Handler;
import android.os.Message;

import com.talretix.utils.LogUtils;

/**
 * 分享回调
 */
final class ShareResultHandler2 extends Handler {
    ShareResultHandler2(S_ShardActivity hAc) {
        this.activity = hAc;
    }

    final S_ShardActivity activity;

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        LogUtils.i("S_ShardActivity", "分享回调：" + (String) msg.obj);
        // 分享失败
        if (msg.arg1 == 1)
            activity.showToast("分享失败");
            // 分享成功
        else if (msg.arg1 == 2)
            S_ShardActivity.onShareResult(activity, msg);
            // 取消分享
        else if (msg.arg1 == 3)
            activity.showToast("取消分享");
    }
}
