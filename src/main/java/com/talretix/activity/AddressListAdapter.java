/*
 * Feeds the update-info activity's shared address list into a list view as one checkbox row per
 * address after the first. Each row's check state and label are read from the activity's addresses
 * on every bind, so changes to that list show up on the next redraw.
 */
package com.talretix.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.talretix.R;

final class AddressListAdapter extends BaseAdapter {
	final Go_UpdateInfoActivity activity_address;

	public AddressListAdapter(Go_UpdateInfoActivity activity) {
		this.activity_address = activity;
	}

	// The first address is skipped, so the list shows one item less
	@Override
	public final int getCount() {
		return this.activity_address.addresses.size() - 1;
	}

	@Override
	public final Object getItem(int position) {
		return this.activity_address.addresses.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		Log.i("Go_UpdateInfoActivity", "get View>>>>>>>>>>>>>>>>>>>>");
		// A row view is inflated only when there is no recycled view to reuse.
		if (convertView == null) {
			convertView = View.inflate(
					this.activity_address.getActivityContext(),
					R.layout.go_item_address, null);
		}
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb);

		// Rows are offset by one. With three addresses, rows 0 and 1 show entries 1 and 2.
		checkBox.setChecked(activity_address.addresses.get(position + 1)
				.isChecked());
		checkBox.setText(new StringBuilder(String
				.valueOf(this.activity_address.addresses.get(position + 1)
						.getGoodsReceiveAddress())).toString());

		return convertView;
	}
}
