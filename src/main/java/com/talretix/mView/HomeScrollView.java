/*
 * Forwards each change of the scroll position to an optional listener, passing only the new
 * vertical offset; the horizontal and old offsets are dropped.
 */
package com.talretix.mView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 首页的ScrollView：滚动时把纵向滚动距离交给OnScrollListener
 */
public class HomeScrollView extends ScrollView {

	private OnScrollListener onScrollListener;

	public HomeScrollView(Context context) {
		super(context);
	}

	public HomeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no listener set, the scroll still happens through super and only the callback is
		// skipped.
		if (onScrollListener != null) {
			onScrollListener.onScroll(t);
		}
	}

	/**
	 * 滚动监听
	 */
	public interface OnScrollListener {
		void onScroll(int scrollY);
	}
}
