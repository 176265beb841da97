/*
 * Builds a fixed two-row goods detail list. Row 0 holds a write-comment link that opens
 * Go_WriteCommentActivity, and row 1 holds a nested list of ten category rows from
 * GoodsDetailCategoryAdapter. Each getView inflates a new row and does not use the recycled view.
 */
package com.talretix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.R;
import com.talretix.activity.Go_WriteCommentActivity;
import com.talretix.custom.CustomListView;

public class GoGoodsDetailAdapter extends BaseAdapter implements View.OnClickListener {
	Context context;

	public GoGoodsDetailAdapter(Context context) {
		this.context=context;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Object getItem(int position) {
		return 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view,ViewGroup parent) {
		System.out.println("适配器上下文》》》》》"+context);
		View inflate=null;
		switch (position) {
		case 0:
			inflate = LayoutInflater.from(context).inflate(R.layout.go_goodsdetail_view_item1,null);
			TextView tv_writeComment=(TextView) inflate.findViewById(R.id.tv_write_comment);
			tv_writeComment.setOnClickListener(this);
			break;
		case 1:
			inflate=View.inflate(context,R.layout.go_goodsdetail_view_item2,null);
			CustomListView lv_category_list=(CustomListView) inflate.findViewById(R.id.lv_goods_detail);
			// The nested adapter reads context from this adapter.
			lv_category_list.setAdapter(new GoodsDetailCategoryAdapter(this));
			break;
		// Reached only if getCount returns more than 2.
		default:
			inflate = LayoutInflater.from(context).inflate(R.layout.the_gridview_layout,null);
			break;
		}
		if (inflate == null) {
			Toast.makeText(context, "view==null", Toast.LENGTH_LONG).show();
		}
		return inflate;
	}
	/**
	 * One Intent is reused across clicks; addFlags ORs the flag in, so repeating it on each click
	 * changes nothing.
	 */
	private Intent intent =new Intent();
	@Override
	public void onClick(View v) {
		// NEW_TASK lets startActivity run when context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		switch (v.getId()) {
		case R.id.tv_write_comment:
			intent.setClass(context, Go_WriteCommentActivity.class);
			context.startActivity(intent);
			break;

		default:
			break;
		}
	}
}
