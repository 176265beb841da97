/*
 * Reconfigures the bank picker when the card-type radio changes. The debit button passes 2 and the
 * credit button passes 1 as the last setCityInfo argument, and the other arguments stay fixed. Any
 * other id is ignored.
 */
package com.talretix.activity;

import android.widget.RadioGroup;

import com.talretix.R;

final class CardTypeListener implements RadioGroup.OnCheckedChangeListener
{
	final WDQBQuickPaymentActivitySecound activity;

	CardTypeListener(WDQBQuickPaymentActivitySecound act)
	{
		activity = act;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		case R.id.rb_wdqb_quick_payment_secound_card_debit:
			activity.bankPicker.setCityInfo(null, null, null, 2,
					2);
			break;
		case R.id.rb_wdqb_quick_payment_secound_card_credit:
			activity.bankPicker.setCityInfo(null, null, null, 2,
					1);
			break;
		default:
			break;
		}
	}
}
