/*
 * Reacts to a tap on the left category list of S_MenDianListViewMenuActivity_type. It switches
 * loadMode to 1, restarts paging, clears shopList, resets the filter views and stores the category
 * id as currentCondition. It then requests page "1" by range at the default location and titles
 * the page with the category name.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.App;
import com.talretix.bean.S_BeanShangHuTypeList;
import com.talretix.utils.LogUtils;

final class TypeItemClickListener implements AdapterView.OnItemClickListener {

	final TypeListRequest owner;

	TypeItemClickListener(TypeListRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// position indexes classifyItems, the same list TypeListRequest hands to the adapter, so
		// the two must stay in step.
		S_BeanShangHuTypeList item = owner.activity.classifyItems.get(position);

		owner.activity.loadMode = 1;

		owner.activity.pageIndex = 1;

		owner.activity.shopList.clear();

		owner.activity.resetFilterViews();

		owner.activity.currentCondition = item.id;

		LogUtils.i("S_MenDianListViewMenuActivity_type", "左边列表item 筛选点击。。。。。。z当前点击："
				+ item.classifyName);

		owner.activity.loadShops("range", "asc",
				owner.activity.pageSize, owner.activity.currentCondition,
				String.valueOf(App.defaultLocation.longitude),
				String.valueOf(App.defaultLocation.latitude), owner.activity.circleId, "1");

		owner.activity.titleBar.setTitleTxt(item.classifyName);
	}

}
