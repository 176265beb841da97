/*
 * Backs a list with the items list, which starts empty: the count is its size, each item is looked
 * up by its position and each id is the position itself. getView returns the convertView it is
 * given without binding anything to it.
 */
package com.talretix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门商品列表（JFSCAdapter 第三行）；items 开始为空
 */
class GoListViewAdapter extends BaseAdapter {
	Context context;
	List<Object> items = new ArrayList<Object>();

	public GoListViewAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
