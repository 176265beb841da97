/*
 * Click handler for one favorite row: it stores the favorite and its collect ID on the activity,
 * then opens the activity's confirm dialog asking whether to cancel that shop's favorite.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.bean.G_StoreFavorite;

final class CancelFavoriteClickListener implements View.OnClickListener {

	final StoreFavoritesAdapter owner;
	private final G_StoreFavorite favorite;

	CancelFavoriteClickListener(StoreFavoritesAdapter storeFavoritesAdapter, G_StoreFavorite favorite) {
		this.owner = storeFavoritesAdapter;
		this.favorite = favorite;
	}

	@Override
	public void onClick(View view) {
		owner.activity.selectedStore = favorite;
		owner.activity.selectedId = favorite.getCollectID();
		// The prompt is built by string concatenation, so a null shop name appears as "null".
		owner.activity.confirmDialog.setContent("确定要取消收藏" + favorite.getShopname() + "？");
		owner.activity.confirmDialog.showDialog();
	}

}
