/*
 * Asks for a pay password of at least six characters and sends it to the server. For every TYPE
 * from 1 to 4, the confirm button runs checkPayPassword, which validates the input locally and
 * posts it to the pay-password validation endpoint with ForgetPasswordCallback; TYPE only changes
 * the title and, for 4, the tip text. The static submitWithdraw and submitRecharge take the
 * activity and post a withdrawal or a recharge. They build it from the static
 * WDQBWithdrawDepositActivity.bankCard, the withdrawAmount extra and the typed password, so
 * bankCard must be set before either is called.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnitConversionUtils;
import com.talretix.webservice.ReqRequest;

import java.util.Map;

public class WDQBForgetCardPasswordActivity extends BaseActivity implements
		OnItemClickListener
{
	private CustomTitleTwo titleBar;
	EditText passwordEdit;
	private Button confirmButton;
	private TextView tipText;
	/**
	 * type and withdrawAmount come from the intent; withdrawAmount and passwordEdit are read by
	 * the static submit methods, so they stay package-visible.
	 */
	int type;
	String withdrawAmount;

	/**
	 * 提交提现申请
	 */
	static void submitWithdraw(WDQBForgetCardPasswordActivity activity)
	{
		// Stops silently after failed validation, since isPasswordValid shows its own toast, and
		// stops before showing the loading dialog when offline.
		if (activity.isPasswordValid()) {
			if (!NetworkUtil.isNetWorking(activity)) {
				ToastUtil.toast(activity, "网络连接失败");
				return;
			}
			// bankCard.city must contain a hyphen: the text before the first one is sent as
			// province and the rest as city, e.g. "Hubei-Wuhan" gives "Hubei" and "Wuhan".
			activity.showLoadingDialog();
			// 城市格式为 "省-市"
			httpEngine.requestPostHttps(activity,
					"https://www.shop.example/app/account/appUserWithdrawal",
					ReqRequest.getParamsWithdrawDeposit(App.currentUser.getId(),
							WDQBWithdrawDepositActivity.bankCard.bankNo,
							WDQBWithdrawDepositActivity.bankCard.bankOpenUsername,
							WDQBWithdrawDepositActivity.bankCard.bankOpenName,
							WDQBWithdrawDepositActivity.bankCard.city.substring(0,
									WDQBWithdrawDepositActivity.bankCard.city.indexOf("-")),
							WDQBWithdrawDepositActivity.bankCard.city.substring(
									WDQBWithdrawDepositActivity.bankCard.city.indexOf("-") + 1),
							activity.withdrawAmount, activity.passwordEdit.getText().toString()),
					new WithdrawCallback(activity));
		}
	}

	/**
	 * 支付密码检验
	 */
	private void checkPayPassword()
	{
		// 校验支付密码
		boolean flag = isPasswordValid();
		// Every confirm click goes through here, whatever the TYPE; the reply is handled by
		// ForgetPasswordCallback.
		if (flag) {
			if (!NetworkUtil.isNetWorking(this)) {
				ToastUtil.toast(this, "网络连接失败");
				dismissLoadingDialog();
				return;
			}
			showLoadingDialog();
			// 请求网络
			String payPasswordStr = passwordEdit.getText().toString();
			Map<String, String> params = ReqRequest.getParamsByPayPassword(
					App.currentUser.getId(), payPasswordStr);
			httpEngine.requestPostHttps(this,
					"https://www.shop.example/app/business/member/validatepaypasswd", params,
					new ForgetPasswordCallback(WDQBForgetCardPasswordActivity.this));
		}
	}

	/**
	 * 提交充值请求
	 */
	static void submitRecharge(WDQBForgetCardPasswordActivity activity)
	{
		if (activity.isPasswordValid()) {
			// Unlike submitWithdraw, the dialog is shown and params are built before the network
			// check, so the offline path has to dismiss the dialog again.
			activity.showLoadingDialog();
			Map<String, String> params = ReqRequest.getParamsRecharge(
					App.currentUser.getId(), WDQBWithdrawDepositActivity.bankCard.id,
					WDQBWithdrawDepositActivity.bankCard.bankNo, activity.withdrawAmount,
					activity.passwordEdit.getText().toString());
			if (!NetworkUtil.isNetWorking(activity)) {
				ToastUtil.toast(activity, "网络连接失败");
				activity.dismissLoadingDialog();
				return;
			}
			httpEngine.requestPostHttps(activity,
					"https://www.shop.example/app/business/preparcard/addCash", params,
					new RechargeCallback(activity));
		}
	}

	/**
	 * 首次输入支付密码检测
	 * 
	 * @return
	 */
	final boolean isPasswordValid()
	{
		// Returns false with a toast for empty or whitespace-only text, then for anything shorter
		// than 6, e.g. "12345" fails and "123456" passes.
		boolean flag = false;
		if (passwordEdit.getText().toString() == null
				| passwordEdit.getText().toString().trim().isEmpty()) {
			ToastUtil.toast(this, "请填写支付密码");
		} else if (passwordEdit.getText().toString().length() < 6) {
			ToastUtil.toast(this, "请填写6位完整支付密码");
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_forget_my_card_password_activity);
		type = getIntent().getIntExtra("TYPE", -1);
		withdrawAmount = getIntent().getStringExtra("withdrawAmount");
		
		screenManager.pushActivity(this);

		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_forget_my_card_password);
		
		passwordEdit = (EditText) findViewById(R.id.et_wdqb_forget_my_card_password);
 
		confirmButton = (Button) findViewById(R.id.button_wdqb_forget_my_card_password_donfirm);
		tipText = (TextView) findViewById(R.id.tv_wdqb_forget_my_card_password);
		
		// 获取屏幕宽度和高度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeigh = dm.heightPixels;
		int margin = screenWidth / 20;

		// One params object, 40dp high with side margins of a twentieth of the screen width (54px
		// on a 1080px screen), is shared by the tip text and the password field.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				UnitConversionUtils.dipTopx(this, 40.0F));
		params.leftMargin = margin;
		params.rightMargin = margin;
		tipText.setLayoutParams(params);
		passwordEdit.setLayoutParams(params);

		// 确认按钮监听
		confirmButton.setOnClickListener(this);

		
		// 设置标题提示内容
		switch (type) {
		case 1:
		{
			titleBar.setTitleTxt("忘记会员卡密码");
			break;
		}
		case 2:
		{
			titleBar.setTitleTxt("我要提现");
			break;
		}
		case 3:
		{
			titleBar.setTitleTxt("我要充值");
			break;
		}
		// Type 4 is the only case that also replaces the tip text.
		case 4:
		{
			titleBar.setTitleTxt("快捷支付");
			tipText.setText("请输入支付密码,以添加新的银行卡");
			break;
		}
		}
		
		
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new ForgetCardPasswordTitleCallback(WDQBForgetCardPasswordActivity.this));
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.button_wdqb_forget_my_card_password_donfirm:
				// All four types run the same check; other TYPE values, including the default -1,
				// make the button do nothing.
				switch (type)
				{
					case 1://修改密码		
						//校验支付密码
						checkPayPassword();
						break;
					case 2://提现	
						//校验支付密码
						checkPayPassword();
						break;
					case 3://充值
						//校验支付密码	
						checkPayPassword();
						break;
					case 4://快捷支付
						//校验支付密码
						checkPayPassword();
						break;
				}
				break;
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		
	}

	@Override
	protected void onDestroy()
	{
		// Unregisters from screenManager, pairing the pushActivity call in onCreate.
		screenManager.popActivity(this);
		super.onDestroy();
	}
}
