/*
 * Collects a new password twice and submits it, either as a card password reset or as a payment
 * password, depending on the int "TYPE" extra read in onCreate. onCreate sets the title, hints and
 * tip visibility from type. onClick checks the two fields in a fixed order, then picks the
 * endpoint and parameter builder from the same type. Type 1 also sends the "payPWD" extra and the
 * static cardTag of WDQBMyCardActivity. The activity is pushed onto ScreenManager's stack in
 * onCreate and popped in onDestroy.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.EmbellishDialog;
import com.talretix.mView.UnderLineEditText;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnitConversionUtils;
import com.talretix.webservice.ReqRequest;

import java.util.Map;

/**
 * 设置新的卡密码或支付密码
 */
public class WDQBSetNewCardPasswordActivity extends BaseActivity implements OnItemClickListener {
	
	// 1--忘记卡密码
	// 2--设置线上支付密码
	// 3、4--设置快捷支付密码
	int type;
	
	/**
	 * Back-key prompt, built anew on each back press for every type except 1.
	 */
	EmbellishDialog dialog;
	
	private CustomTitleTwo titleBar;
	private TextView tipText;
	private UnderLineEditText passwordInput;
	private UnderLineEditText confirmInput;
	private Button confirmButton;
	/**
	 * Value of the "payPWD" extra, sent only in the type-1 reset request; it is null if the extra
	 * is absent.
	 */
	private String payPassword;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_set_new_card_password_activity);

		//取出本页面的调用类型：
		Intent intent = getIntent();
		// A missing extra yields -1, which matches no case below, so the layout's default title,
		// hints and button text remain.
		type = intent.getIntExtra("TYPE", -1);
		payPassword = getIntent().getStringExtra("payPWD");
		
		//压入堆栈
		ScreenManager.getScreenManager().pushActivity(this);

		//标题栏
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_set_new_card_password);
		//信息描述
		tipText = (TextView) findViewById(R.id.tv_wdqb_set_new_card_info);
		tipText.setOnClickListener(this);
		//二次输入
		confirmInput = (UnderLineEditText) findViewById(R.id.et_wdqb_set_new_card_password_again);
		//密码输入
		passwordInput = (UnderLineEditText) findViewById(R.id.et_wdqb_set_new_card_password);
		//确定按钮
		confirmButton = (Button) findViewById(R.id.button_wdqb_set_new_card_password_donfirm);
		
		//定制化布局：
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
        LayoutParams margin = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The side margins are a twentieth of the screen width, e.g. 54 px each on a 1080 px
        // screen. The two inputs use margin1, which adds a fixed 50 dp height.
        margin.leftMargin = width / 20;
        margin.rightMargin = width / 20;
        LayoutParams margin1 = new LayoutParams(LayoutParams.MATCH_PARENT, UnitConversionUtils.dipTopx(this, 50));
        margin1.leftMargin = width / 20;
        margin1.rightMargin = width / 20;
        tipText.setLayoutParams(margin);
        passwordInput.setLayoutParams(margin1);
        confirmInput.setLayoutParams(margin1);
		//根据type初始化：
        switch (type) {
		case 1://忘记卡密码
			//警告不显示
			tipText.setVisibility(View.GONE);
			titleBar.setTitleTxt("忘记示例卡密码");
			passwordInput.setHint("请输入新的示例卡密码");
			confirmInput.setHint("请再次输入新的示例卡密码");
			break;
		case 2://设置线上支付密码
			titleBar.setTitleTxt("设置支付密码");
			passwordInput.setHint("请设置线上支付密码");
			confirmInput.setHint("再次输入线上支付密码");
			break;
		// Types 3 and 4 set identical texts: the tip is hidden and the button is relabelled for
		// quick-pay binding.
		case 3://设置快捷支付
			//警告不显示
			titleBar.setTitleTxt("设置支付密码");
			tipText.setVisibility(View.GONE);
			passwordInput.setHint("请设置线上支付密码");
			confirmInput.setHint("再次输入线上支付密码");
			confirmButton.setText("完成綁定快捷支付");
			break;
		case 4://设置快捷支付
			//警告不显示
			titleBar.setTitleTxt("设置支付密码");
			tipText.setVisibility(View.GONE);
			passwordInput.setHint("请设置线上支付密码");
			confirmInput.setHint("再次输入线上支付密码");
			confirmButton.setText("完成綁定快捷支付");
			break;
		default:
			break;
		}
		
		//点击事件
		confirmButton.setOnClickListener(this);
		//设置标题栏点击事件
        titleBar.setIsRightVisible(false);
        titleBar.setIsLeftVisible(true);
		titleBar.onclick(new SetNewCardPasswordTitleCallback(this));

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button_wdqb_set_new_card_password_donfirm:
			boolean isOk = false;
			//检查passwordInput是不是空的
			if(((passwordInput.getText().toString()==null)|(passwordInput.getText().toString().trim().isEmpty()))){
				if(type==1){
					//忘记卡密码
					ToastUtil.toast(this, "请填写新示例卡密码");
				}else{
					ToastUtil.toast(this, "请填写支付密码");					
				}
			}else{
				//检查confirmInput是不是空的
				if((confirmInput.getText().toString()==null)|(confirmInput.getText().toString().trim().isEmpty())){
					if(type==1){
						//忘记卡密码
						ToastUtil.toast(this, "请再次填写新示例卡密码");
					}else{
						ToastUtil.toast(this, "请再次填写支付密码");					
					}
				}else{
					//检查两个替换框输入是不是一样的
					if(!(passwordInput.getText().toString().equals(confirmInput.getText().toString()))){
						if(type==1){
							//忘记卡密码
							ToastUtil.toast(this, "两次填写不同，请重新填写新示例卡密码");
						}else{
							ToastUtil.toast(this, "两次填写不同，请重新填写支付密码");					
						}
						// On a mismatch both fields are cleared, so the user starts again from the
						// first field.
						passwordInput.setText(null);
						confirmInput.setText(null);
					}else{
						isOk = true;
					}
				}
			}
			
			// isOk becomes true only once both fields are non-empty and equal, so no request is
			// built otherwise.
			if(isOk){
				//获取请求的Params
				Map<String, String> setCardPpasswordParams = null;
				String url = null;
				// Type 1 goes to the card reset endpoint with user id, card tag, old and new
				// password; every other type sets the payment password with user id and new
				// password only.
				if(type==1){
					//忘记卡密码
					url = "https://www.mall.example/app/business/preparcard/resetcardpwd";
					setCardPpasswordParams = ReqRequest.getParamsSetCardPassword(App.currentUser.getId(), WDQBMyCardActivity.cardTag, payPassword, passwordInput.getText().toString());
				}else{
					//支付密码
					url = "https://www.mall.example/app/business/member/paypasswd";
					setCardPpasswordParams = ReqRequest.getParamsByPayPassword(App.currentUser.getId(), passwordInput.getText().toString());
				}
				//判断网络是否连接
				if (!NetworkUtil.isNetWorking(this)) {
					// Without a connection only a toast appears; the loading dialog is shown and
					// the request sent, with a callback holding this activity, only in the else
					// branch.
					ToastUtil.toast(this, "网络连接失败");
					dismissLoadingDialog();
				}else{
					//显示进度条
					showLoadingDialog();
					//发送请求
					httpEngine.requestPostHttps(this, url, setCardPpasswordParams,new SetNewCardPasswordRequestCallback(this));
				}
			}
			break;
		case R.id.tv_wdqb_set_new_card_info:
			ToastUtil.toast(this, "帮助提示？");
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here without calling super.onKeyDown, so this branch alone decides what
		// back does. Type 1 leaves at once; other types show a dialog saying no payment password
		// is set, and taps outside it are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(type==1){
				//忘记卡密码
				finishWithAnim();
			}else{
				dialog = new EmbellishDialog(this, 1, null,
						new SetNewCardPasswordConfirmListener(this));

				dialog.setTitle("提示");
				dialog.setContent("您还未设置支付密码");
				dialog.setCanceledOnTouchOutside(false);
				dialog.showDialog();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}

	/**
	 * Pops this activity from ScreenManager's stack before the base teardown, balancing the push
	 * in onCreate.
	 */
	@Override
	protected void onDestroy() {
		//弹出堆栈
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

}
