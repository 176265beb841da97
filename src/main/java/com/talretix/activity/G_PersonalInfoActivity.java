/*
 * Personal-info screen that shows the current member's nickname for editing together with member
 * number, phone and default address, and links to the password, address and phone screens. Saving
 * the nickname checks connectivity, opens a loading dialog and POSTs the typed text with the user
 * id, handing the response to NicknameSaveRequestCallback. Phone and address are refreshed from
 * App.currentUser in onResume, which also closes the screen when no user is logged in.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.InputValidationWatcher;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.Map;

/**
 * 个人信息界面
 * 
 */
public class G_PersonalInfoActivity extends BaseActivity {
	private TextView memberCodeText;
	private TextView addressText;
	String address;
	private CustomTitleTwo titleBar;
	private TextView phoneText;
	EditText nicknameEdit;

	/**
	 * 修改昵称
	 */
	static void saveNickname(G_PersonalInfoActivity activity) {
		// Offline, only a toast is shown; otherwise the dialog opens before the request is queued.
		if (!NetworkUtil.isNetWorking(activity)) {
			ToastUtil.toast(activity, "网络连接失败");
		} else {
			activity.showLoadingDialog();
			Map<String, String> paramsNickname = ReqRequest.getParamsNickname(App.currentUser.getId(),
					activity.nicknameEdit.getText().toString());
			LogUtils.i("G_PersonalInfoActivity", paramsNickname.toString());
			httpEngine.requestPostHttps(activity, "https://www.shop-api.example/app/business/member/modifyinfo",
					paramsNickname, new NicknameSaveRequestCallback(activity));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_personal_info);
		ScreenManager.getScreenManager().pushActivity(this);

		titleBar = (CustomTitleTwo) findViewById(R.id.title_personalInfo);
		titleBar.setRightTxt("保存");
		titleBar.setTitleTxt("个人信息");
		titleBar.onclick(new NicknameSaveTitleCallback(this));
		nicknameEdit = (EditText) findViewById(R.id.editText_personalInfo_nickname);
		// onCreate reads App.currentUser without a null check, so a logged-in user is needed to
		// open this screen; the check in onResume only runs afterwards.
		nicknameEdit.setText(App.currentUser.getMemberNickname());
		nicknameEdit.requestFocusFromTouch();
		nicknameEdit.addTextChangedListener(new InputValidationWatcher(this,nicknameEdit,
				2));
		phoneText = (TextView) findViewById(R.id.textView_personalInfo_phone);
		memberCodeText = (TextView) findViewById(R.id.textView_personalInfo_memberCode);
		addressText = (TextView) findViewById(R.id.textView_personalInfo_address);
		memberCodeText.setText(App.currentUser.getMemberNo());
		findViewAndBindClick(R.id.layout_personalInfo_alterPsw);
		findViewAndBindClick(R.id.layout_personalInfo_alterAddress);
		findViewAndBindClick(R.id.layout_personalInfo_phone);
	
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.layout_personalInfo_alterPsw:
			startActivityByClass(G_AlterPasswordActivity.class);
			break;
		case R.id.layout_personalInfo_alterAddress:
			startActivityByClass(G_AddressActivity.class);
			break;
		case R.id.layout_personalInfo_phone:
			startActivityByClass(G_AlterPhoneActivity.class);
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
protected void onResume() {
	super.onResume();
	// Re-read on every resume, so phone and address changes made to App.currentUser while another
	// screen was open appear on return; if the user is gone, the screen finishes.
	if(App.currentUser==null){
		this.finish();
	}else{
		phoneText.setText(App.currentUser.getTelNumber());
		// A null default address leaves the previous text in place rather than clearing it.
		if(App.currentUser.getDefaultAddr()!=null){	this.addressText.setText(App.currentUser.getDefaultAddr());}
	
		LogUtils.i("G_PersonalInfoActivity", "DefalutAddr"+App.currentUser.getDefaultAddr());
	}
}
}
