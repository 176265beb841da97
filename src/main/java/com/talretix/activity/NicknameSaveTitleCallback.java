/*
 * Title callback for the nickname screen. The right button validates the trimmed nickname and then
 * calls saveNickname, and the left button finishes with its animation.
 */
package com.talretix.activity;

import android.text.TextUtils;
import android.view.View;

import com.talretix.custom.ITitleCallback;
import com.talretix.utils.LogUtils;

import java.io.UnsupportedEncodingException;

final class NicknameSaveTitleCallback implements ITitleCallback {
    final G_PersonalInfoActivity activity;

    NicknameSaveTitleCallback(G_PersonalInfoActivity g_PersonalInfoActivity) {
        this.activity = g_PersonalInfoActivity;
    }
    @Override
    public final void rightOnclick(View v) {
        // The trimmed text is stored in activity.address before checking, so it is set even when
        // validation fails.
        activity.address = activity.nicknameEdit.getText().toString().trim();
        LogUtils.i("G_PersonalInfoActivity", activity.address.getBytes().toString() + "|" + activity.address.getBytes().length);
        if(TextUtils.isEmpty(activity.address)){
            activity.showToast("请输入昵称");
            return;
        }
        try {
            // GBK takes 2 bytes per Chinese character and 1 per ASCII letter, so 12 bytes means 6
            // characters or 12 letters; for example, 7 Chinese characters make 14 bytes and are
            // rejected.
            if(activity.address.getBytes("GBK").length > 12){
                activity.showToast("昵称最多支持6个汉字或12个字母");
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        G_PersonalInfoActivity.saveNickname(activity);
    }

    @Override
    public final void leftOnclik(View v) {
        activity.finishWithAnim();
    }
}
