// Stand-in for the pull-to-refresh library that the code names by short names (not served by any
// registry): the listener told of a pull down (refresh) or a pull up (load more).
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface k<V extends View> {

	void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

	void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
