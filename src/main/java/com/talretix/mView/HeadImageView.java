package com.talretix.mView;

import android.content.Context;
import android.util.AttributeSet;

import com.talretix.custom.CircleImageView;

/**
 * 头像: the same as CircleImageView, which clips the image to a circle.
 */
public class HeadImageView extends CircleImageView {

	public HeadImageView(Context context) {
		super(context);
	}

	public HeadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
