/*
 * Binds merchant category rows with the s_sh_type layout: each row shows its classifyName and gets
 * a new ShangHuTypeItemClickListener that carries the row position.
 */
package com.talretix.activity;

import com.common.adapter.CommonAdapter;
import android.content.Context;

import com.d.a.a;
import com.talretix.R;
import com.talretix.bean.S_BeanShangHuTypeList;

import java.util.List;

final class ShangHuTypeAdapter extends CommonAdapter
{
	final ShangHuTypeRequestCallback requestCallback;
	/** 数据源 */
	private final List items;

	ShangHuTypeAdapter(ShangHuTypeRequestCallback rc, Context context,
			List<S_BeanShangHuTypeList> mData, List items)
	{
		super(context, mData, R.layout.s_sh_type);
		requestCallback = rc;
		// Click listeners index items by row position, so items must match mData row for row;
		// ShangHuTypeRequestCallback passes the same list for both.
		this.items = items;
	}

	@Override
	public void convert(a helper, Object item, int position)
	{
		helper.a(R.id.textView_s_type_name, ((S_BeanShangHuTypeList) item).classifyName);
		helper.a().setOnClickListener(
				new ShangHuTypeItemClickListener(this, items, position));
	}
}
