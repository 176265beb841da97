/*
 * Abstract LinearLayout that inflates a shared layout holding a progress area, a pull-to-refresh
 * ZListView and four alternative title bars. Subclasses supply the adapter through createAdapter
 * and do the data work in refresh and loadMore. A pull gesture calls onRefresh or onLoadMore,
 * which post a RefreshTask or LoadMoreTask on mHandler two seconds later. That task runs the
 * subclass method, notifies the adapter and calls onLoad to stop the list indicators and record
 * the time.
 */
package com.talretix;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.talretix.custom.CustomTitleFow;
import com.talretix.custom.CustomTitleSjia;
import com.talretix.custom.CustomTitleThree;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ITitle;
import com.talretix.custom.ZListView;
import com.talretix.webservice.HttpEngine;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseUi extends LinearLayout implements ZListView.IXListViewListener {

	private static final String TAG = "BaseUi";
	private Context context;

	public BaseUi(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public BaseUi(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public RelativeLayout process_layout;
	/** listview */
	public ZListView zListView1;

	private void init() {
		// The Handler binds to the looper of the thread that builds this view, and the delayed
		// tasks later run there.
		mHandler = new Handler();
		LayoutInflater.from(context).inflate(R.layout.baseui_layout, this, true);
		process_layout = (RelativeLayout) findViewById(R.id.process_layout);
		// createAdapter runs from the superclass constructor, so an override cannot rely on the
		// subclass's own field initializers having run yet.
		mAdapter = createAdapter();// 子类实现

		zListView1 = (ZListView) findViewById(R.id.zListView1_ui);
		zListView1.setPullLoadEnable(true);
		zListView1.setXListViewListener(this);
		zListView1.setAdapter(mAdapter);

		title_sj = (CustomTitleSjia) findViewById(R.id.customTitleSjia1);
		title_jfsc = (CustomTitleThree) findViewById(R.id.customTitleJfsc);
		title_gwc = (CustomTitleTwo) findViewById(R.id.customTitleGwc);
		title_qb = (CustomTitleFow) findViewById(R.id.customTitleWdqb);

		http = new HttpEngine(getContext());
	}
	/** title */
	public CustomTitleSjia title_sj;
	public CustomTitleThree title_jfsc;
	private CustomTitleTwo title_gwc;
	private CustomTitleFow title_qb;

	/** 适配器 */
	public BaseAdapter mAdapter;

	/**
	 * Shows exactly one title bar and returns it: 0 gives title_sj, 1 gives title_jfsc, 2 gives
	 * title_gwc, and 3 and 4 both give title_qb. Any other index returns null and leaves
	 * visibility as it was.
	 */
	public ITitle setPageTitle(int aPageIndex) {
		ITitle result = null;
		if (aPageIndex == 0) {
			title_sj.setVisibility(View.VISIBLE);
			title_jfsc.setVisibility(View.GONE);
			title_gwc.setVisibility(View.GONE);
			title_qb.setVisibility(View.GONE);
			result = title_sj;
		} else if (aPageIndex == 1) {
			title_sj.setVisibility(View.GONE);
			title_jfsc.setVisibility(View.VISIBLE);
			title_gwc.setVisibility(View.GONE);
			title_qb.setVisibility(View.GONE);
			result = title_jfsc;
		} else if (aPageIndex == 2) {
			title_sj.setVisibility(View.GONE);
			title_jfsc.setVisibility(View.GONE);
			title_gwc.setVisibility(View.VISIBLE);
			title_qb.setVisibility(View.GONE);
			result = title_gwc;
		} else if (aPageIndex == 3 || aPageIndex == 4) {
			title_sj.setVisibility(View.GONE);
			title_jfsc.setVisibility(View.GONE);
			title_gwc.setVisibility(View.GONE);
			title_qb.setVisibility(View.VISIBLE);
			result = title_qb;
		}
		return result;
	}

	/**
	 * The time is always stored under one fixed key, whatever the subclass, as the decimal string
	 * of System.currentTimeMillis().
	 */
	final void onLoad() {
		zListView1.stopRefresh();
		zListView1.stopLoadMore();
		zListView1.setRefreshTime("刚刚");
		setRefreshTime("indexInformationActivity", System.currentTimeMillis() + "");
	}

	/** 上次刷新时间 */
	public Map<String, String> refreshTime = new HashMap<String, String>();
	public boolean isRequestting = false;

	/**
	 * Turns off both pull gestures and also removes the header and footer views from the list.
	 */
	public void setNoLoad() {
		zListView1.setPullLoadEnable(false);
		zListView1.setPullRefreshEnable(false);
		zListView1.removeHeaderView(zListView1.mHeaderView);
		zListView1.removeFooterView(zListView1.mFooterView);
	}

	protected abstract void loadMore();

	protected abstract void refresh();

	public BaseAdapter getMAdapter() {

		BaseAdapter result = null;
		// ListView wraps the adapter in a HeaderViewListAdapter when header or footer views are
		// present, so the wrapper is unwrapped first. The cast assumes the underlying adapter is a
		// BaseAdapter.
		ListAdapter listAdapter = zListView1.getAdapter();
		if (listAdapter != null) {
			if (listAdapter instanceof HeaderViewListAdapter) {
				result = (BaseAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
			} else {
				result = (BaseAdapter) listAdapter;
			}
		}
		return result;
	}

	public Handler mHandler;

	/**
	 * 刷新
	 */
	public void onRefresh() {
		// The refresh itself starts only after a fixed 2000 ms delay; onLoadMore uses the same
		// delay.
		mHandler.postDelayed(new RefreshTask(this), 2000);
	}

	/**
	 * 加载
	 */
	public void onLoadMore() {
		mHandler.postDelayed(new LoadMoreTask(this), 2000);
	}

	public void setRefreshTime(String ref, String value) {
		refreshTime.put(ref, value);
	}

	/** 隐藏加载进度 */
	public void d_cancel() {
		process_layout.setVisibility(View.GONE);
	}

	/** 显示加载进度 */
	public void d_show() {
		process_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Falls back to the same text onLoad shows when no time has been stored for the key.
	 */
	public String getRefreshTime(String key) {
		String result = refreshTime.get(key);

		if (result == null) {
			return "刚刚";
		}
		return result;
	}

	public abstract BaseAdapter createAdapter();

	public HttpEngine http;
}
