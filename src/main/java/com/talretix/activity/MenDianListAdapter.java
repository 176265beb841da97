/*
 * List adapter that shows each store of an S_HomeListViewMenuActivity as a row: logo, name,
 * distance, address, price per person and star rating. It keeps the list reference it was given,
 * so changes the activity makes to that same list appear after notifyDataSetChanged. Each row gets
 * a new MenDianItemClickListener that carries its store and opens the details screen on tap.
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

final class MenDianListAdapter extends BaseAdapter {
	final S_HomeListViewMenuActivity activity;
	private ArrayList<S_BeanMenDian> dians;
	private int style;

	/**
	 * list must be an ArrayList, or the cast throws.
	 */
	public MenDianListAdapter(S_HomeListViewMenuActivity activity, List list) {
		super();
		this.activity = activity;
		this.dians = (ArrayList<S_BeanMenDian>) list;
		style = 2;
	}

	public int getCount() {
		return dians.size();
	}

	/**
	 * Returns null for every position; rows are bound directly from dians in getView.
	 */
	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int positon) {
		return positon;
	}

	public View getView(int position, View contextView, ViewGroup parent) {
		// Rows are recycled, so any field skipped below because its value is null keeps the text
		// from the store that view showed last.
		if(contextView == null){
			contextView = View.inflate(activity, R.layout.s_shanghu_classify_item, null);
		}
		
		TextView text1 = (TextView) contextView.findViewById(R.id.textView_m_address);
		TextView text2 = (TextView) contextView.findViewById(R.id.textView_m_jl);
		TextView text3 = (TextView) contextView.findViewById(R.id.textView_m_item_name);
		TextView text4 = (TextView) contextView.findViewById(R.id.textView_money);
		RatingBar ratingBar = (RatingBar) contextView.findViewById(R.id.ratingBar_m_xin);
		ImageView img = (ImageView) contextView.findViewById(R.id.imageView_m_item_logo);
		
		S_BeanMenDian dian = dians.get(position);
		// A null or empty logo clears the image, so a recycled row does not keep another store's
		// logo.
		if (dian.logo != null && !dian.logo.equals(""))
			ImageLoader.getInstance().displayImage(dian.logo, img,
					activity.displayOptions);
		else
			img.setImageDrawable(null);
		if (dian.shopname != null)
			text3.setText(dian.shopname);
		if (dian.range != null) {
			// range must parse as a number: "1500" shows "1.5km" and "800" shows "800m".
			double d = Double.parseDouble(dian.range);
			if (d > 1000D) {
				String s = String
						.valueOf((float) (d / 1000D));
				text2.setText((new StringBuilder(s)).append("km")
						.toString());
			} else {

				String s1 = String.valueOf(dian.range);
				text2
						.setText((new StringBuilder(s1)).append("m")
								.toString());
			}
		}
		if (dian.shopaddr != null)
			text1.setText(dian.shopaddr);
		if (dian.perperson != null)
			text4.setText((new StringBuilder("￥")).append(dian.perperson).append(
					"/人").toString());

		// star must parse as a float; a null star shows a rating of zero.
		if (dian.star != null)
			ratingBar.setRating(Float.parseFloat(dian.star));
		else
			ratingBar.setRating(0.0F);
		
		contextView.setOnClickListener(new MenDianItemClickListener(MenDianListAdapter.this, dian));
		return contextView;
	}
	
}
