/*
 * Handles the server's reply to an un-favorite request made from G_FavoritesActivity, reading and
 * changing that activity's fields directly. A reply code of "1000" takes the success path. On
 * success, favoriteType picks the list pair: "0" means the store lists and "1" means the goods
 * lists. A non-null selected item means a single deletion; null means the whole cached batch is
 * removed. Every path, failure included, ends by closing the loading dialog, so the activity must
 * set or clear the selected item before sending the request.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class CancelFavoritesCallback implements IHttpRequest {
    
    /**
     * Held so both callbacks can change the activity's lists, adapters and selection state in
     * place.
     */
    final G_FavoritesActivity activity;

    CancelFavoritesCallback(G_FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable error, int errorCode, String message) {
        // A connection-level failure changes no list or selection, so a retry starts from the same
        // state.
        LogUtils.e("G_FavoritesActivity", "Throwable" + error.toString() + "errorCode" + errorCode + "Msg" + message);
        activity.showToast("服务器连接失败");
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onSuccess(JSONObject response, String code) {
        LogUtils.i("G_FavoritesActivity", response.toString());
        // Any code other than "1000" shows the server's "message" field instead of changing the
        // lists.
        if("1000".equals(code)) {
            if("0".equals(activity.favoriteType)) {
                // The item is removed from both the favorites list and the batch cache, so a later
                // batch removal does not target it again.
                if(activity.selectedStore != null) {
                    activity.storeFavorites.remove(activity.selectedStore);
                    if(activity.cachedStores.contains(activity.selectedStore)) {
                        activity.cachedStores.remove(activity.selectedStore);
                    }
                    // Reset so the next reply is treated as a batch removal unless a new single
                    // selection is made.
                    activity.selectedStore = null;
                } else {
                    // removeAll drops every favorites entry equal to a cached one, then the cache
                    // is emptied for the next batch.
                    activity.storeFavorites.removeAll(activity.cachedStores);
                    activity.cachedStores.clear();
                }
                activity.storeAdapter.notifyDataSetChanged();
            } else if("1".equals(activity.favoriteType)) {
                if(activity.selectedGoods != null) {
                    activity.goodsFavorites.remove(activity.selectedGoods);
                    if(activity.cachedGoods.contains(activity.selectedGoods)) {
                        activity.cachedGoods.remove(activity.selectedGoods);
                    }
                    LogUtils.i("G_FavoritesActivity",
                            "单个删除" + activity.selectedGoods.toString() + "批量删除列表" + activity.cachedGoods.toString());
                    activity.selectedGoods = null;
                } else {
                    LogUtils.i("G_FavoritesActivity", "批量删除" + activity.cachedGoods.toString());
                    activity.goodsFavorites.removeAll(activity.cachedGoods);
                    activity.cachedGoods.clear();
                }
                activity.goodsAdapter.notifyDataSetChanged();
            }
            
            // Empties the accumulated id text in place rather than replacing the object, so any
            // other holder of it sees the clear.
            activity.selectedIds.delete(0, activity.selectedIds.length());
            activity.showToast("取消收藏成功！");
            activity.dismissLoadingDialog();
        } else {
            activity.showToast(response.getString("message"));
            activity.dismissLoadingDialog();
        }
    }
}
