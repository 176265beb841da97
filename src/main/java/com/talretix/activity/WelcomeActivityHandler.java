/*
 * Handler for the welcome screen's messages: what 2 shows a download-failure toast, what 1 opens
 * the next screen and closes the welcome screen, and what 3 ends the process through
 * System.exit(0).
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talretix.utils.UserInfo;

final class WelcomeActivityHandler extends Handler {
	final WelcomeActivity activity;
	
	WelcomeActivityHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			this.activity.showToast("网络错误，下载失败");
			break;
		case 1:			
			// When UserInfo.getIsGuide returns true, the flag is set to true and the guide screen
			// opens; otherwise MainUi opens.
			if (UserInfo.getIsGuide(activity
					.getApplicationContext())) {
				UserInfo.setIsGuide(activity
						.getApplicationContext(), true);
				Intent intent1 = new Intent(
						activity, GuideViewActivity.class);
				this.activity.startActivityWithAnim(intent1);
			} else {
				Intent intent1 = new Intent(
						activity, MainUi.class);
				this.activity.startActivityWithAnim(intent1);
			}
			this.activity.finish();
			break;

		case 3:
				System.exit(0);
				break;
			}
		}
}
