/*
 * Bank picker callback for the withdrawal screen: it closes the bank popup, stores the chosen name
 * in the static bankCard (which the city listener also writes), and shows the name in the picker
 * text.
 */
package com.talretix.activity;

import com.talretix.mView.BankPicker;
import com.talretix.utils.LogUtils;

final class WithdrawDepositBankSelectedListener implements BankPicker.OnSelectedListener {
	final WDQBWithdrawDepositActivity activity;
	
	WithdrawDepositBankSelectedListener(WDQBWithdrawDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void selected(String bankOpenName) {
		this.activity.bankPopup.dismiss();
		LogUtils.i("WDQBWithdrawDepositActivity", bankOpenName);
		WDQBWithdrawDepositActivity.bankCard.bankOpenName = bankOpenName;			
		this.activity.bankPickerText.setText(bankOpenName);
	}

}
