/*
 * Keeps the pager's own touch handling and reports a tap beside it. The finger's down position is
 * saved and compared with the point where it lifts.
 */
package com.talretix.mView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 轮播图的ViewPager：手指按下后未移动就抬起时，回调OnSingleTouchListener
 */
public class IndexViewPager extends ViewPager {

	private OnSingleTouchListener onSingleTouchListener;
	private float downX;
	private float downY;

	public IndexViewPager(Context context) {
		super(context);
	}

	public IndexViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// 移动距离小于系统的滑动阈值算作单击
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			// Both axes must stay under the slop. With a slop of 16 px, a lift 5 px right and 3 px
			// down of the press counts as a tap, but 20 px right does not.
			if (Math.abs(ev.getX() - downX) < slop && Math.abs(ev.getY() - downY) < slop
					&& onSingleTouchListener != null) {
				onSingleTouchListener.onSingleTouch();
			}
			break;
		}
		// Every event still reaches super, so swipes page as usual and a tap is reported in
		// addition to the pager's handling.
		return super.onTouchEvent(ev);
	}

	/**
	 * 单击监听
	 */
	public interface OnSingleTouchListener {
		void onSingleTouch();
	}
}
