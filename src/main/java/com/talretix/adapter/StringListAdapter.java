/*
 * Shows a list of plain strings, one per row, in a layout that also carries an add icon. getView
 * inflates the row once per row view and keeps the title and icon views in a StringListViewHolder
 * set as the tag. The mode passed to the constructor decides whether the add icon is made visible.
 */
package com.talretix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.R;

import java.util.List;

/**
 * <p>Title: StringListAdapter</p>
 * <p>Description: ListView适配器</p>
 */
public final class StringListAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	/**
	 * Only the value 2 has an effect, turning on the add icon in every row.
	 */
	private int mode;
	
	public StringListAdapter(Context context, List<String> items, int mode) {
		this.context = context;
		this.items = items;
		this.mode = mode;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		StringListViewHolder viewHolder;
		
		if (convertView == null) {
			viewHolder = new StringListViewHolder();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.wdqb_list_item, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_wdqb_list_item_title);
			viewHolder.addView   = (ImageView) convertView.findViewById(R.id.wdqb_list_item_add);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StringListViewHolder) convertView.getTag();
		}
		
		// Each row shows the string at its position as it stands.
		viewHolder.titleView.setText(items.get(position));
		
		// No other mode value changes the icon's visibility, so it keeps whatever state the layout
		// or an earlier bind left it in.
		if (mode == 2) {
			viewHolder.addView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
}
