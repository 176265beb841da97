// Stand-in for the pull-to-refresh library (not served by any registry), with the members that
// ui/SJView and ui/JFSCView call. Pulling the refreshable view down
// from its top shows the header and, let go past the header's height, refreshes; pulling it up
// from its bottom shows the footer and loads more, where the mode allows it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;
import com.talretix.Styleable;

import java.util.Arrays;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 可拉动的方向 */
	public enum Mode {
		/** 只能下拉刷新 */
		PULL_FROM_START,
		/** 只能上拉加载 */
		PULL_FROM_END,
		/** 两个方向都可以 */
		BOTH;

		boolean start() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean end() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** 可刷新的视图滚动的方向 */
	public enum Orientation {
		VERTICAL
	}

	/** JFSCView的刷新监听：下拉或上拉都回调onRefresh */
	public interface OnRefreshListener {
		void onRefresh();
	}

	/** 下拉(刷新)或上拉(加载更多)分别回调 */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final LoadingLayout header;
	private final LoadingLayout footer;
	private final int loadingHeight;
	private final int touchSlop;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> listener2;
	private OnRefreshListener listener;
	private float initialY;
	/** 0: 未拉动，1: 下拉中，-1: 上拉中 */
	private int pulling;
	private boolean refreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		loadingHeight = (int) (60 * getResources().getDisplayMetrics().density);
		// RotateLoadingLayout reads its settings by index, up to 15: the pull attrs and two unset places
		TypedArray attrArray = context.obtainStyledAttributes(attrs, Arrays.copyOf(Styleable.PullToRefreshAttrs, 16));
		header = new RotateLoadingLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, attrArray);
		footer = new RotateLoadingLayout(context, Mode.PULL_FROM_END, Orientation.VERTICAL, attrArray);
		attrArray.recycle();
		refreshableView = createRefreshableView(context);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
		// header and footer lie outside the visible area until pulled in
		setPadding(0, -loadingHeight, 0, -loadingHeight);
	}

	protected abstract T createRefreshableView(Context context);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	/** 可拉动的方向 */
	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	/** 头部(下拉)或底部(上拉)的文字设置 */
	public final LoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return includeStart ? header : footer;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		listener2 = listener;
	}

	public final void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public final void onRefreshComplete() {
		if (refreshing) {
			refreshing = false;
			header.reset();
			footer.reset();
			scrollTo(0, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (refreshing) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			initialY = ev.getY();
			pulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - initialY;
			if (dy > touchSlop && mode.start() && isReadyForPullStart()) {
				pulling = 1;
			} else if (dy < -touchSlop && mode.end() && isReadyForPullEnd()) {
				pulling = -1;
			}
			break;
		}
		return pulling != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pulling == 0) {
			return false;
		}
		// half the finger's travel, never past the other direction
		int distance = Math.round((ev.getY() - initialY) / 2);
		distance = pulling > 0 ? Math.max(0, distance) : Math.min(0, distance);
		LoadingLayout layout = pulling > 0 ? header : footer;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			scrollTo(0, -distance);
			layout.onPull(Math.abs(distance) / (float) loadingHeight);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean down = pulling > 0;
			pulling = 0;
			if (Math.abs(distance) >= loadingHeight) {
				refreshing = true;
				scrollTo(0, down ? -loadingHeight : loadingHeight);
				layout.refreshing();
				if (listener != null) {
					listener.onRefresh();
				}
				if (listener2 != null) {
					if (down) {
						listener2.onPullDownToRefresh(this);
					} else {
						listener2.onPullUpToRefresh(this);
					}
				}
			} else {
				layout.reset();
				scrollTo(0, 0);
			}
			return true;
		}
		return true;
	}
}
