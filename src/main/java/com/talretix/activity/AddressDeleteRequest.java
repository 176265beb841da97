/*
 * Handles the server's reply to deleting one address for G_AddressActivity. On status "1000" it
 * drops the row at the activity's selectedIndex from the shared address list and redraws the list.
 * Any other status shows the server's message as a toast, and every path ends by dismissing the
 * loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class AddressDeleteRequest implements IHttpRequest {
final G_AddressActivity activity;

AddressDeleteRequest(G_AddressActivity g_addressactivity) {
	activity = g_addressactivity;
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
		// selectedIndex was set by DeleteAddressClickListener before the dialog opened, and the
		// removal must come before notifyDataSetChanged so the redraw no longer shows the row.
		activity.addresses.remove(activity.selectedIndex);
		activity.adapter.notifyDataSetChanged();
		activity.dismissLoadingDialog();
		} else {
		activity.showToast(arg0.getString("message"));
		activity.dismissLoadingDialog();
		}
	}
}
