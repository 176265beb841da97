/*
 * Title-bar callback for the car activity. The left button finishes the activity with its
 * animation. The second right button opens a delete-confirmation dialog, whose confirm deletes the
 * selected goods.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback1;
import com.talretix.mView.EmbellishDialog;
import com.talretix.utils.LogUtils;

final class CarTitleCallback implements ITitleCallback1 {
    final Go_CarActivity activity;

    CarTitleCallback(Go_CarActivity g_CarActivity) {
        super();
        this.activity = g_CarActivity;
    } 
        

    public final void leftOnclik2(View v) {
    }

    @Override
    public final void rightOnclick(View v) {
    }

    @Override
    public final void leftOnclik(View v) {
        LogUtils.i("Go_CarActivity", "asadas");
        activity.finishWithAnim();
    }

    public final void rightOnclick1(View view) {
        // Dialog style 3; its cancel listener does nothing, and its confirm listener calls
        // deleteSelectedGoods on the activity.
        EmbellishDialog dialog = new EmbellishDialog(activity, 3, new DeleteCancelListener(this),
                new DeleteConfirmCarListener(this));
        // Taps outside the dialog cannot close it, so the user must press one of its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("确定要删除？");
        dialog.show();
    }
}
