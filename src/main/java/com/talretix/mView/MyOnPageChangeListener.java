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
		// Maps the pager position to a dot index. IMAGE_COUNT must be above zero or % throws. With
		// 3 images, position 1073741824 gives code 1 and the red dot (3-1)%3 = 2.
		int code=Math.abs((position - 1073741823 - 1073741823 % ListUtils.getSize(advertisement.urlList))%advertisement.IMAGE_COUNT);
		// Only one image means no dots, so nothing is marked.
		if(advertisement.dotViewsList.size()>0)
		advertisement.dotViewsList.get((3-code)%3).setImageResource(R.drawable.dot_red);

	}
	
	

}
