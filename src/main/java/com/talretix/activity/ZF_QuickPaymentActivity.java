/*
 * Lets the user pay an order with the bank card held in the static selectedCard of
 * ZF_QuickPaymentSelectCardActivity, which supplies both the label shown and the card fields sent.
 * Pressing submit checks that a payment password was typed and that the network is up, then posts
 * it to the validation endpoint with QuickPaymentCheckRequest. submitPayment, package-private and
 * not called inside this class, sends the payment with first argument "2", the order data and the
 * card number, cvv2 and valid date, and passes the reply to QuickPaymentResultRequest.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Order;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LoginTipUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.math.BigDecimal;
import java.util.Map;

public class ZF_QuickPaymentActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private CustomTitleTwo titleBar;

	private LinearLayout cardLayout, passwordLayout;
	private TextView cardText;
	EditText passwordInput;
	private Button submitButton;
	G_Order order;
	int payType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zf_quick_payment_activity);
		ScreenManager.getScreenManager().pushActivity(this);

		payType = getIntent().getIntExtra("type", 2);
		// The order must arrive in the intent; submitPayment reads it without a null check.
		order = (G_Order) getIntent().getSerializableExtra("order");

		// 初始化标题栏
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_zf_quick);

		// 初始化控件
		this.cardLayout = (LinearLayout) this
				.findViewById(R.id.linearLayout_zf_quick_card);
		this.passwordLayout = (LinearLayout) this
				.findViewById(R.id.linearLayout_zf_quick_password);
		this.cardText = (TextView) findViewById(R.id.et_zf_quick_card);
		this.passwordInput = (EditText) findViewById(R.id.et_zf_quick_password);
		this.submitButton = (Button) findViewById(R.id.button_zf_quick_submit);

		// The label is built only when a card with both a bank name and a number is selected;
		// otherwise the text keeps its layout value.
		if (ZF_QuickPaymentSelectCardActivity.selectedCard != null
				&& ZF_QuickPaymentSelectCardActivity.selectedCard.bankOpenName != null
				&& ZF_QuickPaymentSelectCardActivity.selectedCard.bankNo != null) {
			// The label keeps the bank name up to and including the first "银行" and adds the last
			// four digits, so "某某银行某支行" with a number ending 1234 shows "某某银行(1234)". Without that
			// word indexOf gives -1 and only the first character is kept; a number shorter than
			// four characters throws.
			String bankName = ZF_QuickPaymentSelectCardActivity.selectedCard.bankOpenName;
			String bankNumberStr = ZF_QuickPaymentSelectCardActivity.selectedCard.bankNo;

			// 银行名称加卡号后四位
			String cardLabel = bankName.substring(0, bankName.indexOf("银行") + 2)
					+ "(" + bankNumberStr.subSequence(bankNumberStr.length() - 4,
							bankNumberStr.length()) + ")";
			cardText.setText(cardLabel);

		}

		// 得到屏幕宽高
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenwidth = metric.widthPixels;
		int screenheight = metric.heightPixels;

		// 布局参数
		int margin = screenwidth / 20;
		// Both rows share one params object with side margins of a twentieth of the screen width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = margin;
		params.rightMargin = margin;
		cardLayout.setLayoutParams(params);
		passwordLayout.setLayoutParams(params);

		// 按钮
		submitButton.setOnClickListener(this);

		titleBar.setTitleTxt("快捷支付");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new QuickPaymentTitleCallback2(this));
	}

	// 提交快捷支付请求
	void submitPayment() {
		if (isPasswordFilled()) {
			// With no logged-in user the login tip is shown and nothing is sent, even though the
			// password check has passed.
			if (App.currentUser == null) {
				LoginTipUtils.loginTip(this, null);
			} else {
				showLoadingDialog();
				// A null order number is sent as an empty string.
				String orderNo = "";
				if (order.getOrderNo() != null) {
					orderNo = order.getOrderNo();
				}
				// 只取整数部分
				String orderCallCoin = order.getOrderCallCoin();
				// Only the digits before the dot are kept, without rounding: "3.9" becomes "3",
				// and null or empty becomes "0".
				if (orderCallCoin != null && !orderCallCoin.equals("")) {
					if (orderCallCoin.contains(".")) {
						orderCallCoin = orderCallCoin.substring(0,
								orderCallCoin.indexOf("."));
					}
				} else {
					orderCallCoin = "0";
				}
				// The amount goes out with two decimals, half up, e.g. "5.125" becomes "5.13".
				BigDecimal bd = new BigDecimal(order.getOrderAmount().trim());
				Map<String, String> payParams;
				String url;
				// Type 3 uses the coupon purse endpoint and any other type the plain one; the
				// parameters are the same in both.
				if (payType == 3) {
					// selectedCard must be non-null here, since its number, cvv2 and valid date
					// are read directly.
					payParams = ReqRequest.getParamsZhiFu("2",
							App.currentUser.getId(), "156",
							bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
							passwordInput.getText().toString().trim(), orderNo,
							orderCallCoin,
							ZF_QuickPaymentSelectCardActivity.selectedCard.bankNo,
							ZF_QuickPaymentSelectCardActivity.selectedCard.cvv2,
							ZF_QuickPaymentSelectCardActivity.selectedCard.validDate, "");
					url = "https://www.shop.example/app/account/appTheCouponPurseToPay";
				} else {
					payParams = ReqRequest.getParamsZhiFu("2",
							App.currentUser.getId(), "156",
							bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
							passwordInput.getText().toString().trim(), orderNo,
							orderCallCoin,
							ZF_QuickPaymentSelectCardActivity.selectedCard.bankNo,
							ZF_QuickPaymentSelectCardActivity.selectedCard.cvv2,
							ZF_QuickPaymentSelectCardActivity.selectedCard.validDate, "");
					url = "https://www.shop.example/app/account/appThePurseToPay";
				}
				httpEngine.requestPostHttps(this, url, payParams,
						new QuickPaymentResultRequest(this));
			}
		}
	}

	/**
	 * Spaces alone count as empty: a toast asks for the password and false is returned; the single
	 * | evaluates both tests.
	 */
	final boolean isPasswordFilled() {
		boolean isFilled = false;
		if (((passwordInput.getText().toString() == null) | (passwordInput
				.getText().toString().trim().isEmpty())))
			ToastUtil.toast(ZF_QuickPaymentActivity.this, "请输入支付密码");
		else
			isFilled = true;
		return isFilled;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onClick(View v) {
		// Only the submit button is registered with this listener.
		switch (v.getId()) {
		case R.id.button_zf_quick_submit:
			if (isPasswordFilled()) {
				if (!NetworkUtil.isNetWorking(ZF_QuickPaymentActivity.this)) {
					ToastUtil.toast(ZF_QuickPaymentActivity.this, "网络连接失败");
					dismissLoadingDialog();
					break;
				}

				showLoadingDialog();
				// The password is sent trimmed here, as submitPayment sends it.
				Map<String, String> params = ReqRequest.getParamsByPayPassword(
						App.currentUser.getId(), (passwordInput.getText()
								.toString().trim()));
				// Only the user id and trimmed password are sent here; QuickPaymentCheckRequest
				// receives the reply.
				httpEngine.requestPostHttps(this,
						"https://www.shop.example/app/business/member/validatepaypasswd",
						params, new QuickPaymentCheckRequest(this));
			}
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

	}

}
