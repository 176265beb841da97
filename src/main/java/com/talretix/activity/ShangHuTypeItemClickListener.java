/*
 * Opens the store list for one merchant category when its row is tapped. It reads the category
 * from items at the position captured when the row was bound.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.bean.S_BeanShangHuTypeList;
import com.talretix.ui.SJView;
import com.talretix.utils.LogUtils;

import java.util.List;

final class ShangHuTypeItemClickListener implements View.OnClickListener
{
	final ShangHuTypeAdapter adapter;
	/** 数据源 */
	private final List items;
	/** 索引 */
	private final int position;

	ShangHuTypeItemClickListener(ShangHuTypeAdapter adp, List items, int position)
	{
		adapter = adp;
		this.items = items;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		S_BeanShangHuTypeList tempData = (S_BeanShangHuTypeList) items.get(position);

		LogUtils.i("S_ShangHuTypeActivity", "跳转到门店列表" + tempData.id);
		// Passes the category id and name along with SJView.BeanCircleInfoID and the fixed
		// arguments "range", "asc" and "0".
		S_MenDianListViewMenuActivity.startCategory(
				adapter.mContext, SJView.BeanCircleInfoID, tempData.id,
				tempData.classifyName, "range", "asc",
				"0");

	}
}
