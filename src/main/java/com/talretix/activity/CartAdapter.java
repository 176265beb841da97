/*
 * Renders the cart rows for the cart activity. Each row shows a goods item's number, name,
 * description, RMB and hubi prices, quantity, image and check state. Each row also gets listeners
 * that toggle selection, change the quantity or open the goods detail screen. The quantity text
 * and that row's minus and plus listeners share one single-element int array, so both buttons
 * change the same count. They then write the count back into the goods bean and ask the activity
 * to recompute totals.
 */
package com.talretix.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.Go_GoodsBean;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

final class CartAdapter extends BaseAdapter {
	final Go_CarActivity activity;
	List<Go_GoodsBean> goodsList;

	public CartAdapter(Go_CarActivity activity,
			ArrayList<Go_GoodsBean> list) {
		this.activity = activity;
		this.goodsList = list;
	}

	@Override
	public final boolean areAllItemsEnabled() {
		// With no row enabled, the list's own item clicks and selection are off, so clicks reach
		// only the listeners set on the row views.
		return false;
	}

	@Override
	public final int getCount() {
		return this.goodsList.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.goodsList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(this.activity, R.layout.go_item_car_list,
					null);
		}
		LinearLayout subjectLayout = (LinearLayout) convertView
				.findViewById(R.id.subject_ll);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subjectLayout
				.getLayoutParams();
		// Row height is two fifths of the screen width in integer pixels. For example, a width of
		// 1080 gives 2 * 1080 / 5 = 432.
		layoutParams.height = (2 * WelcomeActivity.screenWidth / 5);
		subjectLayout.setLayoutParams(layoutParams);
		final TextView tv_goods_num = (TextView) convertView
				.findViewById(R.id.tv_goods_num);
		// The bean's goods_num is turned into text and parsed, so a non-numeric value throws
		// NumberFormatException here.
		int gNum = Integer.parseInt(new StringBuilder(String.valueOf(
				this.goodsList.get(position).goods_num)).toString());
		// The array wrapper lets both button listeners change one shared count for this row.
		final int[] intWrap = { gNum };
		TextView tv_goods_minus = (TextView) convertView
				.findViewById(R.id.tv_minus);// 减
		TextView tv_goods_plus = (TextView) convertView
				.findViewById(R.id.tv_plus);// 加
		LinearLayout linearlayout_item = (LinearLayout) convertView
				.findViewById(R.id.linearLayout_car_item_touch);
		// Tapping the touch area of the row toggles its selection rather than opening the detail
		// screen.
		linearlayout_item
				.setOnClickListener(new CartItemClickListener(this, position,
						convertView));

		tv_goods_minus.setOnClickListener(new MinusClickListener(this, intWrap,
				tv_goods_num, position));

		tv_goods_plus.setOnClickListener(new PlusClickListener(this, intWrap,
				tv_goods_num, position));
		((TextView) convertView.findViewById(R.id.tv_goods_id)).setText("商品编号:"
				+ this.goodsList.get(position).goods_no);
		((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(new StringBuilder(String.valueOf(this.goodsList.get(position).goods_name)).toString());
		((TextView) convertView.findViewById(R.id.tv_goods_attri)).setText(new StringBuilder(String.valueOf(this.goodsList.get(position).goods_desc)).toString());
		((TextView) convertView.findViewById(R.id.tv_goods_rmb)).setText("¥"
				+ this.goodsList.get(position).goods_price_rmb);
		((TextView) convertView.findViewById(R.id.tv_goods_hubi)).setText("+"
				+ this.goodsList.get(position).goods_price_hubi + "呼币");
		// The shown quantity comes from the bean value, so a rebind resets it to the stored count.
		tv_goods_num.setText(new StringBuilder(String.valueOf(gNum)).toString());

		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.iv_goods_pic);

		// Loading, empty-URI and failed images all use the same placeholder. Images are cached in
		// memory and on disk and decoded as RGB_565.
		ImageLoader.getInstance().displayImage(this.goodsList.get(position).goods_single_url,
				imageView, new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.rmsp_bg).showImageForEmptyUri(R.drawable.rmsp_bg)
				.showImageOnFail(R.drawable.rmsp_bg).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
				.displayer(new SimpleBitmapDisplayer()).build());
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb);
		// The check state is restored from the bean because a recycled view still carries the
		// previous row's state.
		checkBox.setChecked(goodsList.get(position).isChecked());

		// A click on the whole row view opens the goods detail screen.
		convertView.setOnClickListener(new GoodsDetailClickListener(this,
				position));
		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		// Every position reports disabled, matching areAllItemsEnabled.
		return false;
	}
}
