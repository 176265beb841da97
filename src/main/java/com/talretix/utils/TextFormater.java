package com.talretix.utils;

import android.graphics.Paint;

import java.text.DecimalFormat;

/**
 * 文本格式化: blanks out of a text, byte sizes for people, and font metrics for drawing text.
 */
public class TextFormater {

	/** The text without spaces, tabs and line breaks. */
	public static String replaceBlank(String str) {
		return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
	}

	/** A byte count as B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB". */
	public static String dataSizeFormat(long size) {
		DecimalFormat format = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return format.format(size / (1024.0 * 1024)) + "MB";
		}
		return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}

	public static float getFontHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.descent - fm.ascent;
	}

	public static float getFontLeading(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.leading - fm.ascent;
	}

	public static float getFontlength(Paint paint, String str) {
		return paint.measureText(str);
	}
}
