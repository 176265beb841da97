/*
 * Handles the confirm button of the favorites dialog by asking the activity to cancel the
 * favorites whose comma-joined collect ids were stored in selectedId.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;

final class FavoritesConfirmListener implements ConfirmButtonOnClickListener
{
	final G_FavoritesActivity activity;

	FavoritesConfirmListener(G_FavoritesActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void confirmButtonOnClick()
	{
		G_FavoritesActivity.cancelFavorites(this.activity, this.activity.selectedId);
	}
}
