/*
 * Handles title-bar clicks for G_AddressActivity: the left button closes it with its animation,
 * and the right button opens the address editor for a result.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.custom.ITitleCallback;

final class AddressTitleCallback implements ITitleCallback {

	final G_AddressActivity activity;

	AddressTitleCallback(G_AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftOnclik(View view) {
		activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View view) {
		// Ten or more saved addresses (size above 9) block adding and show a limit toast; a null
		// list counts as empty, so the editor opens.
		if (activity.addresses != null && activity.addresses.size() > 9) {
			activity.showToast("最多只能预存10条收货地址");
		} else {
			Intent intent = new Intent(activity.activity,
					G_AlterAddressActivity.class);
			activity.startActivityForResult(intent, 1);
		}
	}
}
