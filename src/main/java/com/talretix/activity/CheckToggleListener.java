/*
 * Click handler that inverts a row's checkbox, so tapping the view it is attached to acts like
 * tapping the box itself.
 */
package com.talretix.activity;

import android.view.View;

final class CheckToggleListener implements View.OnClickListener {
	final StoreFavoritesAdapter adapter;
	private final StoreFavoriteViewHolder holder;

	CheckToggleListener(StoreFavoritesAdapter adapter,
			StoreFavoriteViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		holder.checkBox.setChecked(!this.holder.checkBox.isChecked());
	}
}
