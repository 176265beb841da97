/*
 * ListView adapter that shows the shops of S_MenDianListViewMenuActivity, one row each, and reuses
 * row views the list hands back. Each row is filled from one S_BeanMenDian: the logo through the
 * shared ImageLoader with the activity's imageOptions, then name, distance, address, price per
 * person and star rating. Each row also gets a MenDianItemClickListener2 bound to that shop.
 */
package com.talretix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.S_BeanMenDian;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

final class MenDianListAdapter2 extends BaseAdapter {

	private int columns;
	private ArrayList<S_BeanMenDian> shops;
	final S_MenDianListViewMenuActivity activity;

	public MenDianListAdapter2(S_MenDianListViewMenuActivity activity, List shopList) {
		this.activity = activity;
		// The list is cast, not copied, so the adapter reads the same ArrayList the caller holds.
		// A List that is not an ArrayList throws ClassCastException here.
		this.shops = (ArrayList<S_BeanMenDian>) shopList;
		this.columns = 2;
	}

	@Override
	public int getCount() {
		return shops.size();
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
	public View getView(int position, View view, ViewGroup parent) {
		// Rows are recycled: a text field skipped below because its value is null keeps what the
		// reused view last showed, while the logo and rating are always reset.
		if (view == null) {
			view = View.inflate(activity, R.layout.s_shanghu_classify_item, null);
		}
		TextView address = (TextView) view.findViewById(R.id.textView_m_address);
		TextView juli = (TextView) view.findViewById(R.id.textView_m_jl);
		TextView name = (TextView) view.findViewById(R.id.textView_m_item_name);
		TextView summary = (TextView) view.findViewById(R.id.textView_money);
		RatingBar starbar = (RatingBar) view.findViewById(R.id.ratingBar_m_xin);
		ImageView pic = (ImageView) view.findViewById(R.id.imageView_m_item_logo);

		S_BeanMenDian shop = shops.get(position);

		// A null or empty logo clears the image, so a recycled row does not keep another shop's
		// picture.
		if (shop.logo != null && !shop.logo.equals("")) {
			ImageLoader.getInstance().displayImage(shop.logo, pic, activity.imageOptions);
		} else {
			pic.setImageDrawable(null);
		}
		if (shop.shopname != null) {
			name.setText(shop.shopname);
		}

		if (shop.range != null) {
			// Same metre/km formatting as MenDianItemClickListener2: "1500" shows "1.5km", but
			// "1000" shows "1000m" because only values above 1000 convert.
			double range = Double.parseDouble(shop.range);
			if (range > 1000) {
				juli.setText((float) (range / 1000) + "km");
			} else {
				juli.setText(shop.range + "m");
			}
		}
		if (shop.shopaddr != null) {
			address.setText(shop.shopaddr);
		}
		if (shop.perperson != null) {
			summary.setText("￥" + shop.perperson + "/人");
		}

		if (shop.star != null) {
			// star must parse as a float or this throws; a null star shows a zero rating.
			starbar.setRating(Float.parseFloat(shop.star));
		} else {
			starbar.setRating(0);
		}
		// A new listener is made on each bind, so a click always refers to the shop the row shows
		// now.
		view.setOnClickListener(new MenDianItemClickListener2(this, shop));
		return view;
	}
}
