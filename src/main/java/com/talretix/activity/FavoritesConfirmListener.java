package com.talretix.activity;

import com.talretix.mView.EmbellishDialog$ConfirmButtonOnClickListener;

final class FavoritesConfirmListener implements EmbellishDialog$ConfirmButtonOnClickListener
{
	final G_FavoritesActivity activity;

	FavoritesConfirmListener(G_FavoritesActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void confirmButtonOnClick()
	{
		G_FavoritesActivity.access$1600(this.activity, this.activity.selectedId);
	}
}
