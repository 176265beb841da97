/*
 * On message 1 it empties the shop list and tells the adapter to redraw; each step is skipped when
 * the list or the adapter is null, and other message codes are ignored.
 */
package com.talretix.activity;

import android.os.Handler;
import android.os.Message;

final class MenDianListHandler extends Handler {
	final S_MenDianListViewMenuActivity menDianListViewMenuActivity;

	MenDianListHandler(
			S_MenDianListViewMenuActivity menDianListViewMenuActivity) {
		this.menDianListViewMenuActivity = menDianListViewMenuActivity;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			if (null != menDianListViewMenuActivity.shopList
					&& !menDianListViewMenuActivity.shopList.equals("")) {
				menDianListViewMenuActivity.shopList.clear();
			}

			if (null != menDianListViewMenuActivity.shopAdapter)
				menDianListViewMenuActivity.shopAdapter.notifyDataSetChanged();
			break;
		}
	}
}
