/*
 * Pull-to-refresh task for the comment screen. It resets paging to the first page and requests
 * comments again, then ends the refresh indicator, re-enables load-more and finishes the loading
 * state.
 */
package com.talretix.activity;

import android.util.Log;

final class CommentRefreshRunnable
  implements Runnable
{
  final Go_CommentActivity activity;

  CommentRefreshRunnable(Go_CommentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // With pageIndex at 1, the reply callback clears the comment list before adding, so a refresh
    // replaces the list instead of appending to it.
    this.activity.pageIndex = 1;
    Go_CommentActivity commentActivity = this.activity;
    String str = this.activity.userId;
    commentActivity.requestComments(this.activity.goodsId, this.activity.pageIndex, this.activity.pageSize);
    Log.i("Go_CommentActivity", "下拉刷新>>>>>>");
    Go_CommentActivity.onRefreshComplete(this.activity);
    // Load-more is turned back on because a non-success reply disables it.
    this.activity.listView.setPullLoadEnable(true);
    this.activity.finishLoading();
  }
}
