package com.talretix.mView;

import android.content.Context;
import android.util.AttributeSet;

import com.talretix.custom.CustomListView;

/**
 * 不滚动的ListView: the same as CustomListView, which shows every row inside a ScrollView.
 */
public class NoScrollListview extends CustomListView {

	public NoScrollListview(Context context) {
		super(context);
	}

	public NoScrollListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
