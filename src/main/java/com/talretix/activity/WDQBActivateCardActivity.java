/*
 * Lets the user activate the card chosen on the card list screen by typing its initial password.
 * onCreate binds the views, applies side margins based on screen width, shows the card number from
 * the static WDQBMyCardActivity.cardTag and makes this activity the confirm button's click
 * listener. onClick checks that a password was entered and that the network is up, then shows the
 * loading dialog and posts the user id, that same cardTag and the typed password over HTTPS, with
 * ActivateCardRequest receiving the reply. The activity registers with screenManager in onCreate
 * and unregisters in onDestroy.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 激活卡
 *
 */
public class WDQBActivateCardActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/** 标题 */
	private CustomTitleTwo titleBar;
	/** 卡号 显示内容文本 */
	private TextView numText;
	/** 初始密码 输入框 */
	private UnderLineEditText codeEditText;
	/** 分割线 */
	private View  cuttingLine1, cuttingLine2;
	private LinearLayout contentLayout;
	private TextView explainText;
	
	
	/** 激活 按钮 */
	private Button confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_activate_my_card_activity);
		screenManager.pushActivity(this);
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_activate_my_card);

		explainText = (TextView)findViewById(R.id.tv_activate_my_card_explain);
		numText = (TextView) findViewById(R.id.tv_activate_my_card_num);
		codeEditText = (UnderLineEditText) findViewById(R.id.et_activate_my_card_yzm);
		confirmButton = (Button) findViewById(R.id.button_activate_my_card_donfirm);
		contentLayout  = (LinearLayout) findViewById(R.id.linearLayout_wdqb_activate_my_card);			
		
		cuttingLine1 = findViewById(R.id.cutting_01);
		cuttingLine2 = findViewById(R.id.cutting_02);
		 
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Side margins are a twentieth of the screen width, so a 1080-pixel-wide screen gets 54
		// pixels on each side; integer division drops any remainder.
		int margin20 = screenWidth/20;
		
		// One params instance serves both the explain text and the content layout, so they always
		// share the same margins.
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.leftMargin = margin20;
		params1.rightMargin = margin20;
		
		// The input box row is a fixed 50 dp converted to pixels, with the same side margins as
		// the other rows.
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				UnitConversionUtils.dipTopx(this, 50f));
		params2.leftMargin = margin20;
		params2.rightMargin = margin20;
		
		// The divider params are one pixel high, and the same instance is applied to both divider
		// lines.
		LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				1);
		paramsLine.leftMargin = margin20;
		paramsLine.rightMargin = margin20;
		
		cuttingLine1.setLayoutParams(paramsLine);
		cuttingLine2.setLayoutParams(paramsLine);
		explainText.setLayoutParams(params1);
		contentLayout.setLayoutParams(params1);
		codeEditText.setLayoutParams(params2);

		//卡号
		if(WDQBMyCardActivity.cardTag != null){
			// The card number comes from static state on WDQBMyCardActivity, which the
			// password-change screen also reads; when it is null the text keeps whatever the
			// layout sets.
			numText.setText(WDQBMyCardActivity.cardTag);
		}
		confirmButton.setOnClickListener(this);
		
		titleBar.setTitleTxt("激活星云卡");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new ActivateCardTitleCallback(this));

	}

	@Override
	public void onClick(View v) {
		boolean keyOk = false;
		switch (v.getId()) {
		case R.id.button_activate_my_card_donfirm:
			// The trim makes whitespace-only input count as empty, but the untrimmed text is what
			// gets sent below.
			if((codeEditText.getText().toString() == null) | codeEditText.getText().toString().trim().isEmpty()){
				ToastUtil.toast(this, "请输入初始密码");
			}else{
				keyOk=true;
			}
			
			if(keyOk){
				//网络检查
				if(!NetworkUtil.isNetWorking(this)){
					ToastUtil.toast(this, "网络连接失败");
					// Breaking out here skips both the loading dialog and the request, so there is
					// nothing to dismiss.
					break;
				}
				showLoadingDialog();
				//发请求
				String url = "https://www.wallet.example/app/business/preparcard/active";
				Map<String, String> params = ReqRequest.getParamsActivate(this, App.currentUser.getId(), WDQBMyCardActivity.cardTag, codeEditText.getText().toString());
				// ActivateCardRequest is handed this activity and receives the server reply for
				// the activation post.
				httpEngine.requestPostHttps(this, url, params, new ActivateCardRequest(this));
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
