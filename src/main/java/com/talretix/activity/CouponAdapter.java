/*
 * Adapts a list of coupon beans into rows of a list view for the coupon activity. getView inflates
 * the row layout only when no recycled view is passed in, and caches its child views in a
 * CouponViewHolder stored as the view's tag. It then fills the name, state label, description,
 * shop, validity text and logo from the coupon at that position. The list is kept by reference, so
 * items the caller adds to it appear after notifyDataSetChanged.
 */
package com.talretix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.G_Coupon;
import com.talretix.mView.HeadImageView;
import com.talretix.utils.G_Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

final class CouponAdapter extends BaseAdapter {

	private List<G_Coupon> coupons;
	final G_CouponActivity activity;

	/**
	 * The list parameter is raw, but getView reads its elements as G_Coupon, so the caller must
	 * pass coupon beans or getView fails with a cast error.
	 */
	public CouponAdapter(G_CouponActivity p_Activity, List coupons) {
		activity = p_Activity;
		this.coupons = coupons;
	}

	@Override
	public final int getCount() {
		return coupons.size();
	}

	@Override
	public final Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the row id, so an id belongs to a slot in the list rather than
		// to a particular coupon.
		return position;
	}

	@Override
	public final View getView(int position, View contentView, ViewGroup parent) {
		G_Coupon coupon = coupons.get(position);
		CouponViewHolder viewHolder = null; // 视图容器
		// Child views are looked up only for a freshly inflated row; a recycled row brings back
		// its holder through getTag, so findViewById is not repeated on every scroll.
		if (contentView == null) {
			// 获取list_item布局文件的视图
			viewHolder = new CouponViewHolder(this);
			contentView = LayoutInflater.from(activity.self).inflate(R.layout.g_item_coupon_list, null);
			viewHolder.nameView = (TextView) contentView.findViewById(R.id.textView_coupon_name);
			viewHolder.availableView = (TextView) contentView.findViewById(R.id.textView_coupon_available);
			viewHolder.descriptionView = (TextView) contentView.findViewById(R.id.textView_coupon_description);
			viewHolder.storeView = (TextView) contentView.findViewById(R.id.textView_coupon_store);
			viewHolder.indateView = (TextView) contentView.findViewById(R.id.textView_coupon_indate);
			viewHolder.iconView = (HeadImageView) contentView.findViewById(R.id.imageView_coupon_icon);

			// 设置控件集到contentView
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (CouponViewHolder) contentView.getTag();
		}
		viewHolder.nameView.setText(coupon.getDigitalCouponName());
		// isstate "0" shows invalid, "1" not started, "2" valid and "3" used; any other value sets
		// no label.
		if ("0".equals(coupon.getIsstate())) {
			viewHolder.availableView.setText("无效");
		} else if ("1".equals(coupon.getIsstate())) {
			viewHolder.availableView.setText("未开始");
		} else if ("2".equals(coupon.getIsstate())) {
			viewHolder.availableView.setText("有效");
		} else if ("3".equals(coupon.getIsstate())) {
			viewHolder.availableView.setText("已使用");
		}
		viewHolder.descriptionView.setText(coupon.getDigitalCouponDesc());
		viewHolder.storeView.setText(coupon.getShopname());
		// The validity description is shown with the word for "valid" appended.
		viewHolder.indateView.setText(coupon.getValidDesc() + "有效");
		// The logo loads asynchronously through Universal Image Loader, using the display options
		// from G_Utils.getOptions(1).
		ImageLoader.getInstance().displayImage(coupon.getLogo(), viewHolder.iconView, G_Utils.getOptions(1));
		return contentView;
	}

}
