/*
 * Takes the verification code for binding a quick-payment bank card and submits it. onCreate reads
 * the TYPE and bankCardNo extras, sizes the input widgets, and wires the confirm button and the
 * title bar. On confirm, an empty trimmed code gets a toast and no request is sent. When the
 * device is offline it gets a failure toast instead. Otherwise it shows a loading dialog and posts
 * the user id, the card number and the trimmed code, with the reply handled by
 * QuickPaymentFourRequestCallback.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnitConversionUtils;
import com.talretix.webservice.ReqRequest;

public class WDQBQuickPaymentActivityFour extends BaseActivity {
	private CustomTitleTwo titleBar;
	private TextView explainText, sendCodeText;
	private Button confirmButton;
	private EditText codeEditText;
	/**
	 * 需要传过来的type：1.快捷支付 2.我要提现 3.我要充值
	 */
	int type;
	/**
	 * Comes from the launching intent's "bankCardNo" extra and is sent unchanged with the code.
	 */
	private String bankCardNo;

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.button_wdqb_quick_payment_four_donfirm:// 确认
			// Stays false when the trimmed input is empty, for example when only spaces were
			// typed, so no request is made.
			boolean isValid = false;
			if ((codeEditText.getText().toString() == null)
					| codeEditText.getText().toString().trim().isEmpty()) {
				ToastUtil.toast(this, "请填写验证码");
			} else {
				isValid = true;
			}
			if (isValid) {
				if (!NetworkUtil.isNetWorking(this)) {
					ToastUtil.toast(this, "网络连接失败");
					// Leaves the switch before the loading dialog is shown, so nothing needs to be
					// dismissed when offline.
					break;
				}
				showLoadingDialog();

				httpEngine
						.requestPostHttps(
								this,
								"https://www.paymentapp.example/app/account/appBCBindAtication",
								ReqRequest.getParamsBoundBankCardAuthentication(
										App.currentUser.getId(),
										bankCardNo,
										codeEditText.getText().toString()
												.trim()),
								new QuickPaymentFourRequestCallback(this));
			}
			break;
		case R.id.tv_wdqb_quick_payment_thrid_agreement:// 用户协议
			// Opens the user agreement screen with no extras.
			intent = new Intent(WDQBQuickPaymentActivityFour.this,
					WDQBUserAgreementActivity.class);
			startActivityWithAnim(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_quick_payment_four_activity);
		type = getIntent().getIntExtra("TYPE", -1);
		bankCardNo = getIntent().getStringExtra("bankCardNo");
		// Paired with popActivity in onDestroy.
		screenManager.pushActivity(this);

		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_quick_payment_four);

		confirmButton = (Button) findViewById(R.id.button_wdqb_quick_payment_four_donfirm);
		sendCodeText = (TextView) findViewById(R.id.tv_wdqb_quick_payment_four_yzm);
		explainText = (TextView) findViewById(R.id.tv_wdqb_quick_payment_four_explain);
		codeEditText = (EditText) findViewById(R.id.et_wdqb_quick_payment_four_yzm);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;

		// Uses the same one-twentieth-of-width side margin as the card list screen.
		int margin = widthPixels / 20;

		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.leftMargin = margin;
		params1.rightMargin = margin;

		// The code field is fixed at 40dp high, converted to pixels, while the two text views only
		// wrap their content.
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				UnitConversionUtils.dipTopx(this,40));
		params2.leftMargin = margin;
		params2.rightMargin = margin;

		sendCodeText.setLayoutParams(params1);
		explainText.setLayoutParams(params1);
		codeEditText.setLayoutParams(params2);
		confirmButton.setOnClickListener(this);

		titleBar.setTitleTxt("快捷支付");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);

		// The left title button is shown and the right one hidden; taps go to
		// QuickPaymentFourTitleCallback, which holds this activity.
		titleBar.onclick(new QuickPaymentFourTitleCallback(this));
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
}
