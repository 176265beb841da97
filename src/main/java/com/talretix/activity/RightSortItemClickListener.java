/*
 * Reacts to a tap on the right-hand sort list of S_MenDianListViewMenuActivity_type. It hides the
 * panels, switches loadMode to 2, clears shopList and refreshes the condition. It then requests
 * page "1" sorted ascending by the tapped sortKeys entry at the app's default location.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.App;
import com.talretix.utils.LogUtils;

/** 右边筛选列表项点击事件 */
final class RightSortItemClickListener implements AdapterView.OnItemClickListener {
	
	final S_MenDianListViewMenuActivity_type activity;

	RightSortItemClickListener(S_MenDianListViewMenuActivity_type activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		LogUtils.i("S_MenDianListViewMenuActivity_type", "右边点击");

		activity.hidePanels();

		activity.loadMode = 2;

		activity.pageIndex = 1;

		activity.shopList.clear();

		activity.setCondition();

		// position picks the sort key, so sortKeys must line up with the items shown in that list.
		activity.loadShops(activity.sortKeys[position], "asc",
				activity.pageSize, activity.condition,
				String.valueOf(App.defaultLocation.longitude),
				String.valueOf(App.defaultLocation.latitude),
				activity.circleId, "1");
	}
}
