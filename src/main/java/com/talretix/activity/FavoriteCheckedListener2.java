/*
 * Each instance is bound to one favorite and its adapter, and reads and writes the activity's
 * cachedStores collection through that adapter when the row's checkbox changes.
 */
package com.talretix.activity;

import android.widget.CompoundButton;

import com.talretix.bean.G_StoreFavorite;

/**
 * Keeps the activity's cachedStores in step with each row's checkbox.
 */
final class FavoriteCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
	
	final StoreFavoritesAdapter owner;
	private final G_StoreFavorite favorite;

	FavoriteCheckedListener2(StoreFavoritesAdapter storeFavoritesAdapter, G_StoreFavorite favorite) {
		this.owner = storeFavoritesAdapter;
		this.favorite = favorite;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			// The contains check, which uses G_StoreFavorite's equals, stops the same favorite
			// from being added twice if the box is checked again.
			if(!owner.activity.cachedStores.contains(favorite))
				owner.activity.cachedStores.add(favorite);
		}else{
			// Removing a favorite that is not in the collection changes nothing.
			owner.activity.cachedStores.remove(favorite);
		}
	}

}
