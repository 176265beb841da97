/*
 * Lays out the adapter's page views in one row, each exactly the size of this view, and shows one
 * page by scrolling the group horizontally. onInterceptTouchEvent takes a drag past the touch slop
 * from the children, and the drag then moves the content with the finger. On release the view
 * settles on a page through a Scroller that computeScroll steps each frame. currentPage, downX,
 * lastX and tracking are shared by the touch methods. The listener hears the start and stop of a
 * drag, then any page change.
 */
package com.talretix.mView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 分页视图: shows the pages of a PagedAdapter side by side, one screen wide each; a horizontal
 * drag moves to the next or previous page.
 */
public class PagedView extends ViewGroup {

	public interface OnPagedViewChangeListener {
		void onPageChanged(PagedView pagedView, int oldPage, int newPage);

		void onStartTracking(PagedView pagedView);

		void onStopTracking(PagedView pagedView);
	}

	private OnPagedViewChangeListener listener;
	private final Scroller scroller;
	/**
	 * Distance in pixels a finger must travel before a press becomes a drag.
	 */
	private final int touchSlop;
	private int currentPage;
	private float downX;
	/**
	 * Last x seen while dragging; each move scrolls by the difference from it.
	 */
	private float lastX;
	private boolean tracking;

	public PagedView(Context context) {
		this(context, null);
	}

	public PagedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(PagedAdapter adapter) {
		removeAllViews();
		// Every page is built at once with no view reuse, after the old pages are removed.
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
		currentPage = 0;
		scrollTo(0, 0);
	}

	public void setOnPageChangeListener(OnPagedViewChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Page i starts at i times the width: at 480 px wide, page 2 spans 960 to 1440.
			child.layout(i * width, 0, (i + 1) * width, b - t);
		}
		// After a resize the offset is recomputed so the same page stays in view.
		if (changed) {
			scrollTo(currentPage * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// Only horizontal travel counts. Once it passes the slop, returning true sends the
			// children a cancel and routes later events to onTouchEvent.
			if (Math.abs(ev.getX() - downX) > touchSlop) {
				startTracking(ev.getX());
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			// Returning true claims the gesture when no child took the down event.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!tracking && Math.abs(ev.getX() - downX) > touchSlop) {
				startTracking(ev.getX());
			}
			if (tracking) {
				int maxX = Math.max(0, (getChildCount() - 1) * getWidth());
				// Moving the finger left raises the offset. The result is clamped to the first and
				// last page: with 3 pages 480 px wide it stays within 0 to 960.
				int x = (int) (getScrollX() + lastX - ev.getX());
				scrollTo(Math.max(0, Math.min(maxX, x)), 0);
				lastX = ev.getX();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (tracking) {
				tracking = false;
				// moved is measured from the down point, not the last move. At 480 px wide, a
				// release 150 px left of the press passes the 120 px quarter and goes one page on;
				// the page stays within 0 to count-1.
				int page = currentPage;
				float moved = downX - ev.getX();
				// A drag of a quarter page or more turns the page.
				if (moved > getWidth() / 4 && page < getChildCount() - 1) {
					page++;
				} else if (-moved > getWidth() / 4 && page > 0) {
					page--;
				}
				// onStopTracking comes before the settle starts, so it comes before any
				// onPageChanged.
				if (listener != null) {
					listener.onStopTracking(this);
				}
				scrollToPage(page);
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private void startTracking(float x) {
		tracking = true;
		lastX = x;
		if (listener != null) {
			listener.onStartTracking(this);
		}
	}

	private void scrollToPage(int page) {
		int oldPage = currentPage;
		currentPage = page;
		int dx = page * getWidth() - getScrollX();
		// Runs a 300 ms animation from the current offset to the page's offset, even when the page
		// is unchanged, which snaps a short drag back.
		scroller.startScroll(getScrollX(), 0, dx, 0, 300);
		invalidate();
		if (oldPage != page && listener != null) {
			listener.onPageChanged(this, oldPage, page);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			// Each frame moves to the Scroller's current x and asks for another frame until
			// computeScrollOffset returns false.
			postInvalidate();
		}
	}
}
