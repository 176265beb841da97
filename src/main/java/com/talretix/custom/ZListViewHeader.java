/*
 * Header view for ZListView: the layout height of its container is the part of the header shown,
 * which ZListView changes as the finger moves, and setState swaps the hint text and the progress
 * bar for the normal, ready and refreshing states.
 */
package com.talretix.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talretix.R;

/**
 * ZListView 的下拉刷新头: its shown height follows the pull; the hint tells whether letting go
 * refreshes.
 */
public class ZListViewHeader extends LinearLayout {

	static final int STATE_NORMAL = 0;
	static final int STATE_READY = 1;
	static final int STATE_REFRESHING = 2;

	private final LinearLayout container;
	final View content;
	private final ProgressBar progressBar;
	private final TextView hintView;
	final TextView timeView;

	public ZListViewHeader(Context context) {
		super(context);
		setGravity(Gravity.BOTTOM);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.zlistview_header, null);
		// Starts at height 0, so the header stays closed until it is pulled.
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		content = container.findViewById(R.id.zlistview_header_content);
		progressBar = (ProgressBar) container.findViewById(R.id.zlistview_header_progressbar);
		hintView = (TextView) container.findViewById(R.id.zlistview_header_hint);
		timeView = (TextView) container.findViewById(R.id.zlistview_header_time);
	}

	void setState(int state) {
		// INVISIBLE keeps the bar's space, so the hint does not shift when refreshing starts.
		progressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
		if (state == STATE_READY) {
			hintView.setText("松开刷新数据");
		} else if (state == STATE_REFRESHING) {
			hintView.setText("正在加载...");
		} else {
			hintView.setText("下拉刷新");
		}
	}

	void setVisibleHeight(int height) {
		// Negative heights clamp to 0, so -12 becomes 0; setting the params again requests a new
		// layout.
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = Math.max(0, height);
		container.setLayoutParams(lp);
	}

	int getVisibleHeight() {
		// Reads the height last set in the layout params, not the measured height, so it changes
		// at once after setVisibleHeight.
		return ((LayoutParams) container.getLayoutParams()).height;
	}
}
