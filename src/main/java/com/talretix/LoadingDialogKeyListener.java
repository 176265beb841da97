/*
 * Key listener for BaseActivity's loading dialog: back or home cancels the activity's current
 * loadingDialog and consumes the key, while other keys pass through.
 */
package com.talretix;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class LoadingDialogKeyListener implements DialogInterface.OnKeyListener {

	final BaseActivity activity;

	LoadingDialogKeyListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_HOME:
				activity.loadingDialog.cancel();
				result = true;
				break;
		}
		return result;
	}

}
