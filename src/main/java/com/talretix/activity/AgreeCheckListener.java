/*
 * Ties the next button on the third quick-payment screen to the agreement checkbox: checking it
 * makes the button clickable and sets one background, and unchecking blocks clicks and sets the
 * other background.
 */
package com.talretix.activity;

import android.widget.CompoundButton;

import com.talretix.R;

final class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final WDQBQuickPaymentActivityThrid activity;

	AgreeCheckListener(WDQBQuickPaymentActivityThrid act)
	{
		activity = act;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			activity.nextButton.setClickable(true);
			activity.nextButton.setBackgroundResource(R.drawable.anniuhong);
		}
		else
		{
			activity.nextButton.setClickable(false);
			activity.nextButton
					.setBackgroundResource(R.drawable.anniuhui);
		}
	}
}
