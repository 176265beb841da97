/*
 * Handles a tap on a favorite row's cancel icon: it records that row's favorite and its collect id
 * on the adapter's activity, then shows the activity's confirm dialog naming the goods.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.bean.G_GoodsFavorite;

final class FavoriteCancelClickListener implements View.OnClickListener
{
    final GoodsFavoriteAdapter adapter;
    private final G_GoodsFavorite favorite;

    FavoriteCancelClickListener(GoodsFavoriteAdapter adapter, G_GoodsFavorite favorite)
    {
        this.adapter = adapter;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View view)
    {
        // Both fields are set before the dialog opens, so while it is showing they hold this row's
        // favorite rather than any earlier one.
        adapter.activity.selectedGoods = favorite;
        adapter.activity.selectedId = favorite.getCollectId();
        // 弹出确定框
        adapter.activity.confirmDialog.setContent("确定要取消收藏" + favorite.getGoodsName() + "？");
        adapter.activity.confirmDialog.showDialog();
    }
}
