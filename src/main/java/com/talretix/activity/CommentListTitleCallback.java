/*
 * Handles the title bar of the merchant comment list. The left button closes the activity. The
 * right button opens G_StoreCommentActivity with type "1" and the activity's storeComment. When
 * App.currentUser is null, the same target class and bundle go to LoginTipUtils.loginTip instead
 * of being started directly.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.App;
import com.talretix.custom.ITitleCallback1;
import com.talretix.utils.LoginTipUtils;

/* 商户评论列表标题栏 */
final class CommentListTitleCallback implements ITitleCallback1 {

	final S_SHPingJiaListActivity activity;

	CommentListTitleCallback(S_SHPingJiaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftOnclik(View v) {

		activity.finishWithAnim();
	}

	@Override
	public void leftOnclik2(View v) {

	}

	@Override
	public void rightOnclick(View v) {

		Bundle bundle = new Bundle();
		bundle.putString("type", "1");
		bundle.putSerializable("storeComment", activity.storeComment);

		if (App.currentUser == null) {

			LoginTipUtils.loginTip(activity,
					G_StoreCommentActivity.class, bundle);

		} else {

			Intent intent = new Intent(activity.getApplicationContext(),
					G_StoreCommentActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}

	@Override
	public void rightOnclick1(View v) {

	}
}
