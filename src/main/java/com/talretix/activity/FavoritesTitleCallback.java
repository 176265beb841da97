/*
 * Handles the favorites title bar. The left button closes the screen, and the right button starts
 * cancelling the checked entries. For the current type it joins the collect ids of the cached
 * goods or stores into selectedIds and copies the result into selectedId for
 * FavoritesConfirmListener. It then opens the confirm dialog; with nothing checked it only shows a
 * toast.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.bean.G_GoodsFavorite;
import com.talretix.bean.G_StoreFavorite;
import com.talretix.custom.ITitleCallback;

final class FavoritesTitleCallback implements ITitleCallback
{
	final G_FavoritesActivity activity;

	FavoritesTitleCallback(G_FavoritesActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void leftOnclik(View view)
	{
		activity.finishWithAnim();
	}

	@Override
	public final void rightOnclick(View view)
	{
        if ("1".equals(activity.favoriteType))
        {
            if(activity.cachedGoods.size() > 0){
    			for (G_GoodsFavorite goods : activity.cachedGoods) {
    				activity.selectedIds.append(goods.getCollectId()+",");
    			}
    			// This drops the trailing comma, so ids 5 and 8 become "5,8". The size check above
    			// guarantees at least one id was appended before this runs.
    			activity.selectedIds.deleteCharAt(activity.selectedIds.length()-1);
    			activity.selectedId = activity.selectedIds.toString();
    			activity.confirmDialog.setContent("确定要取消收藏选中的商品？");
    			activity.confirmDialog.showDialog();
    		}else{
    			activity.showToast("请先选择要取消收藏的商品");
    		}
        }else if ("0".equals(activity.favoriteType)){
            if(activity.cachedStores.size() > 0){
    			for (G_StoreFavorite store : activity.cachedStores) {
    				activity.selectedIds.append(store.getCollectID()+",");
    			}
    			activity.selectedIds.deleteCharAt(activity.selectedIds.length()-1);
    			activity.selectedId = activity.selectedIds.toString();
    			activity.confirmDialog.setContent("确定要取消收藏选中的门店？");
    			activity.confirmDialog.showDialog();
    		}else{
    			activity.showToast("请先选择要取消收藏的门店");
    		}
        }
	}
}
