package com.talretix.mView;

import android.content.Context;
import android.util.AttributeSet;

import com.talretix.custom.CustomGridView;

/**
 * 不滚动的GridView: the same as CustomGridView, which shows every row inside a ScrollView.
 */
public class NoScrollGridView extends CustomGridView {

	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
