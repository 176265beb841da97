/*
 * Keeps the activity's cachedGoods list, the favorites picked for batch deletion, in step with one
 * row's checkbox. Checking adds the favorite at most once, unchecking removes it, and each change
 * is logged with the whole list.
 */
package com.talretix.activity;

import android.widget.CompoundButton;

import com.talretix.bean.G_GoodsFavorite;
import com.talretix.utils.LogUtils;

final class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final GoodsFavoriteAdapter adapter;
    private final G_GoodsFavorite favorite;

    FavoriteCheckedListener(GoodsFavoriteAdapter adapter, G_GoodsFavorite favorite)
    {
        this.adapter = adapter;
        this.favorite = favorite;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The contains test keeps the list free of duplicates when getView re-checks a recycled
        // box for a favorite that is already listed.
        if (isChecked)
        {
            // 添加到数组中
            if (!adapter.activity.cachedGoods.contains(favorite))
            {
                adapter.activity.cachedGoods.add(favorite);
                LogUtils.i("G_FavoritesActivity", "批量删除增加" + adapter.activity.cachedGoods.toString());
            }
        }
        else
        {
            // 从数组中去除
            adapter.activity.cachedGoods.remove(favorite);
            LogUtils.i("G_FavoritesActivity", "批量删除移除" + adapter.activity.cachedGoods.toString());
        }
    }
}
