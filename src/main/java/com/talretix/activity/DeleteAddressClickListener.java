/*
 * Records the clicked row's position on G_AddressActivity as selectedIndex and then shows the
 * activity's deleteDialog; AddressDeleteRequest later removes the row at that index.
 */
package com.talretix.activity;

import android.view.View;

final class DeleteAddressClickListener implements View.OnClickListener {
final AddressListAdapter2 adapter;
private final int position;

DeleteAddressClickListener(AddressListAdapter2 addresslistadapter2, int i) {
	adapter = addresslistadapter2;
	position = i;
	}

@Override
public final void onClick(View arg0) {
	adapter.activity.selectedIndex = position;
	adapter.activity.deleteDialog.show();
	}
}
