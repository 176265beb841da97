package com.talretix.activity;

import com.a.a.e;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class ForgetPasswordRequest implements IHttpRequest {
	final ForgetPasswordActivity activity;

	ForgetPasswordRequest(ForgetPasswordActivity activity) {
		super();
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(e jsonobj, String strMsg) {
		LogUtils.i("ForgetPasswordActivity", jsonobj.toString());
		if("1000".equals(strMsg)) {
			activity.captchaButton.TimeStart();
			activity.expectedCaptcha = jsonobj.f("shortmsgcode");
			activity.captchaSentTime = System.currentTimeMillis();
			activity.dismissLoadingDialog();
			return;
		}
		activity.showToast(jsonobj.f("message"));
		activity.dismissLoadingDialog();
	}
	
	@Override
	public void onFailure(Throwable t, int errorCode, String Msg) {
		LogUtils.e("ForgetPasswordActivity", "Throwable" + t.toString() + "errorCode" + errorCode + "Msg" + Msg);
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}
}
