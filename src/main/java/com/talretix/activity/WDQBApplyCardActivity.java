/*
 * Collects a name and an address to apply for a card, in one of two flows chosen by the integer
 * TYPE intent extra: 1 for registration, 2 for the wallet. onCreate attaches an input watcher to
 * each field and a listener to the agreement checkbox, sizes the rows from the screen width, and
 * picks the title bar buttons and callback by type. onClick either opens the user agreement page
 * or, after validation and a network check, posts the user id, name, address and a flow flag
 * through httpEngine.requestPost, with ApplyCardRequest receiving the reply.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.InputValidationWatcher;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.UnderLineEditText;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnitConversionUtils;
import com.talretix.webservice.ReqRequest;

import net.tsz.afinal.http.AjaxParams;

/**
 * 申请卡
 *
 */
public class WDQBApplyCardActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/** 标题 */
	private CustomTitleTwo titleBar;
	/** 姓名输入框 */
	private UnderLineEditText nameEdit;
	/** 地址输入框 */
	private UnderLineEditText addressEdit;
	/** 提交按钮 */
	Button confirmButton;
	/** 协议勾选框 */
	private CheckBox agreementCheckBox;
	/** 注册提示语 */
	private TextView regisTipText;
	/** 用户协议 */
	private TextView agreementText;
	
	/** 判断是注册申请还是我的钱包申请 */
	int type;
	
	/** 协议父布局 */
	private LinearLayout agreementLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_apply_my_card_activity);
		// When the extra is missing this is -1, which matches neither flow case below.
		type = getIntent().getIntExtra("TYPE", -1);
		screenManager.pushActivity(this);
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_apply_my_card);
		addressEdit = (UnderLineEditText) findViewById(R.id.et_wdqb_apply_card_address);
		nameEdit = (UnderLineEditText) findViewById(R.id.et_wdqb_apply_card_yzm);
		confirmButton = (Button) findViewById(R.id.button_wdqb_apply_card_donfirm);
		agreementCheckBox = (CheckBox) findViewById(R.id.checkBox_wdqb_apply_card);
		agreementLayout = (LinearLayout) findViewById(R.id.linearLayout_wdqb_apply_card_agreement);
		agreementText = (TextView) findViewById(R.id.tv_wdqb_apply_card_user_agreement);
		regisTipText = (TextView) findViewById(R.id.tv_regis_tip);
		
		// Each input box gets its own watcher, told apart by the mode number 1 or 2.
		nameEdit.addTextChangedListener(new InputValidationWatcher(this, nameEdit, 1));
		addressEdit.addTextChangedListener(new InputValidationWatcher(this, addressEdit, 2));
		agreementCheckBox.setOnCheckedChangeListener(new ApplyCardCheckListener(this));
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// As on the other card screens, the side margin is a twentieth of the width, for example
		// 36 pixels on a 720-pixel screen.
		int margin20 = screenWidth/20;
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				UnitConversionUtils.dipTopx(this, 50f));
		params.leftMargin = margin20;
		params.rightMargin = margin20;
		
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params2.leftMargin = margin20;
		params2.rightMargin = margin20;
		
		nameEdit.setLayoutParams(params);
		addressEdit.setLayoutParams(params);
		agreementLayout.setLayoutParams(params2);
		
		switch (type) {
		// In the registration flow the right title button becomes a skip action handled by
		// ApplyCardTitleCallback, and the registration tip stays visible.
		case 1:{ //注册
			titleBar.setRightTxt("跳过");
			titleBar.onclick(new ApplyCardTitleCallback(this));
			break;
		}
		// In the wallet flow GONE removes the tip from the layout entirely, the right button is
		// hidden, and ApplyCardLeftTitleCallback handles the title bar.
		case 2: { //我的钱包
			regisTipText.setVisibility(View.GONE);
			titleBar.setIsRightVisible(false);
			titleBar.onclick(new ApplyCardLeftTitleCallback(this));
			break;
		}

		default:
			break;
		}
		confirmButton.setOnClickListener(this);
		agreementText.setOnClickListener(this);
		
		titleBar.setTitleTxt("申请星云卡");
		titleBar.setIsLeftVisible(true);

	}

	@Override
	public void onClick(View v) {
		boolean keyOk = false;
		switch (v.getId()) {
		case R.id.tv_wdqb_apply_card_user_agreement:
			Intent protocol = new Intent(this, WDQBUserAgreementActivity.class);
			// The agreement page receives its type as the string "2", not as an int.
			protocol.putExtra("type", "2");
			startActivityWithAnim(protocol);
			break;
			
		case R.id.button_wdqb_apply_card_donfirm:
			// The name is checked before the address, so each tap reports only the first blank
			// field.
			if((nameEdit.getText().toString() == null) | nameEdit.getText().toString().trim().isEmpty()){
				ToastUtil.toast(this, "请填写用户名称");
			}else if ((addressEdit.getText().toString() == null) | addressEdit.getText().toString().trim().isEmpty()) {
				ToastUtil.toast(this, "请填写用户地址");
			}else{
				keyOk=true;
			}
			
			if(keyOk){
				//网络检查
				if(!NetworkUtil.isNetWorking(this)){
					ToastUtil.toast(this, "网络连接失败");
					break;
				}
				showLoadingDialog();
				//发请求
				String url = "https://www.wallet.example/app/business/applycard/apply";
				AjaxParams params = null;
				switch (type) {
				// The last argument tells the server which flow is in use: "1" for registration
				// and "0" for the wallet.
				case 1: { //注册申请
					params = ReqRequest.getParamsApplyCard(this, App.currentUser.getId(), nameEdit.getText().toString(), addressEdit.getText().toString(), "1");
					break;
				}
				case 2: { //我的钱包
					params = ReqRequest.getParamsApplyCard(this, App.currentUser.getId(), nameEdit.getText().toString(), addressEdit.getText().toString(), "0");
					break;
				}
				default:
					break;
				}
				
				// Unlike the activate and password screens, this one uses requestPost with
				// AjaxParams rather than requestPostHttps with a map.
				httpEngine.requestPost(url, params, new ApplyCardRequest(this));
			}
			break;
		default:
			break;
		}
		
	}


	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
	

}
