/*
 * Collects a phone number, SMS captcha, password and optional invite code, then checks them in a
 * fixed order before posting a registration request. The captcha button posts an SMS-code request
 * for the typed phone. Submit compares the form against the stored phone, expectedCaptcha and
 * captchaSentTime, which this class never assigns. The password is sent only as MD5Util's hash.
 * The activity joins screenManager in onCreate and leaves it in onDestroy.
 */
package com.talretix.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.MD5Util;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.TimeCountButton;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistrationActivity extends BaseActivity {
	
	private CustomTitleTwo titleBar;
	private EditText passwordField;
	private EditText passwordAgainField;
	private EditText phoneField;
	private EditText captchaField;
	private EditText promoterField;
	private TextView agreementLink;
	private CheckBox agreementCheckBox;
	/**
	 * The fields without a modifier are package-private, so other classes in this package can read
	 * or set them.
	 */
	TimeCountButton captchaButton;
	String phone;
	/**
	 * It is compared with equals, so while it is null every typed captcha is rejected as wrong.
	 */
	String expectedCaptcha;
	String password;
	private String passwordAgain;
	private String captcha;
	private String promoter;
	
	/**
	 * Defaults to 0, so a submit before it is set fails the expiry check: the current time minus 0
	 * is far above 300000.
	 */
	long captchaSentTime;
	
	/**
	 * The number must be exactly 11 digits starting with 13, 14, 15, 17 or 18, so "13812345678"
	 * passes and "12812345678" fails. Any exception during matching yields false.
	 */
	private static boolean isValidPhone(String phone){
		boolean isValid = false;
		try {
			Pattern pattern = Pattern.compile("^(13|14|15|17|18)\\d{9}$");
			Matcher matcher = pattern.matcher(phone);
			isValid = matcher.matches();
		} catch (Exception e) {
		}
		return isValid;
	}
	
	private static boolean isValidInviteCode(String inviteCode){
		boolean isValid = false;
		try {
			// The code must be one character from the bracketed class followed by exactly six
			// lowercase letters or digits, so "p1a2b3c" passes and "x1a2b3c" fails.
			Pattern pattern = Pattern.compile("^[p|d|s|m|u][a-z0-9]{6}+$");
			Matcher matcher = pattern.matcher(inviteCode);
			isValid = matcher.matches();
		} catch (Exception e) {
		}
		return isValid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		
		screenManager.pushActivity(this);
		
		titleBar = (CustomTitleTwo) findViewById(R.id.title_regist);
		passwordField = (EditText) findViewById(R.id.editText_regist_password);
		passwordAgainField = (EditText) findViewById(R.id.editText_regist_passwordAgain);
		phoneField = (EditText) findViewById(R.id.editText_regist_phone);
		captchaField = (EditText) findViewById(R.id.editText_regist_captcha);
		promoterField = (EditText) findViewById(R.id.editText_regist_promoter);
		agreementLink = (TextView) findViewById(R.id.textView_regist_agreement);
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementLink.setOnClickListener(this);
		agreementCheckBox = (CheckBox) findViewById(R.id.checkBox_regist_agreement);
		captchaButton = (TimeCountButton) findViewAndBindClick(R.id.button_regist_getCaptcha);
		findViewAndBindClick(R.id.button_regist_submit);
		
		titleBar.setTitleTxt("注册");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new RegistrationTitleCallback(this));
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		boolean allValid = false;
		switch (v.getId()) {
		case R.id.button_regist_getCaptcha:
			// Stored before validation, so even a rejected number replaces the one kept from an
			// earlier request.
			phone = phoneField.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.toast(this, "请绑定您的手机号码");
			} else if (!isValidPhone(phone)) {
				ToastUtil.toast(this, "手机号码格式不正确");
			} else if (!NetworkUtil.isNetWorking(this)) {
				ToastUtil.toast(this, "网络连接失败");
			} else {
				showLoadingDialog();
				Map<String, String> params = ReqRequest.getParamsCaptcha("1", "0",phone);
				LogUtils.i("RegistrationActivity",params.toString());
				httpEngine.requestPostHttps(this, "https://www.shop.example/app/business/member/shortmsgcode", params, new SmsCodeRequestCallback(this));
			}
			break;
		case R.id.textView_regist_agreement:
			Intent toAgreement = new Intent(this, WDQBUserAgreementActivity.class);
			toAgreement.putExtra("type", "1");
			startActivityWithAnim(toAgreement);
			break;
		case R.id.button_regist_submit:
			password = passwordField.getText().toString().trim();
			passwordAgain = passwordAgainField.getText().toString().trim();
			captcha = captchaField.getText().toString().trim();
			promoter = promoterField.getText().toString().trim();
			if (TextUtils.isEmpty(phoneField.getText().toString().trim())) {
				ToastUtil.toast(this, "请绑定您的手机号码");
			} else if (!isValidPhone(phoneField.getText().toString().trim())) {
				ToastUtil.toast(this, "手机号码格式不正确");
			} else if (phone != null && !phoneField.getText().toString().trim().equals(phone)) {
				ToastUtil.toast(this, "手机号码改变，请重新获取验证码");
			} else if (TextUtils.isEmpty(captcha)) {
				ToastUtil.toast(this, "请输入手机验证码");
			} else if (System.currentTimeMillis() - captchaSentTime > 300000) {//验证码有效期5分钟
                ToastUtil.toast(this, "验证码已失效，请重新获取");
            } else if (!captcha.equals(expectedCaptcha)) {
                ToastUtil.toast(this, "验证码错误");
			} else if (TextUtils.isEmpty(password) || (password.length() > 20) || (password.length() < 6) ) {
				ToastUtil.toast(this, "请输入6-20位字母或数字密码");
			} else if (!password.equals(passwordAgain)) {
				ToastUtil.toast(this, "两次密码不一致");
			} else if (!agreementCheckBox.isChecked()) {
				ToastUtil.toast(this, "请阅读并乐享卡用户章程");
			} else if (!TextUtils.isEmpty(promoter) && !isValidInviteCode(promoter)) {
					ToastUtil.toast(this, "邀请码格式不正确");
			} else{
				allValid = true;
			}
			if (allValid) {
				// Connectivity is checked only after every field passes, so offline users still
				// see validation messages first.
				if (!NetworkUtil.isNetWorking(this)) {
					ToastUtil.toast(this, "网络连接失败");
				} else {
					showLoadingDialog();
					// The stored phone is sent; the check above guarantees it equals the field
					// whenever it is non-null.
					Map<String, String> params = ReqRequest.getParamsRegist(phone,
							MD5Util.getMD5String(password), promoter, captcha);
					httpEngine.requestPostHttps(this, "https://www.shop.example/app/business/member/register", params,
							new RegistrationRequestCallback(this));
				}
			}
			break;

		default:
			break;
		}
	}
}
