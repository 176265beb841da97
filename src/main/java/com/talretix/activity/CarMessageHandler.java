/*
 * Handler for the car activity that shows a popup at the bottom of the screen and hides it later.
 * Message 2 shows the popup and, through handler3, queues message 1 thirty seconds later. Message
 * 1 then dismisses the popup.
 */
package com.talretix.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.talretix.utils.UnitConversionUtils;

final class CarMessageHandler extends Handler {
    final Go_CarActivity activity;

    CarMessageHandler(Go_CarActivity g_CarActivity) {
        super();
        this.activity = g_CarActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 hides the popup. Message 2 clears requesting, then shows the popup unless a
        // request is still running.
        switch (msg.what) {
            case 1:
                // The isShowing check makes message 1 harmless when the popup is already gone.
                if (activity.popupWindow.isShowing()) {
                    activity.popupWindow.dismiss();
                }
                break;
            case 2:
                Go_CarActivity.clearRequesting(activity);
                if (activity.requesting) {
                    return;
                }else {
                    // Drops any pending message 2 on handler3 before showing, so queued show
                    // requests do not pile up.
                    activity.handler3.removeMessages(2);
                    // Anchored with bottom gravity to the title view's window and raised by 40 dp,
                    // converted to pixels for this screen.
                    activity.popupWindow.showAtLocation(activity.titleView, Gravity.BOTTOM,
                            0,UnitConversionUtils.dipTopx(activity, 40));
                    // 30000 ms is thirty seconds before message 1 is sent.
                    activity.handler3.sendEmptyMessageDelayed(1,30000);
                }
            break;

            default:
                break;
        }
    }
}
