/*
 * Sets a ListView's height to the sum of its rows and dividers, so that every row shows when the
 * list sits inside a scroll container.
 */
package com.talretix.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * AdapterView的工具类
 */
public class AdapterViewUtils {

	/**
	 * 按所有子项的高度设置ListView的高度，使其在ScrollView中完整显示
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// A spec of 0 means unspecified, so each row reports its natural height. Three 50 px
			// rows with 2 px dividers give 150 + 4 = 154.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
