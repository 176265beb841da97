/*
 * Handler for LoginActivity that, for any message, switches MainUi's static menu and pager to the
 * fourth tab (index 3).
 */
package com.talretix.activity;

import android.os.Handler;
import android.os.Message;

/**
 * @Description 登录后切换到主界面的第4页(WDQBView)
 */
final class LoginJumpHandler extends Handler {
	final LoginActivity activity;

	LoginJumpHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		MainUi.mainMenu.setBackgroundPress(3);
		MainUi.viewPager.setCurrentItem(3, true);
	}

}
