/*
 * Serves AdvertisementViews.imageViewsList to the pager, one prebuilt ImageView per page, and uses
 * the view itself as the page key.
 */
package com.talretix.mView;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talretix.mView.IndexViewPager.OnSingleTouchListener;

class MyPagerAdapter extends PagerAdapter implements OnSingleTouchListener {

	final AdvertisementViews advertisementViews;

	MyPagerAdapter(AdvertisementViews advertisementViews) {
		this.advertisementViews = advertisementViews;
	}

	@Override
	public int getCount() {
		return this.advertisementViews.imageViewsList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public Object instantiateItem(View container, final int position) {

		// A view is added only the first time; destroyItem removes nothing, so once a page is
		// added it stays in the pager and is reused by later calls.
		if (this.advertisementViews.imageViewsList.get(position).getParent() == null)
			((ViewPager) container)
					.addView(this.advertisementViews.imageViewsList.get(position));
		return this.advertisementViews.imageViewsList.get(position);

	}

	@Override
	public void destroyItem(View container, int position, Object object) {

	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public Parcelable saveState() {
		// Returning null means no adapter state is saved or restored.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void onSingleTouch() {
	}

}
