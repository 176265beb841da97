/*
 * Title-bar callbacks for the invite-friend screen using ITitleCallback1: only the first left
 * button acts, finishing the activity with its animation, while the second left and both right
 * handlers are empty.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback1;

final class InviteFriendTitleCallback implements ITitleCallback1 {
	final G_InviteFriendActivity activity;

	InviteFriendTitleCallback(G_InviteFriendActivity g_InviteFriendActivity) {
		activity = g_InviteFriendActivity;
	}

	@Override
	public final void leftOnclik(View view) {
		activity.finishWithAnim();
	}

	@Override
	public final void leftOnclik2(View view) {
	}

	@Override
	public final void rightOnclick(View view) {
	}

	@Override
	public final void rightOnclick1(View view) {

	}
}
