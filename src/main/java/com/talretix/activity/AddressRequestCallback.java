/*
 * Handles the reply to an address-list request for the update-info activity. On code "1000" it
 * parses the "datas" array into address beans and stores them on the activity. If any came back,
 * it asks the activity to set up the list adapter. A failed request shows a toast and closes the
 * loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import android.util.Log;

import com.talretix.bean.G_Address;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;

final class AddressRequestCallback implements IHttpRequest {
	final Go_UpdateInfoActivity activity;

	AddressRequestCallback(Go_UpdateInfoActivity activity) {
		this.activity = activity;
	}

	private static ArrayList<G_Address> parseAddresses(JSONObject json) {
		JSONArray datas = json.getJSONArray("datas");
		ArrayList<G_Address> list_address = new ArrayList<G_Address>();
		// A missing array returns null, which leaves the activity's addresses null, so no adapter
		// is set up.
		if (datas == null || "".equals(datas)) {
			return null;
		}
		Log.i("Go_UpdateInfoActivity", "返回json的长度" + datas.size());
		for (int i = 0; i < datas.size(); i++) {
			JSONObject item = (JSONObject) datas.get(i);
			G_Address address = new G_Address();
			// Each bean takes only the "id" and "goodsReceiveAddress" fields of its JSON object.
			address.setId(item.getString("id"));
			address.setGoodsReceiveAddress(item
					.getString("goodsReceiveAddress"));
			list_address.add(address);
		}
		return list_address;
	}

	@Override
	public final void onFailure(Throwable error, int statusCode,
			String message) {
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject t, String errorCode) {
		Log.i("Go_UpdateInfoActivity", "地址>>>>>>>>>>>" + errorCode);
		Log.i("Go_UpdateInfoActivity", "t>>>>>>>>>>>" + t);

		// Any other code leaves the activity's addresses as they were.
		if ("1000".equals(errorCode)) {
			this.activity.addresses = parseAddresses(t);
			if (this.activity.addresses != null) {
				Log.i("Go_UpdateInfoActivity", "集合list_address长度"
						+ this.activity.addresses.size());
			}
			// An empty list is stored but also skips the adapter setup.
			if (this.activity.addresses != null
					&& this.activity.addresses.size() > 0) {
				this.activity.setUpAdapter();
			}
		}
	}
}
