/*
 * Backs the category ListView with the list handed to the constructor, one row per Go_Bean_Rmfl
 * showing its classifyName.
 */
package com.talretix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.Go_Bean_Rmfl;

import java.util.List;

final class CategoryListAdapter extends BaseAdapter {
	final Go_GoodsCategoryActivity activity;
	private List<Go_Bean_Rmfl>categories; 

	public CategoryListAdapter(Go_GoodsCategoryActivity activity, List<Go_Bean_Rmfl>categories) {
		super();
		this.activity = activity;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	/**
	 * Returns null, and getItemId returns 0, so click handlers must look items up by position, as
	 * CategoryItemClickListener does through activity.categories.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A recycled row is reused as is and only its name text is rewritten, so the layout is
		// inflated once per visible row.
		if(convertView == null) {
			view = View.inflate(activity.context, R.layout.go_item_category_list, null);
		} else {
			view = convertView;
		}
		((TextView)view.findViewById(R.id.tv_category)).setText(categories.get(position).classifyName);
		return view;
	}

}
