/*
 * Handles the reply to saving an address from G_AlterAddressActivity. On status "1000" it parses
 * the saved address from "datas" and updates the current user's default address text. If no
 * address id is stored yet for the user's phone number, it records this one in preferences. It
 * then returns the address as the "altered" extra and closes the screen; other statuses show the
 * server's message and leave the screen open.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.talretix.App;
import com.talretix.bean.G_Address;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class AlterAddressRequest implements IHttpRequest {
final G_AlterAddressActivity activity;

AlterAddressRequest(G_AlterAddressActivity g_alteraddressactivity) {
	activity = g_alteraddressactivity;
	}

@Override
public final void onFailure(Throwable arg0, int arg1, String arg2) {
	LogUtils.e("G_AlterAddressActivity", "Throwable" + arg0.toString() + "errorCode" + arg1 + "Msg" + arg2);
	activity.showToast("服务器连接失败");
	activity.dismissLoadingDialog();
	}

@Override
public final void onSuccess(JSONObject arg0, String arg1) {
	LogUtils.i("G_AlterAddressActivity", arg0.toString());
	if ("1000".equals(arg1)) {
		activity.originalAddress = JSON.parseObject(arg0.getString("datas"), G_Address.class);
		Intent intent = new Intent();
		intent.putExtra("altered", activity.originalAddress);
		// The default text is overwritten when the form marked this address with "1", or when the
		// user has no default text yet; the trim call needs getDefaultAddr to be non-null.
		if ("1".equals(activity.isDefault)) {
			App.currentUser.setDefaultAddr(activity.originalAddress.getGoodsReceiveAddress());
			} else if (TextUtils.isEmpty(App.currentUser.getDefaultAddr().trim())) {
			App.currentUser.setDefaultAddr(activity.originalAddress.getGoodsReceiveAddress());
			}
		// Remember the first saved address as the user's default one
		if (TextUtils.isEmpty(activity.preferences.getString("AddressId" + App.currentUser.getTelNumber(), ""))) {
			activity.preferences.edit().putString("AddressId" + App.currentUser.getTelNumber(), activity.originalAddress.getId()).commit();
			Log.i("G_AlterAddressActivity", "设置的默认地址id" + activity.originalAddress.getId());
			}
		// isEditMode is passed as the result code, so the caller gets whatever mode value the
		// activity holds.
		activity.setResult(activity.isEditMode, intent);
		activity.dismissLoadingDialog();
		activity.finishWithAnim();
		} else {
		activity.showToast(arg0.getString("message"));
		activity.dismissLoadingDialog();
		}
	}
}
