// Stand-in for the outside adapter helpers' row holder under its short name com.d.a.a (no
// registry serves them): the row view of a CommonAdapter and the views found in it.
package com.d.a;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

public class a {

	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;

	private a(Context context, ViewGroup parent, int layoutId) {
		convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		convertView.setTag(this);
	}

	/** The holder of convertView, or a new row of layoutId. */
	public static a get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new a(context, parent, layoutId);
		}
		return (a) convertView.getTag();
	}

	/** The row view. */
	public View a() {
		return convertView;
	}

	/** The view of the row with this id. */
	public View a(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	/** Sets the text of the TextView with this id. */
	public void a(int viewId, String text) {
		((TextView) a(viewId)).setText(text);
	}

	/** Sets the rating of the row's RatingBar. */
	public void b(int rating) {
		RatingBar bar = findRatingBar(convertView);
		if (bar != null) {
			bar.setRating(rating);
		}
	}

	private static RatingBar findRatingBar(View view) {
		if (view instanceof RatingBar) {
			return (RatingBar) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				RatingBar bar = findRatingBar(group.getChildAt(i));
				if (bar != null) {
					return bar;
				}
			}
		}
		return null;
	}
}
