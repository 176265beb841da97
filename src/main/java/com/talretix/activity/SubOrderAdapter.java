/*
 * List adapter for an order's G_SubOrder entries. Each row shows the goods name, quantity,
 * description and translated status, and loads the goods image with Universal Image Loader using
 * G_Utils.getOptions(2). SubOrderViewHolder keeps the looked-up views so recycled rows are rebound
 * without new lookups.
 */
package com.talretix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.G_SubOrder;
import com.talretix.utils.G_Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

final class SubOrderAdapter extends BaseAdapter {
	final G_OrderDetailActivity activity;

	private List<G_SubOrder> subOrders;

	private SubOrderAdapter(G_OrderDetailActivity g_orderDetailActivity,
			List list) {
		activity = g_orderDetailActivity;
		subOrders = list;
	}

	/**
	 * The only non-private constructor; the byte argument is ignored and the call simply
	 * delegates.
	 */
	SubOrderAdapter(G_OrderDetailActivity g_orderDetailActivity, List list,
			byte marker) {
		this(g_orderDetailActivity, list);
	}

	@Override
	public int getCount() {
		return subOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return subOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are list positions, not sub-order identifiers.
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final G_SubOrder subOrder = subOrders.get(position);
		SubOrderViewHolder subOrderViewHolder;
		// Views are inflated and found only for a new row, then the holder is kept as the tag for
		// reuse.
		if (convertView == null) {
			subOrderViewHolder = new SubOrderViewHolder(this);
			convertView = LayoutInflater.from(activity.activity).inflate(
					R.layout.g_item_order_detail_suborder_list, null);
			subOrderViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.textView_orderDetail_suborder_name);
			subOrderViewHolder.numberView = (TextView) convertView
					.findViewById(R.id.textView_orderDetail_suborder_num);
			subOrderViewHolder.descriptionView = (TextView) convertView
					.findViewById(R.id.textView_orderDetail_suborder_description);
			subOrderViewHolder.statusView = (TextView) convertView
					.findViewById(R.id.textView_orderDetail_suborder_status);
			subOrderViewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.imageView_orderDetail_suborder_icon);
			convertView.setTag(subOrderViewHolder);
		} else {
			subOrderViewHolder = (SubOrderViewHolder) convertView.getTag();
		}
		// getOrderGoods() is dereferenced three times here, so every sub-order must carry goods
		// data.
		subOrderViewHolder.nameView
				.setText(subOrder.getOrderGoods().getGoodsName());
		subOrderViewHolder.numberView.setText(subOrder.getGoodsNum());
		subOrderViewHolder.descriptionView.setText(subOrder.getOrderGoods()
				.getGoodsDesc());
		subOrderViewHolder.statusView.setText(G_Utils
				.translateOrderStatus(subOrder.getOrderStatus()));
		// The image is requested on every bind, so a recycled row's icon is reassigned to the
		// current sub-order's image.
		ImageLoader.getInstance()
				.displayImage(subOrder.getOrderGoods().getGoodsImg(),
						subOrderViewHolder.iconView, G_Utils.getOptions(2));
		return convertView;
	}

}
