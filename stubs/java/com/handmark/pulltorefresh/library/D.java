// Stand-in for the pull-to-refresh library that the code names by short names (not served by any
// registry): its drawables, kept in the app's resources.
package com.handmark.pulltorefresh.library;

import com.talretix.R;

public final class D {

	/** 转动的刷新指示图 */
	public static final int b = R.drawable.pull_indicator;

	private D() {
	}
}
