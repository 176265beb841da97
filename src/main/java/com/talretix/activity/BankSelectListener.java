/*
 * Receives the bank chosen in the bank picker. It closes the popup first, then stores the name on
 * the activity and shows it in the bank field.
 */
package com.talretix.activity;

import com.talretix.mView.BankPicker;
import com.talretix.utils.LogUtils;

final class BankSelectListener implements BankPicker.OnSelectedListener
{
	final WDQBQuickPaymentActivitySecound activity;

	BankSelectListener(WDQBQuickPaymentActivitySecound act)
	{
		activity = act;
	}

	@Override
	public void selected(String bank)
	{
		activity.bankPopup.dismiss();
		LogUtils.i("WDQBQuickPaymentActivitySecound", bank);
		activity.bankName = bank;
		activity.bankInput.setText(bank);
	}
}
