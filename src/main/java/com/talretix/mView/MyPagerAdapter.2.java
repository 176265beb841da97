package com.talretix.mView;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

/**
 * 
 * 滚动图片的适配器
 * 
 */

class MyPagerAdapter extends PagerAdapter implements IndexViewPager.OnSingleTouchListener {
	
	final AdvertisementViews_Shop shop;
	
	
	MyPagerAdapter(AdvertisementViews_Shop shop) {
		super();
		this.shop = shop;
	}

	/**
	 * Left empty, so pages stay attached to the pager and are reused.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public void finishUpdate(View arg0) {

	}

	@Override
	public int getCount() {
		return shop.imageViewsList.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {

		// A page still attached has a parent. Adding it again would throw, so it is only added
		// when detached.
		if (((ImageView) (shop.imageViewsList.get(position))).getParent() == null) {
			((ViewPager) container).addView(shop.imageViewsList.get(position));
		}
		return shop.imageViewsList.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Each page object is its own ImageView.
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {

	}

	@Override
	public void onSingleTouch() {
				
	}
}
