/*
 * ViewPager that pages itself on a Handler loop: startAutoScroll posts scrollTask, which moves one
 * page and then posts itself again after interval. A touch pauses the loop and the release resumes
 * it; detaching cancels pending posts and attaching restarts them while isAutoScroll is set. A
 * DurationScroller installed by reflection stretches the scroll time of automatic page turns by
 * autoScrollFactor.
 */
package com.talretix.mView;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.talretix.utils.LogUtils;

import java.lang.reflect.Field;

/**
 * 自动轮播的ViewPager（AdvertisementViewsFinal）：startAutoScroll 后每隔 interval 毫秒翻一页
 */
public class AutoScrollViewPager extends ViewPager {

	private static final String TAG = "AutoScrollViewPager";
	/** 翻页间隔，毫秒 */
	private int interval = 1500;
	/** 0 向前翻，其他向后翻 */
	private int direction = 1;
	/** 到了两头是否转到另一头 */
	private boolean isCycle = true;
	/** 手指按下时是否暂停 */
	private boolean stopScrollWhenTouch = true;
	/** 手指在两头继续拖动时：1 转到另一头，其他照常 */
	private int slideBorderMode = 0;
	/** 转到另一头时是否有滚动动画 */
	private boolean isBorderAnimation = true;
	/** 自动翻页的滚动时长是普通滑动的几倍 */
	private int autoScrollFactor = 1;
	/**
	 * Whether the loop should run; it is kept across a detach so onAttachedToWindow can restart
	 * the loop.
	 */
	private boolean isAutoScroll = false;
	/**
	 * Set only when a touch paused a running loop, so lifting the finger restarts only a loop that
	 * the touch stopped.
	 */
	private boolean isStopByTouch = false;
	private float downX;
	private DurationScroller scroller;
	private Handler handler = new Handler();
	/**
	 * Reposts itself, so a single post keeps the loop going; each start removes pending posts
	 * first, so starting again does not stack a second loop.
	 */
	private Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			scrollOnce();
			handler.postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
		setScroller();
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScroller();
	}

	/**
	 * 换上能放慢的滚动器（同 AdvertisementViews 的 mScroller）
	 */
	private void setScroller() {
		try {
			// Swaps ViewPager's private mScroller for a DurationScroller; if that fails, scroller
			// stays null and paging keeps the default timing.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			scroller = new DurationScroller(getContext());
			field.set(this, scroller);
		} catch (Exception e) {
			LogUtils.e(TAG, "mScroller: " + e);
		}
	}

	public void startAutoScroll() {
		isAutoScroll = true;
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, interval);
	}

	private void stopAutoScroll() {
		isAutoScroll = false;
		handler.removeCallbacks(scrollTask);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isAutoScroll) {
			handler.removeCallbacks(scrollTask);
			handler.postDelayed(scrollTask, interval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes pending posts but keeps isAutoScroll, so reattaching resumes the loop.
		handler.removeCallbacks(scrollTask);
		super.onDetachedFromWindow();
	}

	/**
	 * 按 direction 翻一页；到了两头 isCycle 时转到另一头
	 */
	private void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		// With 0 or 1 page nothing moves, though the loop keeps posting itself.
		if (count <= 1) {
			return;
		}
		// With 5 pages, on page 4 with direction 1, next is 5 and the pager returns to page 0 if
		// isCycle; on page 0 with direction 0, next is -1 and it goes to page 4.
		int next = direction == 0 ? getCurrentItem() - 1 : getCurrentItem() + 1;
		if (next < 0) {
			if (isCycle) {
				setCurrentItem(count - 1, isBorderAnimation);
			}
		} else if (next == count) {
			if (isCycle) {
				setCurrentItem(0, isBorderAnimation);
			}
		} else {
			if (scroller != null) {
				// The factor is set just around this call and put back to 1, so swipes by hand
				// keep the normal duration.
				scroller.factor = autoScrollFactor;
			}
			setCurrentItem(next, true);
			if (scroller != null) {
				scroller.factor = 1;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (stopScrollWhenTouch) {
			// Down pauses only a running loop; up or cancel resumes only when this touch paused
			// it.
			if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
				isStopByTouch = true;
				stopAutoScroll();
			} else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
					&& isStopByTouch) {
				isStopByTouch = false;
				startAutoScroll();
			}
		}
		if (slideBorderMode == 1) {
			if (action == MotionEvent.ACTION_DOWN) {
				downX = ev.getX();
			} else if (action == MotionEvent.ACTION_MOVE && getAdapter() != null) {
				int count = getAdapter().getCount();
				int current = getCurrentItem();
				float dx = ev.getX() - downX;
				// With 4 pages, dragging right on page 0 jumps to page 3, and dragging left on
				// page 3 jumps to page 0.
				if (current == 0 && dx > 0 && count > 1) {
					setCurrentItem(count - 1, isBorderAnimation);
				} else if (current == count - 1 && dx < 0 && count > 1) {
					setCurrentItem(0, isBorderAnimation);
				}
			}
		}
		// The event still reaches ViewPager, so paging by hand keeps working.
		return super.dispatchTouchEvent(ev);
	}

	public void setInterval(int interval) {
		// Read at each post, so a running loop uses the new interval from its next step.
		this.interval = interval;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setCycle(boolean isCycle) {
		this.isCycle = isCycle;
	}

	public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
		this.stopScrollWhenTouch = stopScrollWhenTouch;
	}

	public void setSlideBorderMode(int slideBorderMode) {
		this.slideBorderMode = slideBorderMode;
	}

	public void setAutoScrollDurationFactor(int autoScrollFactor) {
		this.autoScrollFactor = autoScrollFactor;
	}

	public void setBorderAnimation(boolean isBorderAnimation) {
		this.isBorderAnimation = isBorderAnimation;
	}

	/**
	 * 滚动时长乘以 factor
	 */
	private static class DurationScroller extends Scroller {
		int factor = 1;

		DurationScroller(Context context) {
			super(context);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			// A duration of 200 ms with a factor of 3 becomes 600 ms.
			super.startScroll(startX, startY, dx, dy, duration * factor);
		}
	}
}
