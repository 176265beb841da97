/*
 * Handles the feedback submission result: each path shows a toast and dismisses the loading
 * dialog, and only status "1000" also finishes the activity with its animation.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class FeedbackRequestCallback implements IHttpRequest {
	final G_FeedbackActivity activity;

	FeedbackRequestCallback(G_FeedbackActivity G_FeedbackActivity) {
		activity = G_FeedbackActivity;
	}

	@Override
	public final void onFailure(Throwable throwable, int statusCode, String errorMsg) {
		// throwable.toString() is called directly, so a null throwable would throw here before the
		// toast and dismissal run.
		LogUtils.e("G_FeedbackActivity", (new StringBuilder()).append("Throwable").append(
				throwable.toString()).append("errorCode").append(statusCode)
				.append("Msg").append(errorMsg).toString());
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject json, String code) {
		LogUtils.i("G_FeedbackActivity", json.toString());
		if (!"1000".equals(code)) {
			// On any non-success status the server's "message" field is shown and the activity
			// stays open.
			activity.showToast(json.getString("message"));
			activity.dismissLoadingDialog();
		} else {
			activity.showToast("提交成功！感谢您的反馈，我们将全力改善！");
			activity.dismissLoadingDialog();
			activity.finishWithAnim();
		}
	}
}
