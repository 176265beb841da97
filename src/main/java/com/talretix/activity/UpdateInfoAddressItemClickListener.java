/*
 * Toggles the default delivery address when a row of Go_UpdateInfoActivity's address list is
 * tapped. Unchecking only clears that address's flag and checkbox. Checking also clears the flag
 * on the other entries of the activity's addresses list and saves the address id under a key built
 * with the user's phone number, plus the address text. It then schedules the screen to close 500
 * ms later through UpdateInfoRefreshRunnable.
 */
package com.talretix.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.talretix.App;
import com.talretix.R;
import com.talretix.bean.G_Address;

import java.util.ArrayList;

/**
 * ListView的item点击事件
 * 
 */
final class UpdateInfoAddressItemClickListener implements AdapterView.OnItemClickListener {

	UpdateInfoAddressItemClickListener(Go_UpdateInfoActivity activity) {
		this.activity = activity;

	}

	final Go_UpdateInfoActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is read from the list view at position + 1, and the same offset index is passed
		// to uncheckOtherAddresses.
		Object ob = this.activity.addressList.getItemAtPosition(position + 1);
		if (ob != null) {
			CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
			G_Address address = (G_Address) ob;
			if (address.isChecked) {
				cb.setChecked(false);
				address.setChecked(false);
			} else {
				cb.setChecked(true);
				address.setChecked(true);
				// 保存默认地址
				Log.i("Go_UpdateInfoActivity", "改变默认地址>>>>>" + cb.getText());
				uncheckOtherAddresses(position + 1, this.activity.addresses);
				this.activity.prefs
						.edit()
						.putString(
								"AddressId" + App.currentUser.getTelNumber(),
								address.getId()).commit();
				this.activity.prefs.edit().putString("Address",
						address.getGoodsReceiveAddress()).commit();

				// The Handler is bound to the UI thread that runs onItemClick, so the checked box
				// stays visible for half a second before the screen closes.
				new Handler().postDelayed(new UpdateInfoRefreshRunnable(this), 500);
			}

		}

	}

	/**
	 * 遍历地址list集合，将其他地址的checkBox置为未选中状态
	 * 
	 * @param position
	 *            选中checkBox所在item位置
	 */
	private void uncheckOtherAddresses(int position, ArrayList<G_Address> list) {
		Log.i("Go_UpdateInfoActivity", "list_address.size()>>>>>>>>"
				+ list.size());
		Log.i("Go_UpdateInfoActivity", "position>>>>>>>>" + position);
		// Each other checked entry is cleared and the adapter is notified; if no other entry is
		// checked, the adapter is not refreshed.
		for (int i = 0; i < (list.size()); i++) {
			if (i != position) {
				if (list.get(i).isChecked) {
					list.get(i).setChecked(false);
					this.activity.adapter.notifyDataSetChanged();
					Log.i("Go_UpdateInfoActivity",
							"adapter.notifyDataSetChanged();>>>>>>>>");
				}

			}

		}

	}
}
