// Stand-in for the outside helper com.common.view.ViewFinder (no registry serves it; the code's
// short name com.d.b.a is this class): a layout inflated once, and the views found in it.
package com.common.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

public class ViewFinder {

	private final SparseArray<View> views = new SparseArray<View>();
	private final View contentView;

	private ViewFinder(Context context, int layoutId) {
		contentView = LayoutInflater.from(context).inflate(layoutId, null);
	}

	public static ViewFinder create(Context context, int layoutId) {
		return new ViewFinder(context, layoutId);
	}

	public View getContentView() {
		return contentView;
	}

	public View findView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = contentView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	public void setText(int viewId, String text) {
		((TextView) findView(viewId)).setText(text);
	}

	public void setRating(int viewId, int rating) {
		((RatingBar) findView(viewId)).setRating(rating);
	}
}
