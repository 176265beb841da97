/*
 * Shows one coupon's details from the serializable "yhj" extra. ViewFinder inflates the layout,
 * and the same view tree is set as the content, so its findView and setText calls reach the views
 * on screen. The image loads through ImageLoader with the options built here; the name, start and
 * end dates, shop, price and description fill text views. With no extra, the screen keeps its
 * layout defaults and only logs.
 */
package com.talretix.activity;

import com.common.view.ViewFinder;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.S_BeanShangHuYouHuiQuan;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;
import com.talretix.utils.TimeUtils;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class S_CouponActivity extends BaseActivity{
	private S_BeanShangHuYouHuiQuan coupon;
	private CustomTitleTwo titleBar;
	private ViewFinder viewHolder;
	private DisplayImageOptions imageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewHolder = ViewFinder.create(this, R.layout.activity_s_coupon);
		// The title bar is found only after this call, because findViewById searches the content
		// view set here.
		setContentView(viewHolder.getContentView());
		coupon = (S_BeanShangHuYouHuiQuan) getIntent().getSerializableExtra("yhj");
		titleBar = (CustomTitleTwo) findViewById(R.id.title_coupon);
		titleBar.setIsRightVisible(false);
		titleBar.setTitleTxt("优惠券详情");
		titleBar.onclick(new CouponTitleCallback2(this));

		// The launcher icon stands in while the image loads, for an empty address and on failure.
		// Results are cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of
		// 4 for ARGB_8888.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
				.displayer(new SimpleBitmapDisplayer()).build();

		if (coupon != null) {
			ImageView mImageView = (ImageView) viewHolder.findView(R.id.imageView_s_coupon_icon);
			ImageLoader.getInstance().displayImage(logIfEmpty(coupon.img), mImageView, imageOptions);

			viewHolder.setText(R.id.textView_s_coupon_name, logIfEmpty(coupon.digitalCouponName));
			viewHolder.setText(R.id.textView_s_coupon_start, TimeUtils.time2SimpleStr(logIfEmpty(coupon.startTime)));
			viewHolder.setText(R.id.textView_s_coupon_end, TimeUtils.time2SimpleStr(logIfEmpty(coupon.endTime)));
			viewHolder.setText(R.id.textView_s_coupon_doorShop, logIfEmpty(coupon.mdName));
			// Without this, string concatenation would show "  ￥  null". After it, the text is "
			// ￥  0", and the bean itself now holds "0".
			if (coupon.price == null) {
				coupon.price = "0";
			}
			viewHolder.setText(R.id.textView_s_coupon_price, logIfEmpty("  ￥  " + coupon.price));
			viewHolder.setText(R.id.textView_s_coupon_details, logIfEmpty(coupon.digitalCouponDesc));
		} else {
			LogUtils.i("S_CouponActivity", "对象为null");
		}

		// Registered only after the views are filled, and removed again in onDestroy.
		screenManager.pushActivity(this);
	}


	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

	}
}
