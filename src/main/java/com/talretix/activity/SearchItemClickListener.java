/*
 * Sort-option click handler for S_MenDianListViewMenuActivity_search. It resets to page 1, clears
 * shopList, hides the panels, and reloads with sortKeys[position] in ascending order.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.utils.LogUtils;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final S_MenDianListViewMenuActivity_search activity;

	SearchItemClickListener(S_MenDianListViewMenuActivity_search activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int position, long paramLong) {
		activity.pageIndex = 1;
		activity.shopList.clear();
		S_MenDianListViewMenuActivity_search.hidePanels(activity);
		// A loadMode of 0 repeats the text search with searchText. Any other value loads the
		// filterKey page instead, passing pageIndex, which is 1 at this point, as a string.
		if (activity.loadMode == 0) {
			activity.loadSearchShops("1", activity.pageSize,
					activity.sortKeys[position], "asc", activity.searchText);
		} else {
			S_MenDianListViewMenuActivity_search.loadSearchPage(activity, activity.filterKey, activity.sortKeys[position], activity.pageIndex + "", activity.pageSize);
		}
		LogUtils.i("S_MenDianListViewMenuActivity_search", "right menu onclick :" + position);
	}
}
