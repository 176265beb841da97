/*
 * Click handler that switches password entry to the first row by setting dotRow to 1 and asking
 * the activity to refresh its mode display.
 */
package com.talretix.activity;

import android.view.View;

final class SetNewPayPasswordFirstModeClickListener implements View.OnClickListener {
	final WDQBSetNewPayPasswordActivity activity;
	
	SetNewPayPasswordFirstModeClickListener(WDQBSetNewPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.dotRow = 1;
		WDQBSetNewPayPasswordActivity.refreshMode(this.activity);
	}
}
