/*
 * Adapter for the shop classify list; each S_BeanShangHuTypeList's classifyName is shown in an
 * s_item_type_sort row.
 */
package com.talretix.activity;

import com.common.adapter.CommonAdapter;
import android.content.Context;

import com.talretix.R;
import com.talretix.bean.S_BeanShangHuTypeList;

import java.util.List;

final class ShopTypeAdapter2 extends CommonAdapter {

	/**
	 * Holds the ShopTypeListCallback that created this adapter; the callback's activity field
	 * gives the way back to the screen.
	 */
	final ShopTypeListCallback callback;

	ShopTypeAdapter2(ShopTypeListCallback callback, Context context, List data) {
		super(context, data, R.layout.s_item_type_sort);
		this.callback = callback;
	}

	@Override
	public void convert(com.d.a.a helper, Object item, int position) {
		helper.a(R.id.textView1_sort, ((S_BeanShangHuTypeList) item).classifyName);
	}
}
