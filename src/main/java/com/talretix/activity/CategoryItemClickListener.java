/*
 * Opens the goods list for a tapped category. The row position indexes activity.categories
 * directly, and that entry's id and name are put as extras on the activity's shared intent, which
 * is then retargeted to Go_GoodsListActivity and started.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final Go_GoodsCategoryActivity activity;

	CategoryItemClickListener(Go_GoodsCategoryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.i("Go_GoodsCategoryActivity", "item position>>>>>"+position);
		Bundle bundle = new Bundle();
		//把分类Id传递给商品列表
		bundle.putString("classifyId", activity.categories.get(position).classfyId);
		bundle.putString("classifyName", activity.categories.get(position).classifyName);
		Log.i("Go_GoodsCategoryActivity", "item classfyId>>>>>"+activity.categories.get(position).classfyId);
		// The same intent object is reused on every tap; putExtras overwrites both keys, so the
		// latest tap wins.
		activity.intent.putExtras(bundle);
		activity.intent.setClass(activity.context, Go_GoodsListActivity.class);
		activity.startActivityWithAnim(activity.intent);
	}

}
