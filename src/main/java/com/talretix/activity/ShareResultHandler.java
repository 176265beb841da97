package com.talretix.activity;

import android.os.Handler;
import android.os.Message;

final class ShareResultHandler extends Handler {
	final G_InviteFriendActivity activity;

	ShareResultHandler(G_InviteFriendActivity G_InviteFriendActivity) {
		activity = G_InviteFriendActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// CustomShare sends arg1 2, 1 and 3 for shared, failed and cancelled. Any other value is ignored.
		switch (message.arg1) {
		case 2:
			activity.showToast("分享成功");
			return;
		case 1:
			activity.showToast("分享失败");
			return;
		case 3:
			activity.showToast("分享取消");
			return;
		}
	}
}
