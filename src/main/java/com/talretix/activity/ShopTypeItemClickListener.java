/*
 * When a classify entry is tapped, restarts the remtj shop list for that classify. It clears and
 * then reapplies the filter state, resets the page to 1 and sets areaId to the entry's id. It then
 * requests page 1 in mode "1" sorted by range ascending and puts the classify name in the title
 * bar.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.App;
import com.talretix.bean.S_BeanShangHuTypeList;
import com.talretix.utils.LogUtils;

final class ShopTypeItemClickListener implements AdapterView.OnItemClickListener {

	final ShopTypeListCallback callback;

	ShopTypeItemClickListener(ShopTypeListCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int position, long paramLong) {
		callback.activity.clearFilterState();
		callback.activity.pageIndex = 1;
		// position indexes classifyItems, which ShopTypeListCallback sets in the same step as this
		// list's adapter, so the two stay aligned.
		S_BeanShangHuTypeList info = (S_BeanShangHuTypeList) callback.activity.classifyItems.get(position);
		callback.activity.applyFilterState();
		// areaId is set before loadShops because loadShops is passed it as the area argument.
		callback.activity.areaId = info.id;
		LogUtils.i("S_MenDianListViewMenuActivity_remtj", "左边列表item 筛选点击。。。。。。z当前点击：" + info.classifyName);
		// current location is read but not used
		String.valueOf(App.location.longitude);
		String.valueOf(App.location.latitude);
		callback.activity.loadShops("1", callback.activity.areaId, "1",
				callback.activity.pageSize, "range", "asc");
		callback.activity.titleBar.setTitleTxt(info.classifyName);
	}
}
