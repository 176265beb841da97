/*
 * Fills the receiver name, phone and address views of Go_PlaceOrderActivity from the user's
 * default address. On code "1000" the "datas" object supplies the three fields and addressMissing
 * is cleared. Any other code sets addressMissing. A connection failure only dismisses the loading
 * dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.util.Log;

import com.talretix.webservice.IHttpRequest;

final class PlaceOrderDefaultAddressCallback implements IHttpRequest {

	PlaceOrderDefaultAddressCallback(Go_PlaceOrderActivity activity) {
		this.activity = activity;

	}

	final Go_PlaceOrderActivity activity;

	@Override
	public void onFailure(Throwable error, int errorCode, String errorMsg) {
		this.activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject datas, String code) {
		Log.i("Go_PlaceOrderActivity", "默认地址数据" + datas);
		if ("1000".equals(code)) {
			// If "datas" is absent, the views and addressMissing are left unchanged.
			JSONObject defaultAddress_array = datas.getJSONObject("datas");
			// 解析获取默认数据信息
			if (defaultAddress_array != null
					&& !"".equals(defaultAddress_array)) {
				// Appending "" makes a missing field show as the text "null".
				this.activity.userNameView
						.setText(defaultAddress_array
								.getString("goodsReceiveName")
								+ "");
				this.activity.telView
						.setText(defaultAddress_array
								.getString("linkTel") + "");
				this.activity.addressView
						.setText(defaultAddress_array
								.getString("goodsReceiveAddress")
								+ "");
				this.activity.addressMissing = false;
			}
		} else {
			this.activity.addressMissing = true;
		}
	}
}
