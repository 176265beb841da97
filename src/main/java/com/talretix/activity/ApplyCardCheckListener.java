/*
 * Ties a checkbox in WDQBApplyCardActivity to its confirm button. Checking it makes the button
 * clickable with the anniuhong background. Unchecking makes it unclickable with anniuhui. The
 * clickable state and the background therefore always change together.
 */
package com.talretix.activity;

import android.widget.CompoundButton;

import com.talretix.R;

final class ApplyCardCheckListener implements CompoundButton.OnCheckedChangeListener {
    ApplyCardCheckListener(WDQBApplyCardActivity hAc) {
        this.activity = hAc;
    }

    final WDQBApplyCardActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                        boolean isChecked) {
        if (isChecked) {
            activity.confirmButton.setClickable(true);
            activity.confirmButton.setBackgroundResource(R.drawable.anniuhong);
        } else {
            activity.confirmButton.setClickable(false);
            activity.confirmButton.setBackgroundResource(R.drawable.anniuhui);
        }
    }
}
