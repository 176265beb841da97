/*
 * Shrinks a TextView's text one pixel at a time, re-measuring at its current width, until it fits
 * on one line or the size reaches 1 pixel.
 */
package com.talretix.utils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TextViewAdjustFontSize {

	public static void adjustFontSize(TextView tv) {
		float textSize = tv.getTextSize();
		int count = tv.getLineCount();
		while (count > 1 && textSize > 1) {
			textSize--;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tv.measure(View.MeasureSpec.makeMeasureSpec(tv.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			count = tv.getLineCount();
		}
	}

}
