/*
 * A Scroller that forces one duration on every scroll it starts and ignores any duration its
 * caller passes. AdvertisementViews installs it inside its ViewPager and sets it to 200 ms.
 */
package com.talretix.mView;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

// 自定义Scroller控制图片切换的滚动时长
public class FixedSpeedScroller extends Scroller {

	final AdvertisementViews advertisementViews;
	/**
	 * Scroll time in milliseconds; it is 10 until setmDuration changes it.
	 */
	private int mDuration = 10;

	public FixedSpeedScroller(AdvertisementViews advertisementViews,
			Context context) {
		super(context);
		this.advertisementViews = advertisementViews;
	}

	public FixedSpeedScroller(AdvertisementViews advertisementViews,
			Context context, Interpolator interpolator) {
		super(context, interpolator);
		this.advertisementViews = advertisementViews;
	}

	// 获取滚动时长
	public int getmDuration() {
		return mDuration;
	}

	// 设置滚动时长
	public void setmDuration(int mDuration) {
		this.mDuration = mDuration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		// Use fixed duration instead
		super.startScroll(startX, startY, dx, dy, mDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Ignore received duration, use fixed one instead
		super.startScroll(startX, startY, dx, dy, mDuration);
	}
}
