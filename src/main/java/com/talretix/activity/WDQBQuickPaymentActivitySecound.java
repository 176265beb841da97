/*
 * Collects the bank-card details for adding or modifying a quick-payment card and passes them to
 * WDQBQuickPaymentActivityThrid through Intent extras. onCreate binds the views and sizes them
 * against the screen width. It also decides, from pageType and the current user's stored ID card,
 * whether the holder's name and ID number must be typed in, and builds the bank-choice popup once.
 * onClick either toggles that popup or, for the confirm button, validates the fields in a fixed
 * order and starts the next page only if all of them pass. bankName is only read here, and the
 * confirm path refuses to continue while it is null or blank.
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
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.InputValidationWatcher;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.BankPicker;
import com.talretix.utils.BankInfoUtil;
import com.talretix.utils.IDCard;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.TextFormater;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnitConversionUtils;

/**
 * 我的钱包-快捷支付-第2页： 请输入银行卡基本信息
 */
public class WDQBQuickPaymentActivitySecound extends BaseActivity implements
		AdapterView.OnItemClickListener {
	public static int TYPE_ADD = 1;
	public static int TYPE_MODIFY = 2;
	/**
	 * Read from the "TYPE" extra, or -1 when the extra is absent; here it is compared only against
	 * TYPE_MODIFY and is forwarded unchanged to the next page.
	 */
	private int pageType;
	private CustomTitleTwo titleBar;

	private Button confirmButton;

	private TextView explainText, nameLabel, sfzLabel, cardNumLabel, bankLabel;

	private EditText nameInput, sfzInput;
	EditText cardNumInput;
	TextView bankInput;

	private LinearLayout explainLayout, nameLayout;
	private RadioGroup cardTypeGroup;
	/**
	 * Set on confirm from the checked radio button, "1" for debit and "2" for credit; the next
	 * page uses these codes to decide which extra fields it asks for.
	 */
	private String bankType;

	private RadioButton creditRadio;
	private RadioButton debitRadio;
	private View view01, view02;
	PopupWindow bankPopup;
	BankPicker bankPicker;
	String bankName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_quick_payment_secound_activity);

		pageType = getIntent().getIntExtra("TYPE", -1);
		ScreenManager.getScreenManager().pushActivity(this); // 把当前Activity推入Activity堆栈。在该堆栈中的Activity都可以finish掉。
		// 获取各个组件
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_quick_payment_secound);
		confirmButton = (Button) findViewById(R.id.button_wdqb_set_new_card_password_donfirm);
		explainText = (TextView) findViewById(R.id.tv_wdqb_quick_payment_secound_explain);
		nameLabel = (TextView) findViewById(R.id.tv_wdqb_quick_payment_secound_name);
		sfzLabel = (TextView) findViewById(R.id.tv_wdqb_quick_payment_secound_sfz);
		cardNumLabel = (TextView) findViewById(R.id.tv_wdqb_quick_payment_secound_card_num);

		nameInput = (EditText) findViewById(R.id.et_wdqb_quick_payment_secound_name);
		sfzInput = (EditText) findViewById(R.id.et_wdqb_quick_payment_secound_sfz);

		cardNumInput = (EditText) findViewById(R.id.et_wdqb_quick_payment_secound_card_num);
		explainLayout = (LinearLayout) findViewById(R.id.linearLayout_wdqb_quick_payment_secound_explain);
		nameLayout = (LinearLayout) findViewById(R.id.linearLayout_wdqb_quick_payment_secound_name);

		cardTypeGroup = (RadioGroup) findViewById(R.id.rg_wdqb_quick_payment_secound_card_type);
		cardTypeGroup
				.setOnCheckedChangeListener(new CardTypeListener(
						this));
		creditRadio = (RadioButton) findViewById(R.id.rb_wdqb_quick_payment_secound_card_credit);
		debitRadio = (RadioButton) findViewById(R.id.rb_wdqb_quick_payment_secound_card_debit);

		view01 = findViewById(R.id.view_wdqb_quick_payment_secound_01);
		view02 = findViewById(R.id.view_wdqb_quick_payment_secound_02);
		bankLabel = (TextView) findViewById(R.id.tv_wdqb_quick_payment_secound_bank);
		bankInput = (TextView) findViewById(R.id.et_wdqb_quick_payment_secound_bank);
		nameInput.addTextChangedListener(new InputValidationWatcher(this,
				nameInput, 2));

		bankInput.setOnClickListener(this);
		// 配置输入格式
		cardNumInput
				.addTextChangedListener(new CardNumWatcher(
						this));

		// 获取屏幕宽度，动态设置layout 的margin，使四周均空出一个与宽度成一定比例的空隙。
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The same margin goes on both sides, so a 1080-pixel-wide screen gives 1080 / 20 = 54
		// pixels on the left and 54 on the right.
		int width = dm.widthPixels, height = dm.heightPixels, margin = (width / 20); // 一个子layout的左右各有空隙 = 屏幕 width / 20

		// 预设layout的widthd动态参数。linearlayout全部采用两个layout
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = margin;
		layoutParams.rightMargin = margin;

		// Input fields get a fixed 40dp height converted to pixels, while labels and wrapper
		// layouts keep WRAP_CONTENT from layoutParams.
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				UnitConversionUtils.dipTopx(this, 40));
		layoutParams2.leftMargin = margin;
		layoutParams2.rightMargin = margin;

		// 设置各个子layout的layoutParams
		explainLayout.setLayoutParams(layoutParams);
		nameLayout.setLayoutParams(layoutParams);
		sfzLabel.setLayoutParams(layoutParams);
		cardNumLabel.setLayoutParams(layoutParams);

		nameInput.setLayoutParams(layoutParams2);
		sfzInput.setLayoutParams(layoutParams2);
		cardNumInput.setLayoutParams(layoutParams2);
		bankLabel.setLayoutParams(layoutParams);
		bankInput.setLayoutParams(layoutParams2);
		// Left padding is one and a half times 16dp plus 4 pixels; if dipTopx returns 32, that is
		// (3 * 32) / 2 + 4 = 52 pixels.
		creditRadio.setPadding(
				(3 * UnitConversionUtils.dipTopx(this, 16)) / 2 + 4, 0, 0, 0);
		debitRadio.setPadding(
				(3 * UnitConversionUtils.dipTopx(this, 16)) / 2 + 4, 0, 0, 0);

		// With no ID card on record, or when modifying, the holder must type a name and ID number,
		// so the read-only name label is hidden. Otherwise the inputs and their divider views are
		// hidden and the stored member name is shown instead. The confirm handler and the Intent
		// extras test the same condition, so all three must change together.
		if (TextUtils.isEmpty(App.currentUser.getIdCard())
				|| pageType == TYPE_MODIFY) {
			nameLabel.setVisibility(View.GONE);
		} else {
			nameInput.setVisibility(View.GONE);
			sfzLabel.setVisibility(View.GONE);
			sfzInput.setVisibility(View.GONE);
			view01.setVisibility(View.GONE);
			view02.setVisibility(View.GONE);
			if (App.currentUser.getMemberName() != null) {
				nameLabel.setText(App.currentUser.getMemberName());
			}
		}
		confirmButton.setOnClickListener(this);
		titleBar.setTitleTxt("快捷支付");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new BackClickListener(this));

		/**
		 * 初始化银行信息
		 */
		View bankPickerView = LayoutInflater.from(this).inflate(
				R.layout.wdqb_bank_picker, null);
		// The popup is built once and reused on every tap; the empty BitmapDrawable background
		// together with outside-touchable lets a tap outside the popup close it.
		bankPopup = new PopupWindow(bankPickerView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		bankPopup.setBackgroundDrawable(new BitmapDrawable());
		bankPopup.setOutsideTouchable(true);
		bankPopup.setFocusable(true);
		bankPopup.setAnimationStyle(R.style.mystyle);

		bankPicker = (BankPicker) bankPickerView.findViewById(R.id.bankPicker);
		bankPicker.setCityInfo(null, null, null, 2, 2);
		bankPicker
				.setOnSelectedListener(new BankSelectListener(
						this));

	}

	@Override
	protected void onDestroy() {
		// A popup that is still showing is dismissed before the activity goes away, so its window
		// is not leaked.
		if (bankPopup != null && bankPopup.isShowing()) {
			bankPopup.dismiss();
		}
		ScreenManager.getScreenManager().popActivity(this); // 把当前activity从Activity堆栈中移出。该堆栈用于存放app运行过程中的activity，在需要finishAll时finish所有。
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onClick(View v) {
		boolean nextEnable = false;
		switch (v.getId()) {

		case R.id.et_wdqb_quick_payment_secound_bank:

			if (bankPopup != null) {

				// A second tap on the bank field closes the popup instead of reopening it.
				if (bankPopup.isShowing()) {
					bankPopup.dismiss();
					return;
				}

				// The soft keyboard is hidden first so it does not stay up over the popup; the
				// null checks cover the case where no view has focus.
				if (getCurrentFocus() != null
						&& getCurrentFocus().getWindowToken() != null) {
					App.inputMethodManager.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}

				bankPopup.showAtLocation(titleBar, Gravity.CENTER, 0, 1000);
			} else {
				ToastUtil.toast(this, "获取银行名称失败，正在重试");
			}
			break;
		case R.id.button_wdqb_set_new_card_password_donfirm:

			// Name and ID number are checked only when they were typed on this page; when the
			// stored user data is used, validation moves straight on to the card.
			if (pageType == TYPE_MODIFY
					|| TextUtils.isEmpty(App.currentUser.getIdCard())) {
				if (nameInput.getText().toString() == null
						| nameInput.getText().toString().trim().isEmpty()) {
					ToastUtil.toast(this, "请填写持卡人姓名");
				} else if (sfzInput.getText().toString() == null
						| sfzInput.getText().toString().trim().isEmpty()) {
					ToastUtil.toast(this, "请填写持卡人身份证号");
				} else {
					// IDCard.verify checks the trimmed ID number, and on failure its get_codeError
					// text is shown as the reason.
					IDCard utils = new IDCard();
					boolean validate = utils.verify(sfzInput.getText()
							.toString().trim());
					if (!validate) {
						ToastUtil.toast(this, utils.get_codeError());
					} else {
						nextEnable = true;
					}
				}
			} else {
				nextEnable = true;
			}

			if (nextEnable) {
				// Each break inside this block leaves the whole confirm case, so the later
				// nextEnable test is skipped and no page is started.
				if (cardNumInput.getText().toString() == null
						| cardNumInput.getText().toString().trim().isEmpty()) {
					ToastUtil.toast(this, "请填写银行卡卡号");
					break;
				} else if (!BankInfoUtil.checkBankCard(TextFormater
						.replaceBlank(cardNumInput.getText().toString().trim()))) {
					// The card number is checked with its blanks removed by
					// TextFormater.replaceBlank, which is the same form later sent as bankCardNo.
					ToastUtil.toast(this, "银行卡卡号校验失败");
					break;
				}

				if (bankName == null || bankName.trim().isEmpty()) {
					nextEnable = false;
					ToastUtil.toast(this, "请选择开户银行名称");
					break;
				}
				switch (cardTypeGroup.getCheckedRadioButtonId()) {
				case R.id.rb_wdqb_quick_payment_secound_card_debit:
					bankType = "1";
					break;
				case R.id.rb_wdqb_quick_payment_secound_card_credit:
					bankType = "2";
					break;
				default:
					break;
				}
			}

			if (nextEnable) {
				Intent intent = new Intent(this,
						WDQBQuickPaymentActivityThrid.class);
				intent.putExtra("bankName", bankName);
				intent.putExtra("bankType", bankType);
				intent.putExtra("bankCardNo", TextFormater
						.replaceBlank(cardNumInput.getText().toString().trim()));
				// Name and ID number come from the inputs or from App.currentUser under the same
				// condition that decided which fields were shown in onCreate.
				if (pageType == TYPE_MODIFY
						|| TextUtils.isEmpty(App.currentUser.getIdCard())) {
					intent.putExtra("memberName", nameInput.getText()
							.toString().trim());
					intent.putExtra("idNo", sfzInput.getText().toString()
							.trim());
				} else {
					intent.putExtra("memberName",
							App.currentUser.getMemberName());
					intent.putExtra("idNo", App.currentUser.getIdCard());
				}
				// The page type travels on as "TYPE" and is read back into pageType by the next
				// page.
				intent.putExtra("TYPE", pageType);
				startActivityWithAnim(intent);
			}

		}
	}

}
