/*
 * Grid adapter whose cells each open the goods list screen on click; the count follows gridItems,
 * which this class creates empty.
 */
package com.talretix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talretix.R;
import com.talretix.bean.Go_Bean_Rmfl;
import com.talretix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GoMainGridViewAdapter extends BaseAdapter {
	private List<Go_Bean_Rmfl> gridItems = new ArrayList<Go_Bean_Rmfl>();
	Context context;
	Intent intent = new Intent();

	public GoMainGridViewAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return gridItems.size();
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
		// A new cell is inflated on every call; convertView is not reused.
		View inflate = LayoutInflater.from(context).inflate(
				R.layout.the_gridview_item, null);
		// position must lie within gridItems, since the log line reads that entry's classifyUrl.
		LogUtils.i("GoMainGridViewAdapter",
				"GridView getView>>>>>>>>>>>"+ gridItems.get(position).classifyUrl +">>>>position:" +position);
		// 设置点击事件
		inflate.setOnClickListener(new GoMainGridClickListener(this));
		return inflate;
	}

}
