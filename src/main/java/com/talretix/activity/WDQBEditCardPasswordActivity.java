/*
 * Changes the password of the card whose number is held in WDQBMyCardActivity.cardTag. onCreate
 * binds the three password boxes, gives them width-based margins and a 50 dp height, and sets up
 * the title bar. onClick runs ordered checks on the inputs; once they pass and the network is up,
 * it shows the loading dialog and posts the user id, card tag, old password and new password over
 * HTTPS, with EditCardPasswordRequest receiving the reply.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.UnderLineEditText;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnitConversionUtils;
import com.talretix.webservice.ReqRequest;

import java.util.Map;

/**
 * 修改卡密码
 *
 */
public class WDQBEditCardPasswordActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/** 标题 */
	private CustomTitleTwo titleBar;
	/** 原卡密码输入框 */
	private UnderLineEditText oldEdit;
	/** 新卡密码输入框 */
	private UnderLineEditText newEdit;
	/** 再次输入新卡密码输入框 */
	private UnderLineEditText newAgainEdit;
	
	/** 确认修改 */
	private Button confirmButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_edit_my_card_password_activity);
		screenManager.pushActivity(this);
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_edit_password);
		
		oldEdit = (UnderLineEditText) findViewById(R.id.et_wdqb_edit_password_old);
		newEdit = (UnderLineEditText) findViewById(R.id.et_wdqb_edit_password_new);
		newAgainEdit = (UnderLineEditText) findViewById(R.id.et_wdqb_edit_password_new_again);
		confirmButton = (Button) findViewById(R.id.button_wdqb_edit_password_donfirm);
		 
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Margins are a twentieth of the screen width, for example 54 pixels on a 1080-pixel-wide
		// screen.
		int margin20 = screenWidth/20;
		
		// A single 50 dp params instance serves all three boxes so they stay the same size.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				UnitConversionUtils.dipTopx(this, 50f));
		params.leftMargin = margin20;
		params.rightMargin = margin20;
		
		newAgainEdit.setLayoutParams(params);
		newEdit.setLayoutParams(params);
		oldEdit.setLayoutParams(params);
				
		confirmButton.setOnClickListener(this);
		titleBar.setTitleTxt("修改星云卡密码");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new EditCardPasswordTitleCallback(this));

	}
	

	@Override
	public void onClick(View v) {
		boolean keyOk = false;
		switch (v.getId()) {
		case R.id.button_wdqb_edit_password_donfirm:
			// The checks run in order and stop at the first failure: the old, new and repeat
			// fields must not be blank, the two new entries must match, and the new one must
			// differ from the old.
			if((oldEdit.getText().toString() == null) | oldEdit.getText().toString().trim().isEmpty()){
				ToastUtil.toast(this, "请填写原星云卡密码");
			}else if(newEdit.getText().toString() == null | newEdit.getText().toString().trim().isEmpty()){
				ToastUtil.toast(this, "请填写新星云卡密码");
			}else if(newAgainEdit.getText().toString() == null | newAgainEdit.getText().toString().trim().isEmpty()){
				ToastUtil.toast(this, "请再次填写新星云卡密码");
			}else if (!newEdit.getText().toString().equals(newAgainEdit.getText().toString())) { //两次新密码是否一致
								ToastUtil.toast(this, "两次填写不同，请重新填写新星云卡密码");
				newEdit.setText(null);
				newAgainEdit.setText(null);
			}else if (newEdit.getText().toString().equals(oldEdit.getText().toString())) { //新旧密码是否相同
				ToastUtil.toast(this, "新旧密码相同，请重新填写新星云卡密码");
				newEdit.setText(null);
				newAgainEdit.setText(null);
			}else{
				keyOk=true;
			}
			
			if(keyOk){
				//网络检查
				if(!NetworkUtil.isNetWorking(this)){
					ToastUtil.toast(this, "网络连接失败");
					// Breaking here skips the loading dialog and the request.
					break;
				}
					
				
				showLoadingDialog();
				
				//发请求
				String url = "https://www.wallet.example/app/business/preparcard/cardpwdm";
				// Only the new password is sent, since the repeat entry has already been checked
				// to be equal to it.
				Map<String, String> params = ReqRequest.getParamsChangeCardPassword(App.currentUser.getId(), WDQBMyCardActivity.cardTag, oldEdit.getText().toString(), newEdit.getText().toString());
				httpEngine.requestPostHttps(this, url, params, new EditCardPasswordRequest(this));
				
			}
			break;
		default:
			break;
		}
		
	}

	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	
	}


	@Override
	protected void onDestroy() {
		// Unregistering before the framework teardown mirrors the push done in onCreate.
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	

}
