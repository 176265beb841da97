/*
 * Turns the server reply to a complaint submission into feedback on the held S_ComplaintActivity.
 * A failure, or any response code other than "1000", shows a toast, closes the loading dialog and
 * keeps the form open. Only "1000" also finishes the activity.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

/**
 * @Description 投诉界面的提交事件网络请求回调
 */
final class ComplaintRequestCallback implements IHttpRequest {
	final S_ComplaintActivity activity;

	ComplaintRequestCallback(S_ComplaintActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, int errorCode,
			String message) {
		LogUtils.e("S_ComplaintActivity", "Throwable"
				+ error.toString() + "errorCode" + errorCode
				+ "Msg" + message);
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response,
			String responseCode) {
		LogUtils.i("S_ComplaintActivity",
				response.toString());
		// Success is judged by the responseCode argument, and the server's own "message" text is
		// shown as the error.
		if (!"1000".equals(responseCode)) {
			this.activity.showToast(response.getString("message"));
			this.activity.dismissLoadingDialog();
			return;
		}
		this.activity.showToast("您的投诉信息已经成功提交，我们会尽快进行处理，感谢您使用示例应用");
		this.activity.dismissLoadingDialog();
		this.activity.finish();
	}
}
