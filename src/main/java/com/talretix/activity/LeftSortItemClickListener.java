/*
 * Reacts to a tap on the search activity's left category list, which it reaches through the owning
 * ShopCategoryRequest. It resets paging to page 1, clears shopList and stores the tapped
 * category's id as filterKey. It then reloads shops by "range" for that category and shows the
 * category name as the title.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.bean.S_BeanShangHuTypeList;
import com.talretix.utils.LogUtils;

/** 左边分类列表项点击事件 */
final class LeftSortItemClickListener implements AdapterView.OnItemClickListener {

	final ShopCategoryRequest owner;

	LeftSortItemClickListener(ShopCategoryRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// position indexes classifyItems directly, so the list view's adapter must be backed by
		// that same list, as ShopCategoryRequest sets it up.
		S_BeanShangHuTypeList item = owner.activity.classifyItems.get(position);

		owner.activity.pageIndex = 1;

		owner.activity.toggleTape();

		owner.activity.shopList.clear();

		owner.activity.hidePanels();

		owner.activity.filterKey = item.id;

		LogUtils.i("S_MenDianListViewMenuActivity_search", "左边列表item 筛选点击。。。。。。z当前点击："
				+ item.classifyName);

		owner.activity.loadShopList(owner.activity.filterKey,
				"range",
				String.valueOf(owner.activity.pageIndex),
				owner.activity.pageSize);

		owner.activity.titleBar.setTitleTxt(item.classifyName);
	}

}
