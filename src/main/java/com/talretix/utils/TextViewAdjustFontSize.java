package com.talretix.utils;

import android.widget.TextView;

public class TextViewAdjustFontSize {

	public static void adjustFontSize(TextView tv) {
		float textSize = tv.getTextSize();
		int count = tv.getLineCount();
		// Shrinks the text one unit at a time until it fits on exactly one line.
		while (count != 1) {
			textSize--;
			tv.setTextSize(textSize);
			count = tv.getLineCount();
		}
	}

}
