package com.talretix.mView;

import android.content.Context;
import android.util.AttributeSet;

import com.talretix.custom.CircleImageView;

/**
 * 圆形图片: the same as CircleImageView, which clips the image to a circle.
 */
public class RoundedImageView extends CircleImageView {

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
