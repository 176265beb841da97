/*
 * Changes the logged-in user's phone number in two steps. The captcha button posts an SMS code
 * request for the current number, handled by SmsCodeRequest. The confirm button then checks the
 * password, the code, the code's age, the code match and the new number, in that order, stopping
 * at the first failure. If all pass, it posts the new number, the MD5 of the password and the code
 * over HTTPS, with an AlterPhoneRequest callback. The confirm checks depend on sentCaptcha and
 * captchaSentTime holding the code that was sent and the time it was sent.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.MD5Util;
import com.talretix.utils.G_Utils;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.TimeCountButton;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.Map;

public class G_AlterPhoneActivity extends BaseActivity {
	private TextView currentPhoneText;
	private EditText passwordInput;
	private EditText captchaInput;
	private EditText newPhoneInput;
	private String password;
	private String captcha;
	String newPhone;
	/**
	 * Expected code, compared with the typed one on confirm.
	 */
	String sentCaptcha;
	TimeCountButton captchaButton;
	/**
	 * Send time in milliseconds. At its default of 0 the expiry check always fails, so confirming
	 * before any code is sent reports an expired code.
	 */
	long captchaSentTime;
	private CustomTitleTwo titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_alter_phone);
		screenManager.pushActivity(this);


		titleBar=(CustomTitleTwo) findViewById(R.id.title_alterPhone);
		titleBar.setTitleTxt("修改手机号码");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new AlterPhoneTitleCallback(this));

		passwordInput=(EditText) findViewById(R.id.editText_alterPhone_password);
		currentPhoneText=(TextView) findViewById(R.id.textView_alterPhone_phone);
		captchaInput=(EditText) findViewById(R.id.editText_alterPhone_captcha);
		newPhoneInput=(EditText) findViewById(R.id.editText_alterPhone_newPhone);
		currentPhoneText.setText(App.currentUser.getTelNumber());
		captchaButton=(TimeCountButton) findViewAndBindClick(R.id.button_alterPhone_getCaptcha);
		findViewAndBindClick(R.id.button_alterPhone_affirm);


	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.button_alterPhone_getCaptcha:

			if (!NetworkUtil.isNetWorking(this)) {
				ToastUtil.toast(this, "网络连接失败");
			}
			else {
				showLoadingDialog();
				// The code goes to the number currently on the account, not to the new number
				// typed below.
				Map<String, String> map = ReqRequest.getParamsCaptcha(App.currentUser.getId(), "1", App.currentUser.getTelNumber());//发送的是当前手机号码
				LogUtils.i("G_AlterPhoneActivity", map.toString());
				httpEngine.requestPostHttps(this, "https://www.shop.example/app/business/member/shortmsgcode", map, new SmsCodeRequest(G_AlterPhoneActivity.this));

			}

			break;
		case R.id.button_alterPhone_affirm:
			password=passwordInput.getText().toString().trim();
			captcha=captchaInput.getText().toString().trim();
			newPhone=newPhoneInput.getText().toString().trim();
			boolean isLegal = true;
			if (TextUtils.isEmpty(password)) {
				ToastUtil.toast(this, "请输入登录密码");
				isLegal=false;
			}else if (TextUtils.isEmpty(captcha)) {
				ToastUtil.toast(this, "请输入手机验证码");
				isLegal=false;
			}else if (System.currentTimeMillis()-captchaSentTime>1000*60*5) {
				ToastUtil.toast(this, "验证码已失效，请重新获取");
				isLegal=false;
			}else if (!captcha.equals(sentCaptcha)){
				ToastUtil.toast(this, "验证码错误");
				isLegal=false;
			}else if (TextUtils.isEmpty(newPhone)) {
				ToastUtil.toast(this, "请输入新的手机号码");
				isLegal=false;
			}else if (!G_Utils.isMobileNO(newPhone)) {
				ToastUtil.toast(this, "新手机号码格式错误");
				isLegal=false;
			}

			if (isLegal) {
				if (!NetworkUtil.isNetWorking(this)) {
					ToastUtil.toast(this, "网络连接失败");
				}
				else {
					showLoadingDialog();
					// The password is hashed, but the captcha is sent as typed.
					Map<String, String> map = ReqRequest.getParamsAlterPhone(App.currentUser.getId(), 
							newPhone, MD5Util.getMD5String(password),captcha);
					// 只记录参数名，不记录密码和验证码
					LogUtils.i("G_AlterPhoneActivity", map.keySet().toString());
					httpEngine.requestPostHttps(this, "https://www.shop.example/app/business/member/modifyinfo", map, new AlterPhoneRequest(G_AlterPhoneActivity.this));
				}
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

}
