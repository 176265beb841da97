/*
 * City picker callback for the withdrawal screen: it records the chosen place, updates the label,
 * and passes the place along with a bank name to the bank picker.
 */
package com.talretix.activity;

import com.talretix.bean.MyListItem;
import com.talretix.mView.BankPicker;
import com.talretix.mView.CityPicker;
import com.talretix.utils.LogUtils;

final class WithdrawDepositCitySelectedListener implements CityPicker.OnSelectedListener {
	final WDQBWithdrawDepositActivity activity;
	private final BankPicker picker;
	
	WithdrawDepositCitySelectedListener(WDQBWithdrawDepositActivity activity, BankPicker picker) {
		this.activity = activity;
		this.picker = picker;
	}

	@Override
    public final void selected(MyListItem province, MyListItem city) {
		this.activity.cityPopup.dismiss();
		LogUtils.i("WDQBWithdrawDepositActivity", province.getName().trim() + ":" + city.getName().trim());
		// bankCard.city always stores the trimmed province and city joined by "-", even where the
		// label shows only the province.
		WDQBWithdrawDepositActivity.bankCard.city = province.getName().trim() + "-" + city.getName().trim();
		// For these seven province codes the label shows the province name alone; other provinces
		// show the province, three spaces, then the city.
		if (province.getPcode().equals("110000") || province.getPcode().equals("120000") || province.getPcode().equals("310000") 
				|| province.getPcode().equals("500000") || province.getPcode().equals("710000") || province.getPcode().equals("810000") 
				|| province.getPcode().equals("820000")) {
			this.activity.cityPickerText.setText(province.getName().trim());
		} else {
			this.activity.cityPickerText.setText(province.getName().trim() + "   " + city.getName().trim());
		}
		// indexOf finds "银行" and +2 keeps its two characters, so a name "X银行Y支行" is cut to "X银行".
		this.picker.setCityInfo(province.getName().trim(), city.getName().trim(), this.activity.bankOpenName.substring(0, this.activity.bankOpenName.indexOf("银行") + 2), 1, 0);
    }

}
