/*
 * Holds the views of one store-favorite row for StoreFavoritesAdapter: three text views, icon and
 * arrow images, the selection checkbox and the row container.
 */
package com.talretix.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class StoreFavoriteViewHolder {
	
	final StoreFavoritesAdapter owner;

	TextView titleView, contentView, dateView;

	ImageView iconView, arrowView;

	CheckBox checkBox;

	LinearLayout containerLayout;
	
	StoreFavoriteViewHolder(StoreFavoritesAdapter owner){
		this.owner = owner;
	}
}
