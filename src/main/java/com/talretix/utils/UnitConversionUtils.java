/*
 * Converts dip to pixels by the screen density, with rounding: 3 dip at density 1.5 gives 4.5 +
 * 0.5 = 5 px.
 */
package com.talretix.utils;

import android.content.Context;

/**
 * 单位换算
 */
public class UnitConversionUtils {

	/** dip to pixels, rounded. */
	public static int dipTopx(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
}
