/*
 * Click handler that switches password entry to the second row by setting dotRow to 2, so keyboard
 * input fills secondInput, then refreshes the mode display.
 */
package com.talretix.activity;

import android.view.View;

final class SetNewPayPasswordSecondModeClickListener implements View.OnClickListener {
	final WDQBSetNewPayPasswordActivity activity;
	
	SetNewPayPasswordSecondModeClickListener(WDQBSetNewPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.dotRow = 2;
		WDQBSetNewPayPasswordActivity.refreshMode(this.activity);
	}
}
