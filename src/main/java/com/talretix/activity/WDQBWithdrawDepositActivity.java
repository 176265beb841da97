/*
 * Screen for entering a withdrawal or deposit amount against a bank card passed in the intent,
 * with the mode taken from the TYPE extra (2 withdraw, 3 deposit). onCreate sizes the fields and
 * fills the balance and card rows in an order that swaps between modes. It also builds two popup
 * pickers for the card's opening city and bank, which stay visible only when withdrawing to a card
 * with no city. onClick toggles those popups and, on confirm, checks the pickers and the amount
 * before handing TYPE and the amount text to WDQBForgetCardPasswordActivity.
 */
package com.talretix.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.BankCards;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.BankPicker;
import com.talretix.mView.CityPicker;
import com.talretix.ui.WDQBView;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnitConversionUtils;

/**
 * 提现或者充值页面
 */
public class WDQBWithdrawDepositActivity extends BaseActivity {
	private CustomTitleTwo titleBar;
	private TextView balanceText; // 提现用来 显示余额 ，充值用来 显示 银行卡信息
	private TextView bankCardText; // 提现用来 显示银行卡信息，充值 用来显示 余额
	private LinearLayout balanceLayout;
	private LinearLayout bankCardLayout;
	private TextView moneyLabel; // 显示“充值金额 ”或者“提现金额”
	private EditText amountEdit; // 输入框：输入提现或者充值的金额
	private Button confirmButton; // 确定提现/充值按钮

	/**
	 * Any value other than 2 or 3, including the default -1, leaves the title, button and labels
	 * unset by the switch below.
	 */
	private int type; // 用来区别提现(2)和充值(3)

	private TextView cityText; // 开户城市
	private TextView bankText; // 开户银行
	TextView cityPickerText; // 显示选中的城市
	TextView bankPickerText; // 显示选中的银行
	PopupWindow cityPopup; // 省市的桢布局
	PopupWindow bankPopup; // 银行内容的桢布局
	/**
	 * Static, so they outlive this screen and hold the metrics from the most recent onCreate.
	 */
	public static int screenWidth2 = 0; // 屏幕的宽度
	public static int screenHeight2 = 0;// 屏幕高度
	/**
	 * Static and replaced on each onCreate; it must be non-null because its fields are read below
	 * without a check.
	 */
	public static BankCards bankCard = null;// 选择的银行卡的信息
	String bankOpenName ;// 银行卡名
	/**
	 * Uses the same test as the city visibility check in onCreate; only the withdraw branch of
	 * onClick reads it.
	 */
	private boolean cityMissing; // 银行卡是否缺少城市信息，true表示要填写。

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_withdraw_deposit_activity);
		// 取手机的宽高
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth2 = dm.widthPixels;
		screenHeight2 = dm.heightPixels;
		screenManager.pushActivity(this);
		type = getIntent().getIntExtra("TYPE", -1);
		bankCard = (BankCards) getIntent().getSerializableExtra("bankCard");
		// 实例化
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_withdraw_deposit);
		balanceText = (TextView) findViewById(R.id.tv_wdqb_withdraw_deposit_balance);
		bankCardText = (TextView) findViewById(R.id.tv_wdqb_withdraw_deposit_bank_card);
		moneyLabel = (TextView) findViewById(R.id.tv_wdqb_withdraw_deposit_money);
		amountEdit = (EditText) findViewById(R.id.et_wdqb_withdraw_deposit_money);
		balanceLayout = (LinearLayout) findViewById(R.id.linearLayout_wdqb_withdraw_deposit_balance);
		bankCardLayout = (LinearLayout) findViewById(R.id.linearLayout_wdqb_withdraw_deposit_bank_card);
		confirmButton = (Button) findViewById(R.id.button_wdqb_withdraw_deposit_money);
		cityText = (TextView) findViewById(R.id.tv_wdqb_withdraw_deposit_city);
		bankText = (TextView) findViewById(R.id.tv_wdqb_withdraw_deposit_bank);
		cityPickerText = (TextView) findViewById(R.id.et_wdqb_withdraw_deposit_city);
		bankPickerText = (TextView) findViewById(R.id.et_wdqb_withdraw_deposit_bank);

		DisplayMetrics dm2 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm2);
		int screenWidth = dm2.widthPixels;
		int screenHeight = dm2.heightPixels;

		// The side margin is one twentieth of the screen width, e.g. 1080 px gives 54 px on each
		// side.
		int width = screenWidth / 20;
		// 布局参数
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearParams.leftMargin = width;
		linearParams.rightMargin = width;

		// Same margins but a fixed 40 dp height, used for the amount input and the two picker
		// fields.
		LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				UnitConversionUtils.dipTopx(this, 40));
		linearParams2.leftMargin = width;
		linearParams2.rightMargin = width;

		// One params object is shared by several views, so a later change to it would affect all
		// of them.
		balanceLayout.setLayoutParams(linearParams);
		bankCardLayout.setLayoutParams(linearParams);
		moneyLabel.setLayoutParams(linearParams);
		amountEdit.setLayoutParams(linearParams2);
		cityText.setLayoutParams(linearParams);
		bankText.setLayoutParams(linearParams);
		cityPickerText.setLayoutParams(linearParams2);
		bankPickerText.setLayoutParams(linearParams2);

		bankOpenName = bankCard.bankOpenName;
		String bankNum = bankCard.bankNo;

		switch (type) {
			case 2:
				titleBar.setTitleTxt("我要提现");
				confirmButton.setText("提现");
				moneyLabel.setText("提现金额(元)");
				amountEdit.setHint("请输入您提现的金额");
				((TextView) findViewById(R.id.tv_1)).setText("钱包余额");
				((TextView) findViewById(R.id.tv_2)).setText("银行卡");
				balanceText.setText(WDQBView.balance + " 元");
				// Keeps the name up to and including the first 银行, e.g. XX银行YY支行 becomes XX银行; if
				// that word is absent, indexOf gives -1 and only the first character is kept. The
				// card number must have at least four characters for its last four to be cut out.
				bankCardText.setText(bankOpenName.substring(0, bankOpenName.indexOf("银行") + 2)
						+ "   尾号" + bankNum.substring(bankNum.length() - 4));

				// 银行卡已有城市信息时，不需要选择开户省市和银行
				if (bankCard.city != null && !bankCard.city.trim().isEmpty()) 
				{
					cityText.setVisibility(View.GONE);
					bankText.setVisibility(View.GONE);
					cityPickerText.setVisibility(View.GONE);
					bankPickerText.setVisibility(View.GONE);
					findViewById(R.id.view1).setVisibility(View.GONE);
					findViewById(R.id.view2).setVisibility(View.GONE);
					findViewById(R.id.view3).setVisibility(View.GONE);
					findViewById(R.id.view4).setVisibility(View.GONE);
				}
				break;
			case 3:
				titleBar.setTitleTxt("我要充值");
				confirmButton.setText("充值");
				moneyLabel.setText("充值金额(元)");
				amountEdit.setHint("请输入您充值的金额");
				balanceText.setText(bankOpenName.substring(0, bankOpenName.indexOf("银行") + 2)
						+ "   尾号" + bankNum.substring(bankNum.length() - 4));
				// Deposit mode swaps the two rows: the first shows the card and the second the
				// balance.
				bankCardText.setText(WDQBView.balance + " 元");
				((TextView) findViewById(R.id.tv_1)).setText("银行卡");
				((TextView) findViewById(R.id.tv_2)).setText("钱包余额");
				// A deposit never asks for the opening city or bank, so these rows are always
				// hidden.
				findViewById(R.id.view1).setVisibility(View.GONE);
				findViewById(R.id.view2).setVisibility(View.GONE);
				findViewById(R.id.view3).setVisibility(View.GONE);
				findViewById(R.id.view4).setVisibility(View.GONE);
				cityText.setVisibility(View.GONE);
				bankText.setVisibility(View.GONE);
				cityPickerText.setVisibility(View.GONE);
				bankPickerText.setVisibility(View.GONE);

				break;
		}

		cityPickerText.setOnClickListener(this);
		bankPickerText.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new WithdrawDepositTitleCallback(this));

		/******************************** 弹出的银行的pop ***************************************/
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.wdqb_bank_picker, null);
		bankPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		// A background drawable is needed for touches outside the popup to dismiss it.
		bankPopup.setBackgroundDrawable(new BitmapDrawable());
		bankPopup.setOutsideTouchable(true);
		bankPopup.setFocusable(true);
		bankPopup.setAnimationStyle(R.style.mystyle);
		BankPicker bankPicker = (BankPicker) contentView
				.findViewById(R.id.bankPicker);

		/********************************* pop 结束 ********************************************/
		/********************************* 弹出的省市的pop ***************************************/
		View contentView2 = LayoutInflater.from(this).inflate(
				R.layout.wdqb_city_picker, null);
		cityPopup = new PopupWindow(contentView2, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		cityPopup.setBackgroundDrawable(new BitmapDrawable());
		cityPopup.setOutsideTouchable(true);
		cityPopup.setFocusable(true);
		cityPopup.setAnimationStyle(R.style.mystyle);
		CityPicker cityPicker = (CityPicker) contentView2
				.findViewById(R.id.citypicker);
		// The city listener is also given the bank picker; the bank listener gets only the
		// activity.
		cityPicker
				.setOnSelectedListener(new WithdrawDepositCitySelectedListener(
						this, bankPicker));
		bankPicker
				.setOnSelectedListener(new WithdrawDepositBankSelectedListener(
						this));
		/********************************* pop 结束 ***********************************************/
		
		cityMissing = bankCard.city == null || bankCard.city.trim().isEmpty();
	}

	@Override
	public void onClick(View v) {
		boolean isCanConfirm = false;
		switch (v.getId()) {
		case R.id.et_wdqb_withdraw_deposit_city: // 选择开户市县
			if (cityPopup.isShowing()) {
				cityPopup.dismiss();
			} else {
				// Shown centered on the window with a 1000 px downward offset; a second tap
				// dismisses it.
				cityPopup.showAtLocation(titleBar, Gravity.CENTER, 0, 1000);
			}
			break;
		case R.id.et_wdqb_withdraw_deposit_bank: // 开户银行
			if (bankPopup.isShowing()) {
				bankPopup.dismiss();
			} else {
				bankPopup.showAtLocation(titleBar, Gravity.CENTER, 0, 1000);
			}
			break;
		case R.id.button_wdqb_withdraw_deposit_money: // 充值或者提现
			
			// 检查银行卡是否缺少城市信息
			if (type == 2) {
				// Only a withdrawal to a card without a city requires both pickers to be filled.
				if (cityMissing) {
					if (TextUtils.isEmpty(cityPickerText.getText().toString().trim())) {
						ToastUtil.toast(this, "请选择开户省市");
						// This break leaves the whole switch, so the amount checks and navigation
						// are skipped.
						break;
					} else if (TextUtils.isEmpty(bankPickerText.getText().toString().trim())) {
						ToastUtil.toast(this, "请选择开户银行名称");
						break;
					}
				}
			}
			// 检查输入金额
			if (amountEdit.getText().toString() == null | amountEdit.getText().toString().trim().isEmpty()) {
				// toString never returns null, so only blank or whitespace-only input lands here.
				ToastUtil.toast(WDQBWithdrawDepositActivity.this, type == 3 ? "请填写充值金额" : "请填写提现金额");
			} else if (amountEdit.getText().toString().indexOf(".") != amountEdit.getText().toString().lastIndexOf(".")
					|| amountEdit.getText().toString().trim().equals(".")) {
				// Reached when the text has more than one dot or is only a dot, e.g. for 1.2.3 the
				// first dot is at 1 and the last at 3.
				switch (type) {
					case 3:
						ToastUtil.toast(this, "请填写正确的充值金额");
						break;
					case 2:
						ToastUtil.toast(this, "请填写正确的提现金额");
						break;
				}
			} else {
				if (type == 2) 
				{
					// Amount and balance are both parsed as floats, e.g. 100.5 against a balance
					// of 80 is rejected; "12." passes the dot check and parses as 12.
					if (Float.parseFloat(amountEdit.getText().toString()) > Float.parseFloat(WDQBView.balance)) 
					{
						ToastUtil.toast(WDQBWithdrawDepositActivity.this,
								"账户余额不足，请先充值");
					} 
					else 
					{
						isCanConfirm = true;
					}
				} else {
					// Deposits skip the balance comparison.
					isCanConfirm = true;
				}
			}
			
			if (isCanConfirm) {
				// Both modes go to the same next screen, and the amount is sent as raw text under
				// withdrawAmount even for deposits.
				Intent mIntent = new Intent(this,WDQBForgetCardPasswordActivity.class);
				mIntent.putExtra("TYPE", type); // 传入区别标记
				mIntent.putExtra("withdrawAmount", amountEdit.getText().toString()); // 传入提现的金额
				startActivityWithAnim(mIntent);
			}
			
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Popups still showing at destroy time are dismissed so their windows are not leaked.
		if (bankPopup.isShowing()) {
			bankPopup.dismiss();
		}
		if (cityPopup.isShowing()) {
			cityPopup.dismiss();
		}
		// Pairs with pushActivity in onCreate.
		screenManager.popActivity(this);
		super.onDestroy();
	}
}
