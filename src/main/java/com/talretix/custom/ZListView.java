/*
 * Extends ListView with a pull-down header and a load-more footer, both driven from onTouchEvent.
 * Each move grows the header, or a hidden pull-up counter, by the finger's travel divided by
 * OFFSET_RADIO, and the release decides whether startRefresh or startLoadMore runs.
 * mPullRefreshing and mPullLoading block new pulls until the caller ends them with stopRefresh or
 * stopLoadMore. The footer is only added inside setAdapter, so it appears only after the adapter
 * is set through one of the setAdapter methods.
 */
package com.talretix.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talretix.utils.LogUtils;
import com.talretix.utils.TimeUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * 下拉刷新、上拉加载的列表 (XListView): pulling the top down past the header and letting go
 * calls onRefresh; tapping the footer, or pulling up past the end, calls onLoadMore. The caller
 * ends each with stopRefresh / stopLoadMore. With a flag set, the header shows when the list
 * under that flag was last refreshed.
 */
public class ZListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final String TAG = "ZListView";
	/**
	 * Finger travel is divided by this, so a 90 px drag changes the header height or mPullUp by 50
	 * px.
	 */
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * mPullUp must exceed this on release to load more; with OFFSET_RADIO at 1.8 that takes more
	 * than 90 px of upward drag at the end of the list.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	public ZListViewHeader mHeaderView;
	public ZListViewFooter mFooterView;

	private IXListViewListener mListViewListener;
	/**
	 * -1 marks no gesture in progress; any action other than down or move resets it.
	 */
	private float mLastY = -1;
	/**
	 * Scaled upward pull at the end of the list, never below zero, cleared on down and on release.
	 */
	private float mPullUp;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;
	/**
	 * Whether the footer is currently added, so setAdapter adds it only once and the two-argument
	 * form can take it out again.
	 */
	private boolean mIsFooterReady;
	private String mFlag;

	public ZListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public ZListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		mHeaderView = new ZListViewHeader(context);
		// Added here, before any adapter is set, so the header is always the first row of the
		// list.
		addHeaderView(mHeaderView);
		mFooterView = new ZListViewFooter(context);
		// Hidden until setPullLoadEnable(true) shows it.
		mFooterView.hide();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes last, once, before the adapter is wrapped.
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	/** The adapter, with (true) or without the footer that loads more. */
	public void setAdapter(ListAdapter adapter, boolean withFooter) {
		// Removing the footer clears the flag, so a later one-argument setAdapter adds it back.
		if (!withFooter && mIsFooterReady) {
			mIsFooterReady = false;
			removeFooterView(mFooterView);
		}
		if (withFooter) {
			setAdapter(adapter);
		} else {
			super.setAdapter(adapter);
		}
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		// Only hides the header content; mEnablePullRefresh is what stops the header from growing.
		mHeaderView.content.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (!enable) {
			mFooterView.hide();
			mFooterView.setOnClickListener(null);
		} else {
			// Clearing mPullLoading here lets a new load start even if stopLoadMore was never
			// called for the last one.
			mPullLoading = false;
			mFooterView.show();
			mFooterView.setState(ZListViewFooter.STATE_NORMAL);
			mFooterView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	/** Hides the footer until it is shown again. */
	public void cancleFooterView() {
		mFooterView.hide();
	}

	public void stopRefresh() {
		// Does nothing unless a refresh is running; the time is stored only when setFlag has given
		// a key.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderView.setState(ZListViewHeader.STATE_NORMAL);
			mHeaderView.setVisibleHeight(0);
			if (mFlag != null) {
				TimeUtils.setRefreshTime(getContext(), mFlag, new Date());
			}
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setState(ZListViewFooter.STATE_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		mHeaderView.timeView.setText(time);
	}

	/** The key under which this list keeps its last refresh time. */
	public void setFlag(String flag) {
		mFlag = flag;
		try {
			// Reads the time last stored under the flag, passes it with the current time to
			// TimeUtils.parseRefreshTime and shows the result; on ParseException the header text
			// stays as it was.
			setRefreshTime(TimeUtils.parseRefreshTime(TimeUtils.getRefreshTime(getContext(), flag), new Date()));
		} catch (ParseException e) {
			LogUtils.e(TAG, "setFlag " + flag + ": " + e);
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If the down event never reached this view, the first event seen sets mLastY, so the
		// first delta is 0 instead of a jump from -1.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// The header grows only at the top of the list and only while already open or moving
			// down; from height 0, a 36 px downward move gives 20, and READY shows once the height
			// passes the content's height.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
				mHeaderView.setVisibleHeight((int) (mHeaderView.getVisibleHeight() + deltaY / OFFSET_RADIO));
				mHeaderView.setState(mHeaderView.getVisibleHeight() > mHeaderView.content.getHeight()
						? ZListViewHeader.STATE_READY : ZListViewHeader.STATE_NORMAL);
				// Keeps the list pinned to its first row while the header grows.
				setSelection(0);
			} else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
					&& (mPullUp > 0 || deltaY < 0)) {
				// Upward moves have a negative deltaY, so a -45 px move adds 25; a downward move
				// shrinks the value, stopping at 0.
				mPullUp = Math.max(0, mPullUp - deltaY / OFFSET_RADIO);
				mFooterView.setState(mPullUp > PULL_LOAD_MORE_DELTA
						? ZListViewFooter.STATE_READY : ZListViewFooter.STATE_NORMAL);
			}
			break;
		// Up, cancel and every other action end the gesture here.
		default:
			mLastY = -1;
			if (mEnablePullRefresh && !mPullRefreshing && mHeaderView.getVisibleHeight() > 0) {
				// A release past the content height starts a refresh; a shorter pull collapses the
				// header.
				if (mHeaderView.getVisibleHeight() > mHeaderView.content.getHeight()) {
					startRefresh();
				} else {
					mHeaderView.setVisibleHeight(0);
				}
			}
			if (mEnablePullLoad && !mPullLoading && mPullUp > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			}
			mPullUp = 0;
			break;
		}
		// The event still goes to ListView, so normal scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		mPullRefreshing = true;
		mHeaderView.setState(ZListViewHeader.STATE_REFRESHING);
		// The header stays open at the content's height until stopRefresh collapses it.
		mHeaderView.setVisibleHeight(mHeaderView.content.getHeight());
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// A footer tap during a load is ignored, so onLoadMore is not called twice.
		if (mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterView.setState(ZListViewFooter.STATE_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}
}
