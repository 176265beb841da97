/*
 * Supplies the three guide pages to a PagedView. Each call inflates a new page and shows the image
 * at the same index of the activity's guideImages. Only the last page uses a layout whose button
 * leaves the guide, and items and ids carry no data.
 */
package com.talretix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.mView.PagedAdapter;

/**
 * @Description 引导页的分页适配器，最后一页带有进入按钮
 */
final class GuidePagerAdapter extends PagedAdapter {
	final GuideViewActivity activity;

	private GuidePagerAdapter(GuideViewActivity activity) {
		this.activity = activity;
	}

	GuidePagerAdapter(GuideViewActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final int getCount() {
		return 3;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// Position 2 is the last of the three pages counted by getCount, so only that page gets
		// the finish listener.
		if (position == 2) {
			view = this.activity.getLayoutInflater().inflate(
					R.layout.activity_guide_view_last_item, parent, false);
			TextView finish = (TextView) view
					.findViewById(R.id.button_guideview);
			finish.setOnClickListener(new GuideFinishClickListener(this));
		} else {
			view = this.activity.getLayoutInflater().inflate(
					R.layout.activity_guide_view_item, parent, false);
		}
		ImageView iv = (ImageView) view.findViewById(R.id.iv_guideview);
		// guideImages needs at least three entries, or position 2 indexes past its end.
		iv.setImageResource(this.activity.guideImages[position]);
		return view;
	}
}
