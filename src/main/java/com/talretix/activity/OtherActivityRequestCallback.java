/*
 * Handles the server reply to a nickname update from G_OtherActivity. A failure logs the error and
 * shows a connection-failure toast. Code "1000" copies the nickname still in the edit field into
 * App.currentUser and sets the static isDialogShowing flag; any other code shows the server's
 * message. Every path dismisses the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

/**
 * 更改个人信息的回调
 * 
 */
final class OtherActivityRequestCallback implements IHttpRequest {

	OtherActivityRequestCallback(G_OtherActivity activity) {
		this.activity = activity;

	}

	final G_OtherActivity activity;

	@Override
	public void onFailure(Throwable error, int errorCode, String errorMsg) {
		LogUtils.e("G_OtherActivity", "Throwable" + error.toString()
				+ "errorCode" + errorCode + "Msg" + errorMsg);
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject datas, String code) {
		LogUtils.i("G_OtherActivity", datas.toString());
		if ("1000".equals(code)) {
			App.currentUser.setMemberNickname(this.activity.nicknameEdit
					.getText().toString());
			this.activity.showToast("保存成功！");
			G_OtherActivity.isDialogShowing = true;
			this.activity.dismissLoadingDialog();
		} else {
			this.activity.showToast(datas.getString("message"));
			this.activity.dismissLoadingDialog();
		}

	}

}
