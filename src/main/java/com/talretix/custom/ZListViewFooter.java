/*
 * Footer view for ZListView: it inflates its layout, then shows one of three states, turning the
 * progress bar on only for LOADING and changing the hint text, while show and hide toggle only the
 * inner content.
 */
package com.talretix.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talretix.R;

/**
 * ZListView 的加载更多尾: tapping it, or pulling up past the end, loads the next page.
 */
public class ZListViewFooter extends LinearLayout {

	/**
	 * ZListView passes these to setState; any value other than READY or LOADING shows the normal
	 * hint.
	 */
	static final int STATE_NORMAL = 0;
	static final int STATE_READY = 1;
	static final int STATE_LOADING = 2;

	private final View content;
	private final ProgressBar progressBar;
	private final TextView hintView;

	public ZListViewFooter(Context context) {
		super(context);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.zlistview_footer, null);
		// Inflated without a parent, then added with full width and wrapped height.
		addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		content = layout.findViewById(R.id.zlistview_footer_content);
		progressBar = (ProgressBar) layout.findViewById(R.id.zlistview_footer_progressbar);
		hintView = (TextView) layout.findViewById(R.id.zlistview_footer_hint);
	}

	void setState(int state) {
		// GONE rather than INVISIBLE, so the bar leaves no gap outside LOADING.
		progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		if (state == STATE_READY) {
			hintView.setText("松开载入更多");
		} else if (state == STATE_LOADING) {
			hintView.setText("正在加载...");
		} else {
			hintView.setText("查看更多");
		}
	}

	public void show() {
		content.setVisibility(View.VISIBLE);
	}

	/**
	 * Only the inner content is hidden; the footer view itself stays attached to the list.
	 */
	public void hide() {
		content.setVisibility(View.GONE);
	}
}
