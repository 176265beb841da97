package com.talretix.mView;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.talretix.R;
import com.talretix.utils.ListUtils;

public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	final AdvertisementViewsFinal advertisement;
	 public MyOnPageChangeListener(AdvertisementViewsFinal advertisement) {
		this.advertisement=advertisement;
	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		Log.i("SB", "position--->" + Math.abs((position - 1073741823 - 1073741823 % ListUtils.getSize(advertisement.urlList))%advertisement.IMAGE_COUNT));
		// 设置圆点，code 用来适配无限轮播
		for (int i = 0; i < advertisement.dotViewsList.size(); i++) {
			advertisement.dotViewsList.get(i).setImageResource(R.drawable.dot_white);
		}
		// Page p shows image p % IMAGE_COUNT (the adapter loops), so that dot is marked.
		// IMAGE_COUNT must be above zero or % throws.
		// Only one image means no dots, so nothing is marked.
		if(advertisement.dotViewsList.size()>0)
		advertisement.dotViewsList.get(position % advertisement.IMAGE_COUNT).setImageResource(R.drawable.dot_red);

	}
	
	

}
