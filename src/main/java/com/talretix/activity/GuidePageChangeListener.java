/*
 * Page-change listener for the guide's PagedView. All three callbacks are empty, so page changes
 * and drag tracking start and stop trigger no action.
 */
package com.talretix.activity;

import com.talretix.mView.PagedView;

/**
 * @Description 引导页的翻页监听器，不做任何处理
 */
final class GuidePageChangeListener implements PagedView.OnPagedViewChangeListener {
	final GuideViewActivity activity;

	GuidePageChangeListener(GuideViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageChanged(PagedView pagedView, int oldPage,
			int newPage) {
	}

	@Override
	public final void onStartTracking(PagedView pagedView) {
	}

	@Override
	public final void onStopTracking(PagedView pagedView) {
	}
}
