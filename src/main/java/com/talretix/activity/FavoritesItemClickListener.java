/*
 * Opens a detail screen for a tapped favorites row. Store rows (type "0") start the store detail
 * screen in a new task, passing the store id. Goods rows (type "1") open goods detail with the
 * goods id only when the item's status is "2"; any other status shows a toast saying the item is
 * off the shelf.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talretix.bean.G_GoodsFavorite;
import com.talretix.bean.G_StoreFavorite;

final class FavoritesItemClickListener implements AdapterView.OnItemClickListener
{
	final G_FavoritesActivity activity;

	FavoritesItemClickListener(G_FavoritesActivity owner)
	{
		activity = owner;
	}

	// positions are shifted by one for the list header
	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id)
	{
		if ("0".equals(activity.favoriteType)) {
			Intent intent = new Intent(activity.getApplicationContext(),
					S_MenDianDetailsActivity.class);
			intent.putExtra("id",
					activity.storeFavorites
							.get(position - 1).getId());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			activity.startActivityWithAnim(intent);
		} else {
			if ("1".equals(activity.favoriteType)) {
				if ("2".equals(activity.goodsFavorites
						.get(position - 1).getGoodsStatus())) {
					// For example, a tap on position 3 reads goodsFavorites index 2. This path
					// uses plain startActivity, while the store path uses startActivityWithAnim.
					Intent intent = new Intent(activity.activity,
							Go_GoodDetailActivity.class);
					intent.putExtra(
							"goodsId",
							activity.goodsFavorites
									.get(position - 1).getId());
					activity.startActivity(intent);
				} else {
					activity.showToast("该商品已下架");
				}
			}

		}
	}
}
