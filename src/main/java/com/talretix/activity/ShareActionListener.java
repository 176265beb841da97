/*
 * Forwards ShareSDK share results to S_ShardActivity's shareHandler as Messages. Each message's
 * obj is the platform name, and arg1 encodes the outcome: 1 for an error, 2 for completion, 3 for
 * a cancel. Posting through the handler means its handleMessage processes the result on the
 * handler's own thread. Each outcome is also logged and printed.
 */
package com.talretix.activity;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.talretix.utils.LogUtils;

import java.util.HashMap;

final class ShareActionListener implements
        PlatformActionListener {
    ShareActionListener(S_ShardActivity hAc) {
        this.activity = hAc;
    }

    final S_ShardActivity activity;

    @Override
    public final void onCancel(Platform platform, int action) {
        LogUtils.i("S_ShardActivity", "取消分享");
        System.out.println("取消分享" + platform.getName());
        // A fresh Message is built for each callback; the action code is not passed on, only arg1
        // and the platform name.
        Message msg = new Message();
        msg.arg1 = 3;
        msg.obj = platform.getName();
        activity.shareHandler.sendMessage(msg);
    }

    @Override
    public final void onComplete(Platform platform, int action,
                                 HashMap<String, Object> res) {
        LogUtils.i("S_ShardActivity", "分享成功");
        // 分享成功后的操作或者提示
        System.out.println("分享成功" + platform.getName());
        Message msg = new Message();
        // arg1 2 sends this message on to S_ShardActivity.onShareResult.
        msg.arg1 = 2;
        msg.obj = platform.getName();
        activity.shareHandler.sendMessage(msg);
    }

    @Override
    public final void onError(Platform platform, int action,
                               Throwable t) {
        LogUtils.i(
                "S_ShardActivity",
                "分享错误" + platform.getName() + " " + platform.toString()
                        + "  .... " + action);
        // 失败的回调，platform:平台对象，action:动作类型，t:具体错误对象
        System.out.println("分享错误" + platform.getName());
        Message msg = new Message();
        msg.arg1 = 1;
        msg.obj = platform.getName();
        activity.shareHandler.sendMessage(msg);
    }
}
