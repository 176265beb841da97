/*
 * Reacts to page changes in an AdvertisementViews pager. On reaching an end copy it jumps without
 * animation to the matching real page, records the index in currentItem for autoplay, and lights
 * the dot for the shown image. It also pauses autoplay during drags and restarts the schedule
 * whenever the pager settles.
 */
package com.talretix.mView;

import android.support.v4.view.ViewPager;

import com.talretix.R;

class MyPageChangeListener implements ViewPager.OnPageChangeListener {

	final AdvertisementViews advertisementViews;

	MyPageChangeListener(AdvertisementViews advertisementViews) {
		this.advertisementViews = advertisementViews;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	// 改变ViewPager下的圆点：指示当前page
	@Override
	public void onPageSelected(int index) {
		// Page 0 copies image IMAGE_COUNT - 2, which also sits at page IMAGE_COUNT, and page
		// IMAGE_COUNT + 3 copies image 1, found at page 3; with 4 images, page 0 jumps to page 4
		// and page 7 jumps to page 3.
		if (index == 0) {
			this.advertisementViews.viewPager.setCurrentItem(this.advertisementViews.IMAGE_COUNT, false);
			this.advertisementViews.currentItem = this.advertisementViews.IMAGE_COUNT;
		} else if (index == this.advertisementViews.IMAGE_COUNT + 3) {
			this.advertisementViews.viewPager.setCurrentItem(3, false);
			this.advertisementViews.currentItem = 3;
		} else {
			this.advertisementViews.currentItem = index;
		}

		// All dots go white first, so only the dot chosen below ends up red.
		for (int i = 0; i < this.advertisementViews.dotViewsList.size(); i++) {
			this.advertisementViews.dotViewsList.get(i).setImageResource(R.drawable.dot_white);

		}
		// Page p shows image p - 2, and the copies at pages 0, 1, n + 2 and n + 3 show images n -
		// 2, n - 1, 0 and 1; for example, with 5 images page 6 lights dot 4.
		if (this.advertisementViews.IMAGE_COUNT >= 4) {
			if (index == 2 || index == this.advertisementViews.IMAGE_COUNT + 2) {

				this.advertisementViews.dotViewsList.get(0).setImageResource(R.drawable.dot_red);

			} else if (index == 3 || index == this.advertisementViews.IMAGE_COUNT + 3) {

				this.advertisementViews.dotViewsList.get(1).setImageResource(R.drawable.dot_red);

			} else if (index == 0 || index == this.advertisementViews.IMAGE_COUNT + 0) {
				this.advertisementViews.dotViewsList.get(this.advertisementViews.IMAGE_COUNT - 2).setImageResource(
						R.drawable.dot_red);
			} else if (index == 1 || index == this.advertisementViews.IMAGE_COUNT + 1) {

				this.advertisementViews.dotViewsList.get(this.advertisementViews.IMAGE_COUNT - 1).setImageResource(
						R.drawable.dot_red);
			} else {

				this.advertisementViews.dotViewsList.get(index - 2).setImageResource(R.drawable.dot_red);

			}
		} else if (this.advertisementViews.IMAGE_COUNT == 3) {
			if (index == 2 || index == this.advertisementViews.IMAGE_COUNT + 2) {

				this.advertisementViews.dotViewsList.get(0).setImageResource(R.drawable.dot_red);

			} else if (index == 3 || index == this.advertisementViews.IMAGE_COUNT + 3
					|| index == this.advertisementViews.IMAGE_COUNT - 3) {

				this.advertisementViews.dotViewsList.get(1).setImageResource(R.drawable.dot_red);

			} else if (index == 1 || index == this.advertisementViews.IMAGE_COUNT + 1) {

				this.advertisementViews.dotViewsList.get(2).setImageResource(R.drawable.dot_red);
			}

		} else if (this.advertisementViews.IMAGE_COUNT == 2) {

			// Two images alternate across the six pages as 0, 1, 0, 1, 0, 1, so even pages light
			// dot 0.
			if (index == 0 || index == 2 || index == 4) {
				this.advertisementViews.dotViewsList.get(0).setImageResource(R.drawable.dot_red);
			} else {
				this.advertisementViews.dotViewsList.get(1).setImageResource(R.drawable.dot_red);
			}

		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// State 1 is dragging and state 2 is settling. A drag pauses autoplay, and any settle,
		// including one started by an autoplay tick, restarts the schedule from its initial delay.
		switch (state) {
		case 1:
			// 手势滑动
			this.advertisementViews.stopPlay();
			break;
		case 2:
			// 界面切换中
			this.advertisementViews.stopPlay();
			this.advertisementViews.startPlay();
			break;

		}

	}

}
