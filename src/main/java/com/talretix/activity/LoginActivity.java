/*
 * Shows the login form and submits the credentials over HTTPS. onCreate prefills the saved
 * username, binds the login, register and forgot-password clicks, and shows a registration bonus
 * hint when one is stored. onClick checks that both trimmed fields are non-empty, MD5-hashes the
 * password into the request parameters and hands the reply to LoginRequestCallback. Without a
 * network it dismisses the loading dialog instead. The activity registers itself with
 * ScreenManager in onCreate and removes itself in onDestroy.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleSix;
import com.talretix.mView.EmbellishDialog;
import com.talretix.utils.MD5Util;
import com.talretix.utils.G_Utils;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UserInfo;
import com.talretix.webservice.ReqRequest;

import java.util.Map;

public class LoginActivity extends BaseActivity {
	
	private EditText usernameInput;
	private EditText passwordInput;
	private TextView tipText;
	private CustomTitleSix titleBar;
	EmbellishDialog loadingDialog2;
	String username, password;
	Handler handler4 = new LoginJumpHandler(this);
	Bundle extras;
	Class targetClass;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ScreenManager.getScreenManager().pushActivity(this);
		extras = getIntent().getExtras();
		// Both values are read once here; targetClass is null when the starting intent carries no
		// "TO" extra.
		targetClass = (Class) getIntent().getSerializableExtra("TO");
		titleBar = (CustomTitleSix)findViewById(R.id.title_login);
		usernameInput = (EditText) findViewById(R.id.editText_login_username);
		passwordInput = (EditText) findViewById(R.id.editText_login_password);
		usernameInput.setText(UserInfo.getUserName(getApplicationContext()));
		findViewAndBindClick(R.id.button_login_login);
		findViewAndBindClick(R.id.button_login_regist);
		findViewAndBindClick(R.id.textView_login_forget);
		titleBar.setTitleTxt("用户登录");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new LoginTitleCallback(this));
		tipText = (TextView)findViewById(R.id.textView_login_tip);
		
		if(!TextUtils.isEmpty(UserInfo.getExtraScore(this))){
			tipText.setText("新用户注册可获取"+UserInfo.getExtraScore(this)+"呼币哦，赶快行动吧");
		}	
	}

	@Override
	public void onClick(View v) {
		// This becomes true only when both trimmed fields are non-empty, and it gates the network
		// request below.
		boolean isRequired = false;
		switch (v.getId()) {

		case R.id.button_login_login:
			username = usernameInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();
			if (TextUtils.isEmpty(username)) {
				ToastUtil.toast(LoginActivity.this, "请输入您的手机号/会员号");
			} else if (password.isEmpty()) {
				ToastUtil.toast(LoginActivity.this, "请输入密码");
			} else {
				isRequired = true;
			}
			
			if (isRequired) {
				showLoadingDialog();
				// The password is hashed with MD5Util before it goes into the parameter map, so
				// the map never holds the typed text.
				Map<String, String> map = ReqRequest.getParamsLogin(username, MD5Util.getMD5String(password));
				// only the parameter names are logged, the values carry the credentials
				LogUtils.i("LoginActivity", map.keySet().toString());
				// When there is no network, no callback will run, so the loading dialog shown
				// above has to be dismissed in this branch.
				if (NetworkUtil.isNetWorking(LoginActivity.this)) {
					httpEngine .requestPostHttps(this, "https://www.shopapp.example/app/business/member/login", map,
							new LoginRequestCallback(this));
				}else {
					ToastUtil.toast(LoginActivity.this, "网络连接失败");
					dismissLoadingDialog();
				}
			}

			break;

		case R.id.button_login_regist:
			startActivityByClass(RegistrationActivity.class);
			break;
			
		case R.id.textView_login_forget:
			Intent intent = new Intent(LoginActivity.this,ForgetPasswordActivity.class);
			// The phone number is passed on only when the untrimmed username text passes
			// G_Utils.isMobileNO.
			if(G_Utils.isMobileNO(usernameInput.getText().toString()))
				intent.putExtra("phone", usernameInput.getText().toString());
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		// already logged in: nothing to do here
		if (App.currentUser != null) {
			// Because this check runs in onStart, it also fires when the user returns to this
			// screen after App.currentUser was set. super.onStart still runs after finishWithAnim.
			finishWithAnim();
		}
		super.onStart();
	}
}
