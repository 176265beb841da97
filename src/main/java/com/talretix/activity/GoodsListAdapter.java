/*
 * Fills the goods list rows of Go_GoodsListActivity, one row per Go_Bean_Rmsp in the list. getView
 * reuses a recycled row when one is given. It writes the name, a two-decimal price, the coin
 * amount and a struck-through market price, then passes the logo URL to the shared ImageLoader
 * with the activity's display options.
 */
package com.talretix.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.Go_Bean_Rmsp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的adapter类
 * 
 */
final class GoodsListAdapter extends BaseAdapter {

	public GoodsListAdapter(Go_GoodsListActivity activity, List goodsList) {
		super();
		this.activity = activity;
		// The raw list is cast to ArrayList, so the caller must pass an ArrayList of Go_Bean_Rmsp
		// or the constructor throws ClassCastException.
		this.goodsList = (ArrayList<Go_Bean_Rmsp>) goodsList;
	}

	private ArrayList<Go_Bean_Rmsp> goodsList;
	final Go_GoodsListActivity activity;

	@Override
	public int getCount() {
		return this.goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused without a view holder, so every child view is looked up again on each
		// bind.
		View goods = convertView;
		if (goods == null) {
			goods = View.inflate(this.activity,
					R.layout.go_item_goodslist, null);
		}
		TextView nameText = (TextView) goods.findViewById(R.id.tv_goodsname);
		TextView priceText = (TextView) goods.findViewById(R.id.tv_goods_rmb1);
		TextView hubiText = (TextView) goods.findViewById(R.id.tv_goods_hubi1);
		TextView market_price_tv = (TextView) goods.findViewById(R.id.market_price_tv);
		ImageView logo = (ImageView) goods.findViewById(R.id.iv_pc_name);
		Go_Bean_Rmsp goodsBean = this.goodsList.get(position);
		if (goodsBean != null) {
			nameText.setText(goodsBean.goodsName);
			// goods_rmb is parsed as a float and printed with two decimals, so "12.5" becomes "¥
			// 12.50"; a non-numeric string makes parseFloat throw.
			priceText
					.setText("¥ "
							+ String.format("%.2f",
									Float.parseFloat(goodsBean.goods_rmb)));
			hubiText.setText("+" + goodsBean.goods_hubi + "呼币");
			// The market price is read from the activity's own goodsList at the same position, not
			// from this adapter's list.
			market_price_tv.setText("市场价： ¥"+activity.goodsList.get(position).price_old);
			market_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
		String logoUrl = goodsBean != null ? goodsBean.goods_logo : null;
		// With a null or empty logo URL no load starts, so the ImageView keeps whatever it showed
		// before.
		if (!TextUtils.isEmpty(logoUrl)) {
			ImageLoader.getInstance().displayImage(logoUrl, logo,
					this.activity.displayOptions);
		}
		return goods;
	}
}
