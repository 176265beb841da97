/*
 * Builds a three-row list. Row 0 has no layout and falls back to an empty View, row 1 shows five
 * category icons, and row 2 shows a hot goods list with a more link. The icons and the more link
 * share this adapter's onClick, and each of them opens Go_GoodsListActivity; a tap on a hot goods
 * item opens Go_GoodDetailActivity through JFSCItemClickListener. Every getView inflates afresh,
 * and the icon fields hold the views from the latest row 1 inflation.
 */
package com.talretix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.R;
import com.talretix.activity.Go_GoodsListActivity;
import com.talretix.custom.CustomListView;
import com.talretix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class JFSCAdapter extends BaseAdapter implements View.OnClickListener {
	Context context;
	List<Object> items = new ArrayList<Object>();

	public JFSCAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return 3;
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
		View inflate = null;
		switch (position) {
		case 0:
			// Row 0 builds nothing, so inflate stays null and the fallback below supplies the row.
			break;
		case 1:
			inflate = LayoutInflater.from(context).inflate(
					R.layout.go_main_item2, null);
			inflate.setClickable(false);
			// 给图标添加点击事件
			homeUsedIcon = (ImageView) inflate.findViewById(R.id.iv_home_used);
			childUsedIcon = (ImageView) inflate
					.findViewById(R.id.iv_child_used);
			decorationIcon = (ImageView) inflate
					.findViewById(R.id.iv_docoration);
			youhuiServiceIcon = (ImageView) inflate
					.findViewById(R.id.iv_youhui_service);
			otherGiftIcon = (ImageView) inflate.findViewById(R.id.iv_other_gift);
			homeUsedIcon.setOnClickListener(this);
			childUsedIcon.setOnClickListener(this);
			decorationIcon.setOnClickListener(this);
			youhuiServiceIcon.setOnClickListener(this);
			otherGiftIcon.setOnClickListener(this);
			break;
		case 2:
			inflate = LayoutInflater.from(context).inflate(
					R.layout.go_listview_layout, null);
			inflate.findViewById(R.id.tv_hot_goods);
			TextView tv_more_goods = (TextView) inflate.findViewById(R.id.tv_more_goods);
			tv_more_goods.setOnClickListener(this);
			CustomListView lv_item3 = (CustomListView) inflate
					.findViewById(R.id.go_item3);
			// The nested list gets its own GoListViewAdapter over the same context.
			lv_item3.setAdapter(new GoListViewAdapter(context));
			//给每个热门商品添加点击事件
			lv_item3.setOnItemClickListener(new JFSCItemClickListener(this));
			inflate.setClickable(false);
			break;
		// Reached only if getCount grows past 3.
		default:
			LogUtils.i("JFSCAdapter", "默认输出：");
			inflate = LayoutInflater.from(context).inflate(
					R.layout.the_gridview_layout, null);
			break;
		}
		// The list needs a non-null View, so an empty View takes the place of the missing row.
		if (inflate == null) {
			Toast.makeText(context, "view==null", Toast.LENGTH_LONG).show();
			inflate = new View(context);
		}
		return inflate;
	}

	private ImageView childUsedIcon;
	private ImageView decorationIcon;
	private ImageView otherGiftIcon;
	private ImageView homeUsedIcon;
	private ImageView youhuiServiceIcon;

	@Override
	public void onClick(View v) {
		// A fresh Intent is made per click; NEW_TASK lets a non-Activity context start the screen.
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		switch (v.getId()) {
		case R.id.tv_more_goods:
			intent.setClass(context, Go_GoodsListActivity.class);
			context.startActivity(intent);
			break;
		case R.id.iv_home_used:
			intent.setClass(context, Go_GoodsListActivity.class);
			context.startActivity(intent);
			break;
		case R.id.iv_child_used:
			intent.setClass(context, Go_GoodsListActivity.class);
			context.startActivity(intent);
			break;
		case R.id.iv_docoration:
			intent.setClass(context, Go_GoodsListActivity.class);
			context.startActivity(intent);
			break;
		case R.id.iv_youhui_service:
			intent.setClass(context, Go_GoodsListActivity.class);
			context.startActivity(intent);
			break;
		case R.id.iv_other_gift:
			intent.setClass(context, Go_GoodsListActivity.class);
			context.startActivity(intent);
			break;
		// Any other id does nothing.
		default:
			break;
		}

	}
}
