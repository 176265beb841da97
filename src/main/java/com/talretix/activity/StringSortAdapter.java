/*
 * Adapts a plain list of strings for a sort list of S_MenDianListViewMenuActivity_type, using the
 * s_item_type_sort row layout and handing each string with textView1_sort to helper.a.
 */
package com.talretix.activity;

import com.common.adapter.CommonAdapter;
import android.content.Context;

import com.d.a.a;
import com.talretix.R;

import java.util.List;

/** 筛选列表适配器  */
final class StringSortAdapter extends CommonAdapter {
	
	final S_MenDianListViewMenuActivity_type activity;

	StringSortAdapter(S_MenDianListViewMenuActivity_type activity, Context context, List<String> mDatas) {

		super(context, mDatas, R.layout.s_item_type_sort);

		this.activity = activity;
	}

	/**
	 * Each item is cast to String, so mDatas must hold only strings.
	 */
	@Override
	public void convert(a helper, Object item, int position) {

		// 用于展示筛选条件文本
		helper.a(R.id.textView1_sort, (String) item);
	}
}
