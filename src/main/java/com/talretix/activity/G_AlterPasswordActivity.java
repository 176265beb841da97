/*
 * Lets the logged-in user change the login password. The confirm button checks the three fields in
 * order and stops at the first failure with a toast. When all checks pass and the network is up,
 * it sends the user id with MD5 hashes of the old and new passwords over HTTPS. An
 * AlterPasswordRequest callback handles the reply.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.MD5Util;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.Map;

public class G_AlterPasswordActivity extends BaseActivity {
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private String oldPassword;
	private String newPassword;
	private String confirmPassword;
	private CustomTitleTwo titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_alter_password);
		screenManager.pushActivity(this);

		titleBar=(CustomTitleTwo) findViewById(R.id.title_alterPsw);
		titleBar.setTitleTxt("修改登录密码");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new AlterPasswordTitleCallback(this));

		oldPasswordInput=(EditText) findViewById(R.id.editText_alterPaw_oldPsw);
		newPasswordInput=(EditText) findViewById(R.id.editText_alterPaw_newPsw);
		confirmPasswordInput=(EditText) findViewById(R.id.editText_alterPaw_newPsw_again);
		findViewAndBindClick(R.id.button_alterPaw_affirm);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.button_alterPaw_affirm:
			oldPassword=oldPasswordInput.getText().toString().trim();
			newPassword=newPasswordInput.getText().toString().trim();
			confirmPassword=confirmPasswordInput.getText().toString().trim();
			// Only the old password's presence is checked, not its length. The new one must be 6
			// to 20 characters after trimming, so "abc12" (5) is rejected while "abc123" passes.
			boolean isLegal = true;
			if (TextUtils.isEmpty(oldPassword)) {
				ToastUtil.toast(this, "请输入旧密码");
				isLegal=false;
			}else if (TextUtils.isEmpty(newPassword)) {
				ToastUtil.toast(this, "请输入新密码");
				isLegal=false;
			}else if (newPassword.length()<6||newPassword.length()>20){
				ToastUtil.toast(this, "请输入6-20位的新密码");
				isLegal=false;
			}else if (!newPassword.equals(confirmPassword)) {
				ToastUtil.toast(this, "两次输入的新密码不同，请重新输入");
				isLegal=false;
			}

			if (isLegal) {
				if (!NetworkUtil.isNetWorking(this)) {
					ToastUtil.toast(this, "网络连接失败");
				}
				else {
					showLoadingDialog();
					// The map receives MD5 hashes rather than the typed passwords.
					Map<String, String> map = ReqRequest.getParamsAlterPassword(App.currentUser.getId(), 
							MD5Util.getMD5String(oldPassword), MD5Util.getMD5String(newPassword));
					// 只记录参数名，不记录密码
					LogUtils.i("G_AlterPasswordActivity", map.keySet().toString());
					httpEngine.requestPostHttps(this, "https://www.shop.example/app/business/member/modifyinfo", map, new AlterPasswordRequest(G_AlterPasswordActivity.this));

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
