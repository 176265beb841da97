package com.talretix.mView;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose duration is always mDuration, whatever duration ViewPager asks for.
 */
public class FixedSpeedScroller extends Scroller {  
	  
    private int mDuration = 10;
	final AdvertisementViews_Shop shop;
	public FixedSpeedScroller(AdvertisementViews_Shop shop,Context context, Interpolator interpolator) {  
        super(context, interpolator);  
        this.shop=shop;
    }  
	public FixedSpeedScroller(AdvertisementViews_Shop shop,Context context) {  
        super(context);  
        this.shop=shop;
    }
  
    public int getmDuration() {
		return mDuration;
	}
	/**
	 * Duration in milliseconds. It applies to scrolls started after the call.
	 */
	public void setmDuration(int mDuration) {
		this.mDuration = mDuration;
	}
	@Override  
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {  
        // Ignore received duration, use fixed one instead   
        super.startScroll(startX, startY, dx, dy, mDuration);  
    }  
  
    @Override  
    public void startScroll(int startX, int startY, int dx, int dy) {  
        // Ignore received duration, use fixed one instead   
        super.startScroll(startX, startY, dx, dy, mDuration);  
    }  
}
