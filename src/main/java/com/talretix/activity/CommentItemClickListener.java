/*
 * Item-click handler for the comment list that only logs the clicked position and opens nothing
 * else.
 */
package com.talretix.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class CommentItemClickListener implements AdapterView.OnItemClickListener
{
  final Go_CommentActivity activity;

  CommentItemClickListener(Go_CommentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Log.i("Go_CommentActivity", "评价item>>>>" + position);
  }
}
