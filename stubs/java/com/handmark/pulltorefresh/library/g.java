// Stand-in for the pull-to-refresh library that the code names by short names (not served by any
// registry): the directions a PullToRefreshBase may be pulled in.
package com.handmark.pulltorefresh.library;

public enum g {
	/** 只能下拉刷新 */
	PULL_FROM_START,
	/** 只能上拉加载 */
	PULL_FROM_END,
	/** 两个方向都可以 */
	BOTH;

	boolean start() {
		return this == PULL_FROM_START || this == BOTH;
	}

	boolean end() {
		return this == PULL_FROM_END || this == BOTH;
	}
}
