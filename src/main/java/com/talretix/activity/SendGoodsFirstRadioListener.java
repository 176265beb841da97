/*
 * Radio group listener for Go_SendGoodsActivity; its onCheckedChanged is empty, so changing the
 * selection in this group triggers nothing here.
 */
package com.talretix.activity;

import android.widget.RadioGroup;

final class SendGoodsFirstRadioListener implements RadioGroup.OnCheckedChangeListener {

	SendGoodsFirstRadioListener(Go_SendGoodsActivity activity) {
		this.activity = activity;

	}
	

	final Go_SendGoodsActivity activity;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}
}
