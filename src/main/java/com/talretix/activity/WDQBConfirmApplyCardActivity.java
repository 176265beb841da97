/*
 * Shows the outcome of a card application using intent extras: the TYPE flow number plus the tel,
 * name, code and address strings. A code of "1000" keeps the layout's success state and fills in
 * the name, phone and address; any other code switches the page to a failure icon, a failure
 * message and a back button, and clears the details. Only the submit button gets the click
 * listener, and tapping it closes the page with an animation in either known flow.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;

/**
 * 申请结果 页面
 *
 */
public class WDQBConfirmApplyCardActivity extends BaseActivity {
	@SuppressWarnings("unused")
	private static String TAG = "ConfirmApplyCardActivity";
	/** 标题 */
	private CustomTitleTwo titleBar;
	/** 姓名显示控件 */
	private TextView nameText;
	/** 手机号显示控件 */
	private TextView mobileText;
	/** 地址显示控件 */
	private TextView addressText;
	/** 成功 或 失败 的 大图标 */
	private ImageView picImage;
	/** 成功或失败的信息内容 */
	private TextView succeedInfoText;
	/** 成功第二条TEXT */
	private TextView succeedMessageText;
	/** 提交按钮  */
	private Button submitButton;
	/** 信息 */
	private TextView informationText;
	/** name显示布局  */
	private LinearLayout nameLayout;
	/** 手机显示布局  */
	private LinearLayout mobileLayout;
	/** 地址显示布局 */
	private LinearLayout addressLayout;
	
	/** 判断从注册申请还是我的钱包申请跳转 */
	private int type;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_apply_prepaid_card);
		// When the extra is missing this is -1, and onClick then leaves the page open.
		type = getIntent().getIntExtra("TYPE", -1);
		
		String tel = null, name = null, code = null, address = null;
		if (getIntent() != null) {
			tel = getIntent().getStringExtra("tel");
			name = getIntent().getStringExtra("name");
			code = getIntent().getStringExtra("code");
			address = getIntent().getStringExtra("address");
		}
		
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_confirm_apply_card);
		succeedMessageText = (TextView)findViewById(R.id.tv_wdqb_edit_succeed_message_two);
		succeedInfoText = (TextView)findViewById(R.id.tv_wdqb_edit_succeed_info);
		informationText = (TextView)findViewById(R.id.tv_confirm_apply_card_information);
		nameText = (TextView)findViewById(R.id.tv_confirm_apply_card_name);
		mobileText = (TextView)findViewById(R.id.tv_confirm_apply_card_mobile);
		addressText = (TextView)findViewById(R.id.tv_confirm_apply_card_address);
		picImage = (ImageView)findViewById(R.id.iv_wdqb_edit_succeed_pic);
		nameLayout = (LinearLayout) findViewById(R.id.linearLayout_confirm_apply_card_name);
		mobileLayout = (LinearLayout) findViewById(R.id.linearLayout_confirm_apply_card_mobile);
		addressLayout = (LinearLayout) findViewById(R.id.linearLayout_confirm_apply_card_address);
				
		submitButton = (Button)findViewById(R.id.button_confirm_apply_card_tijiao);
		screenManager.pushActivity(this);
		
		
		// The result hinges on the code string from the caller: "1000" shows success, while any
		// other value, such as "2001", takes the failure branch.
		if(code.equals("1000")){ //成功
			nameText.setText(name);
			mobileText.setText(tel);
			addressText.setText(address);
		}else{ //失败
			picImage.setImageResource(R.drawable.failure_big);
			// INVISIBLE, unlike GONE, keeps the second message's space, so the views below it do
			// not shift.
			succeedMessageText.setVisibility(View.INVISIBLE);
			succeedInfoText.setText("激活失败");
			submitButton.setText("返回");
			// Setting null clears any text the layout preset in these fields.
			nameText.setText(null);
			mobileText.setText(null);
			addressText.setText(null);
		}
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		int margin20 = screenWidth/20;
		
		// One params instance is shared by all four rows so they get identical width-based
		// margins.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = margin20;
		params.rightMargin = margin20;
		
		informationText.setLayoutParams(params);
		mobileLayout.setLayoutParams(params);
		addressLayout.setLayoutParams(params);
		nameLayout.setLayoutParams(params);
		
		submitButton.setOnClickListener(this);
		titleBar.setTitleTxt("申请星云卡");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new ConfirmApplyCardTitleCallback(this));
	}


	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}


	@Override
	public void onClick(View v) {
		// The clicked view is not checked because only submitButton uses this listener; flows 1
		// and 2 both finish with an animation, and any other type does nothing.
		switch (type) {
		case 1: //注册
			finishWithAnim();
			break;
		case 2: //我的钱包，点击返回
			finishWithAnim();
			break;

		default:
			break;
		}
	}
	
}
