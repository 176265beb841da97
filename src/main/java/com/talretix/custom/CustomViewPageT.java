/*
 * A ViewPager that ignores swipe gestures unless setScanScroll(true) is called. Scrolling is off
 * by default, so pages change only through setCurrentItem, and that call still works while swipes
 * are ignored.
 */
package com.talretix.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPageT extends ViewPager {

    private boolean isCanScroll = false;

    public CustomViewPageT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewPageT(Context context) {
        super(context);
    }

    public void setScanScroll(boolean isCanScroll){
        this.isCanScroll=isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false lets touches pass on to the page's child views instead of being taken
        // for paging.
        return isCanScroll? super.onInterceptTouchEvent(event):false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false tells the parent that the touch was not used here.
        return isCanScroll? super.onTouchEvent(event):false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item){
        super.setCurrentItem(item);
    }
}
