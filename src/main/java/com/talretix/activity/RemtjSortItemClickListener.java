/*
 * When a sort option is picked, restarts the remtj shop list from page 1 and requests it in mode
 * "1", using sortKeys[position] as the ascending sort key.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.App;

final class RemtjSortItemClickListener implements AdapterView.OnItemClickListener {

	final S_MenDianListViewMenuActivity_remtj activity;

	RemtjSortItemClickListener(S_MenDianListViewMenuActivity_remtj activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int position, long paramLong) {
		activity.pageIndex = 1;
		activity.shopList.clear();
		activity.resetShopList();
		// current location is read but not used
		String.valueOf(App.location.longitude);
		String.valueOf(App.location.latitude);
		// position indexes sortKeys directly, so sortKeys must be in the same order as the sort
		// adapter's items and at least as long.
		activity.loadShops("1", activity.areaId, "1",
				activity.pageSize, activity.sortKeys[position], "asc");
	}
}
