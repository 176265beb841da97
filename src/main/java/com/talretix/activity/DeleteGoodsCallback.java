/*
 * Handles the delete-goods response for the car activity. On status 1000, each selected good is
 * marked as no longer in the car in preferences and removed from the shared goods list. The list
 * and totals are then refreshed, the second right title button is hidden and the selection is
 * emptied. Other statuses or a failure report the problem and close the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.util.Log;

import com.talretix.App;
import com.talretix.bean.Go_GoodsBean;
import com.talretix.webservice.IHttpRequest;

final class DeleteGoodsCallback implements IHttpRequest {
    final Go_CarActivity activity;

    DeleteGoodsCallback(Go_CarActivity g_CarActivity) {
        activity = g_CarActivity;
    }

    @Override
    public final void onSuccess(JSONObject JE, String status) {
        if (!"1000".equals(status)) {
            activity.showToast(JE.getString("message"));
            activity.dismissLoadingDialog();
            return;
        }
        // Clears the isInCar flag for each selected good, keyed by user id followed by goods id.
        for (Go_GoodsBean bean : Go_CarActivity.selectedGoods) {
            // commit() writes to preferences synchronously, once per selected good.
            activity.preferences.edit().putBoolean("isInCar" + App.currentUser.getId() + bean.getGoods_id(), false)
                    .commit();
        }
        // Removes from goodsList while iterating selectedGoods, which is a different list, so the
        // loop is not disturbed.
        for (Go_GoodsBean bean : Go_CarActivity.selectedGoods) {
            activity.dismissLoadingDialog();
            Go_CarActivity.goodsList.remove(bean);
            activity.cartAdapter.notifyDataSetChanged();
            activity.titleView.setIsRight1Visible(false);
            activity.resetTotals();
        }
        // Cleared only after both loops, because clearing earlier would leave them nothing to
        // iterate; the list is static, so every user of it sees it empty.
        Go_CarActivity.selectedGoods.clear();
    }

    @Override
    public final void onFailure(Throwable throwable, int errorCode, String msg) {
        Log.i("Go_CarActivity", msg);
        activity.showToast("删除商品失败");
        activity.dismissLoadingDialog();
    }
}
