/*
 * Touch listener on G_OtherActivity that checks and saves the nickname when a touch ends, then
 * hides the soft keyboard. On ACTION_UP, the trimmed nickname must be non-empty and at most 12 GBK
 * bytes. Invalid input shows a toast and returns true, which consumes the touch and skips hiding
 * the keyboard. A valid nickname is saved only when it differs from the current user's.
 */
package com.talretix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talretix.App;
import com.talretix.utils.LogUtils;

import java.io.UnsupportedEncodingException;

final class NicknameTouchListener implements View.OnTouchListener {
    final G_OtherActivity activity;

    NicknameTouchListener(G_OtherActivity nickNameModel) {
        activity = nickNameModel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                String address = activity.nicknameEdit.getText().toString().trim();
                LogUtils.i("G_OtherActivity", address.getBytes().toString() + "|" + address.getBytes().length);
                // 昵称不合法时不收起键盘
                if(TextUtils.isEmpty(address)){
                    activity.showToast("请输入昵称");
                    return true;
                }
                try {
                    // For example, "张三" is 4 GBK bytes and passes, while seven Chinese characters
                    // make 14 bytes and fail.
                    if(address.getBytes("GBK").length > 12){
                        activity.showToast("昵称最多支持6个汉字或12个字母");
                        return true;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // An unchanged nickname sends no request, so repeated touches after saving do not
                // save again.
                if (!address.equals(App.currentUser.getMemberNickname())) {
                    G_OtherActivity.saveNickname(activity);
                }
                break;
            default:
                break;
        }
        // Other actions and a valid ACTION_UP reach this point. activityContext must be an
        // Activity, or the cast throws ClassCastException.
        return (((Activity)activity.activityContext).getCurrentFocus() != null && ((Activity)activity.activityContext).getCurrentFocus()
                .getWindowToken() != null) ? App.inputMethodManager.hideSoftInputFromWindow(((Activity)activity.activityContext)
                .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS) : false;
    }
}
