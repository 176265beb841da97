/*
 * Adapts the category list of S_MenDianListViewMenuActivity_type for its left list, using the
 * s_item_type_sort row layout and passing each item's classifyName with textView1_sort to
 * helper.a.
 */
package com.talretix.activity;

import com.common.adapter.CommonAdapter;
import android.content.Context;

import com.d.a.a;
import com.talretix.R;
import com.talretix.bean.S_BeanShangHuTypeList;

import java.util.List;

/** 条件列表适配器 */
final class TypeListAdapter extends CommonAdapter {
	
	final TypeListRequest owner;

	TypeListAdapter(TypeListRequest owner, Context context, List<S_BeanShangHuTypeList> mDatas) {
		super(context, mDatas, R.layout.s_item_type_sort);
		this.owner = owner;
	}

	/**
	 * Items are cast to S_BeanShangHuTypeList, matching the list that TypeListRequest supplies.
	 */
	@Override
	public void convert(a helper, Object item, int position) {

		// 用于展示左侧商家分类文本
		helper.a(R.id.textView1_sort, ((S_BeanShangHuTypeList) item).classifyName);

	}

}
