/*
 * Handles the cancel button of the favorites confirm dialog. It drops the pending selection for
 * the current favorite type and empties the collect-id buffer that the title callback fills.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.CancelButtonOnClickListener;

final class FavoritesCancelListener implements CancelButtonOnClickListener
{
	final G_FavoritesActivity activity;

	FavoritesCancelListener(G_FavoritesActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void cancelButtonOnClick()
	{
        if("1".equals(activity.favoriteType))
			activity.selectedGoods = null;
		else if("0".equals(activity.favoriteType))
			activity.selectedStore = null;
        
        // The title callback only appends to selectedIds and never clears it, so without this
        // reset the ids from an abandoned selection would carry into the next one.
        activity.selectedIds.delete(0,activity.selectedIds.length());
	}
}
