/*
 * Shows the details of one coupon passed in as the "coupon" extra: code, name, description,
 * status, validity text, shop names and logo. Everything is filled once in onCreate. The screen
 * has no actions of its own apart from the title bar callback.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Coupon;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.HeadImageView;
import com.talretix.utils.G_Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 优惠券详情
 * 
 */
public class G_CouponDetailActivity extends BaseActivity{
	private CustomTitleTwo titleView;
	private TextView codeView,nameView,descriptionView,availableView,indateView,shopsView,storeView;
	private HeadImageView iconView;
	
	private G_Coupon coupon;
	@Override
	public void onClick(View view) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_coupon_detailt);
		screenManager.pushActivity(this);
		// The extra must be present, since every field below reads from it.
		coupon = (G_Coupon) getIntent().getSerializableExtra("coupon");
		titleView = (CustomTitleTwo) findViewById(R.id.title_coupon_detailt);
		titleView.setIsRightVisible(false);
		titleView.setTitleTxt("优惠券详情");
		titleView.onclick(new CouponDetailTitleCallback(this));

		codeView = (TextView) findViewById(R.id.textView_couponDetail_code);
		nameView = (TextView) findViewById(R.id.textView_couponDetail_name);
		descriptionView = (TextView) findViewById(R.id.textView_couponDetail_description);
		availableView = (TextView) findViewById(R.id.textView_couponDetail_available);
		indateView = (TextView) findViewById(R.id.textView_couponDetail_indate);
		shopsView = (TextView) findViewById(R.id.textView_couponDetail_shops);
		storeView = (TextView) findViewById(R.id.textView_couponDetail_store);
		iconView = (HeadImageView) findViewById(R.id.imageView_couponDetail_icon);
		codeView.setText(coupon.getDigitalCouponNo());
		nameView.setText(coupon.getDigitalCouponName());
		descriptionView.setText(coupon.getDigitalCouponDesc());
		// Status codes "0" to "3" map to invalid, not started, valid and used. Any other value
		// leaves the status text as the layout sets it.
		if("0".equals(coupon.getIsstate())){
			availableView.setText("无效");
		}else if("1".equals(coupon.getIsstate())){
			availableView.setText("未开始");
		}else if("2".equals(coupon.getIsstate())){
			availableView.setText("有效");
		}else if("3".equals(coupon.getIsstate())){
			availableView.setText("已使用");
		}
		indateView.setText(coupon.getValidDesc());
		shopsView.setText(coupon.getHouseholdName());
		storeView.setText(coupon.getShopname());
		// Universal Image Loader loads the logo using the options from G_Utils.getOptions(1).
		ImageLoader.getInstance().displayImage(coupon.getLogo(), iconView,
				G_Utils.getOptions(1));
	}

	@Override
	protected void onDestroy() {
		// Paired with pushActivity in onCreate, so the screen manager drops this screen when it
		// closes.
		screenManager.popActivity(this);
		super.onDestroy();
	}
}
