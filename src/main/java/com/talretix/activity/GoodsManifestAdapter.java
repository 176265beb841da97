/*
 * Shows the goods of an order manifest in Go_GoodsManifestActivity, one row per Go_GoodsBean. A
 * new row is inflated and its container height is set from the screen width that WelcomeActivity
 * holds. Its child views are cached in a GoodsManifestViewHolder stored as the row's tag, and a
 * recycled row takes the holder back from that tag. Each bind sets the name and quantity, then
 * loads the goods image through ImageLoader with one placeholder drawable for loading, empty and
 * failed URLs.
 */
package com.talretix.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

/**
 * 订单清单的适配器
 * 
 */
final class GoodsManifestAdapter extends BaseAdapter {

	public GoodsManifestAdapter(Go_GoodsManifestActivity activity,
			ArrayList goodsList) {
		super();
		this.activity = activity;
		// The raw list is stored without a check; getView reads its elements as Go_GoodsBean.
		this.goodsList = goodsList;
	}

	private ArrayList<Go_GoodsBean> goodsList;
	final Go_GoodsManifestActivity activity;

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

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsManifestViewHolder holder = null;
		if (convertView == null) {
			holder = new GoodsManifestViewHolder(this);
			convertView = View.inflate(
					Go_GoodsManifestActivity.contextOf(this.activity),
					R.layout.go_item_goods_manifest, null);

			/**************************** 动态设置马甲线的高度 ***************************/
			LinearLayout linearl = (LinearLayout) convertView
					.findViewById(R.id.ll);
			// The cast requires the ll view to sit inside a LinearLayout parent.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearl.getLayoutParams();
			Log.i("Go_GoodsManifestActivity", "屏幕宽度和高度"
					+ WelcomeActivity.screenWidth + ",,,"
					+ WelcomeActivity.screenHeight);
			// Integer division gives a third of the screen width: 1080 gives a height of 360, and
			// 1081 also gives 360.
			lp.height = WelcomeActivity.screenWidth / 3;
			linearl.setLayoutParams(lp);

			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_good_name);
			holder.numText = (TextView) convertView
					.findViewById(R.id.tv_good_num);
			holder.freightText = (TextView) convertView
					.findViewById(R.id.tv_good_freight);
			holder.goodsImage = (ImageView) convertView
					.findViewById(R.id.iv_good_url);
			// Storing the holder as the tag lets a recycled row skip the findViewById lookups
			// above.
			convertView.setTag(holder);
		} else {
			holder = (GoodsManifestViewHolder) convertView.getTag();
		}
		// Appending "" turns a null goods_name into the text "null" instead of passing null to
		// setText.
		holder.nameText.setText(this.goodsList.get(position).goods_name + "");
		holder.numText.setText("数量:" + this.goodsList.get(position).goods_num);
		// New options are built on every bind. resetViewBeforeLoading clears a recycled row's old
		// picture, so it is not shown while the new image loads.
		ImageLoader.getInstance().displayImage(
				this.goodsList.get(position).goods_single_url,
				holder.goodsImage,
				new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.rmsp_bg)
						.showImageForEmptyUri(R.drawable.rmsp_bg)
						.showImageOnFail(R.drawable.rmsp_bg).cacheInMemory(true).cacheOnDisk(true)
						.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
						.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
						.displayer(new SimpleBitmapDisplayer())
						.build());

		return convertView;
	}
}
