/*
 * Title-bar handler for the comment screen. The left button closes the screen. The right button
 * opens the write-comment screen with the activity's extras when a user is logged in, and the
 * login screen otherwise. The other two callbacks do nothing.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.App;
import com.talretix.custom.ITitleCallback1;

final class CommentTitleCallback
  implements ITitleCallback1
{
  final Go_CommentActivity activity;

  CommentTitleCallback(Go_CommentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void leftOnclik(View view)
  {
    this.activity.finishWithAnim();
  }

  @Override
  public final void leftOnclik2(View view)
  {
  }

  @Override
  public final void rightOnclick(View view)
  {
    // The flag is added to the activity's reused intent before either branch, so both targets
    // start with it.
    this.activity.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (App.currentUser == null)
    {
      this.activity.intent.setClass(this.activity, LoginActivity.class);
      this.activity.startActivityWithAnim(this.activity.intent);
    }
    else
    {
      this.activity.intent.setClass(this.activity, Go_WriteCommentActivity.class);
      // Only the write-comment branch forwards the extras.
      this.activity.intent.putExtras(this.activity.extras);
      this.activity.startActivityWithAnim(this.activity.intent);
    }
  }

  @Override
  public final void rightOnclick1(View view)
  {
  }
}
