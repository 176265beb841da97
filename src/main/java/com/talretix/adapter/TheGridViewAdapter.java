/*
 * Grid adapter showing four cells, one for each entry the constructor puts in shopList; each cell
 * is a new the_gridview_item view with a TheGridClickListener.
 */
package com.talretix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talretix.R;
import com.talretix.bean.S_BeanShangHu;

import java.util.ArrayList;
import java.util.List;

public class TheGridViewAdapter extends BaseAdapter {
	private List<S_BeanShangHu> shopList = new ArrayList<S_BeanShangHu>();
	private Context context;

	public TheGridViewAdapter(Context context) {
		// The same S_BeanShangHu object is added four times, so getCount is 4 and every entry
		// shares one classifyName.
		S_BeanShangHu sbs = new S_BeanShangHu();
		sbs.classifyName = "test";
		shopList.add(sbs);
		shopList.add(sbs);
		shopList.add(sbs);
		shopList.add(sbs);
		this.context = context;
	}

	@Override
	public int getCount() {
		return shopList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored; every call inflates a new cell.
		View inflate = LayoutInflater.from(context).inflate(
				R.layout.the_gridview_item, null);
		inflate.findViewById(R.id.tv_category_name);
		inflate.findViewById(R.id.iv_category_pic);
		inflate.setOnClickListener(new TheGridClickListener(this));
		return inflate;
	}

}
