/*
 * Handles the server reply for a non-default delivery address on the order screen, falling back to
 * the default address. Code "1000" with a "datas" object copies the name, address and phone into a
 * G_Address, writes them to the three address views and clears addressMissing. Any other code, or
 * a connection failure, calls loadDefaultAddress on Go_PlaceOrderActivity instead.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.util.Log;

import com.talretix.bean.G_Address;
import com.talretix.webservice.IHttpRequest;

final class PlaceOrderOtherAddressCallback implements IHttpRequest {

	PlaceOrderOtherAddressCallback(Go_PlaceOrderActivity activity) {
		this.activity = activity;

	}

	final Go_PlaceOrderActivity activity;

	@Override
	public void onFailure(Throwable error, int errorCode, String errorMsg) {
		Log.i("Go_PlaceOrderActivity", "其他地址请求数据失败>>>>>>>" + errorMsg);
		// The default address is requested before the dialog is dismissed, so a failed lookup
		// still falls back to it.
		this.activity.loadDefaultAddress();
		this.activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject datas, String code) {
		Log.i("Go_PlaceOrderActivity", code);
		Log.i("Go_PlaceOrderActivity", "根据用户记录请求其他地址数据>>>>>>>" + datas);
		if ("1000".equals(code)) {
			JSONObject address_array = datas.getJSONObject("datas");
			// The bean is set to null when "datas" is missing, so the check below skips the view
			// updates and leaves addressMissing unchanged.
			G_Address address = new G_Address();
			if (address_array != null && !"".equals(address_array)) {
				address.setGoodsReceiveName(address_array
						.getString("goodsReceiveName"));
				address.setGoodsReceiveAddress(address_array
						.getString("goodsReceiveAddress"));
				address.setLinkTel(address_array.getString("linkTel"));
			} else {
				address = null;
			}
			if (address != null) {
				this.activity.userNameView.setText(address
						.getGoodsReceiveName() + "");
				this.activity.telView.setText(address.getLinkTel() + "");
				this.activity.addressView.setText(address
						.getGoodsReceiveAddress()
						+ "");
				this.activity.addressMissing = false;
			}
		} else {
			this.activity.loadDefaultAddress();
		}
	}

}
