/*
 * Opens G_AlterAddressActivity for one address row, passing the address and its position as extras
 * and asking for a result with request code 1.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.bean.G_Address;

final class AlterAddressClickListener implements View.OnClickListener {
final AddressListAdapter2 adapter;
private final G_Address address;
private final int position;

AlterAddressClickListener(AddressListAdapter2 addresslistadapter2, int i, G_Address g_address) {
	adapter = addresslistadapter2;
	position = i;
	address = g_address;
	}

@Override
public final void onClick(View arg0) {
	Intent intent;
	// The position is kept on the activity as selectedIndex and is also sent in the intent's
	// "index" extra.
	adapter.activity.selectedIndex = position;
	intent = new Intent(adapter.activity.activity, G_AlterAddressActivity.class);
	intent.putExtra("address", address);
	intent.putExtra("index", position);
	adapter.activity.startActivityForResult(intent, 1);
	}
}
