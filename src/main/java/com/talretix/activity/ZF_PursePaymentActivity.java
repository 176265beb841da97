/*
 * Lets the user pay an order from the wallet after entering a payment password. onCreate shows the
 * member number, phone number and the wallet balance that ZF_OnlinePaymentActivity keeps in its
 * static field. Pressing submit checks that a password was typed and that the network is up, then
 * posts the password to the validation endpoint with PursePaymentRequestCallback. submitPayment,
 * package-private and not called inside this class, posts the payment with the order number,
 * rounded amount, whole-number call coin and password, and passes the reply to
 * PursePaymentResultCallback.
 */
package com.talretix.activity;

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
import com.talretix.bean.G_Order;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.math.BigDecimal;
import java.util.Map;

public class ZF_PursePaymentActivity extends BaseActivity {

	private CustomTitleTwo titleBar;

	private LinearLayout memberNameLayout, memberMobileLayout, memberBalanceLayout, quickPasswordLayout;
	private TextView memberNameText, memberMobileText, memberBalanceText;
	EditText passwordInput;
	private Button submitButton;
	G_Order order;
	int payType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_paywithpurse);
		ScreenManager.getScreenManager().pushActivity(this);

		// 初始化参数
		payType = getIntent().getIntExtra("type", 2);
		// The order extra must be present, since submitPayment reads its amount without a null
		// check.
		order = (G_Order) getIntent().getSerializableExtra("order");

		// 初始化标题栏
		titleBar = (CustomTitleTwo) findViewById(R.id.customtitle_zf_purchar);

		// 初始化控件
		this.memberNameLayout = (LinearLayout) this
				.findViewById(R.id.linearLayout_zf_member_name);
		this.memberMobileLayout = (LinearLayout) this
				.findViewById(R.id.linearLayout_zf_member_mobile);
		this.memberBalanceLayout = (LinearLayout) this
				.findViewById(R.id.linearLayout_zf_member_balance);
		this.quickPasswordLayout = (LinearLayout) this
				.findViewById(R.id.linearLayout_zf_quick_password);
		this.memberNameText = (TextView) findViewById(R.id.et_zf_member_name);
		this.memberMobileText = (TextView) findViewById(R.id.et_zf_member_mobile);
		this.memberBalanceText = (TextView) findViewById(R.id.et_zf_member_balance);
		this.passwordInput = (EditText) findViewById(R.id.et_zf_quick_password);
		this.submitButton = (Button) findViewById(R.id.button_zf_quick_submit);
		
		// The balance is shown as the raw string, e.g. "10.5" stays "10.5", unlike the online
		// screen, which formats it to two places.
		if (ZF_OnlinePaymentActivity.walletBalance != null) {
			memberBalanceText.setText(ZF_OnlinePaymentActivity.walletBalance);
		}

		// 设置文本信息

		if (App.currentUser.getMemberNo() != null)
			memberNameText.setText(App.currentUser.getMemberNo());

		// App.currentUser must be set here; only its fields are checked for null.
		if (App.currentUser.getTelNumber() != null)
			memberMobileText.setText(App.currentUser.getTelNumber());

		// 得到屏幕宽高
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenwidth = metric.widthPixels;
		int screenheight = metric.heightPixels;

		// 布局参数
		int margin = screenwidth / 20;
		// One params object with margins of a twentieth of the screen width is shared by all four
		// rows.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = margin;
		params.rightMargin = margin;
		memberNameLayout.setLayoutParams(params);
		memberMobileLayout.setLayoutParams(params);
		memberBalanceLayout.setLayoutParams(params);
		quickPasswordLayout.setLayoutParams(params);

		// 按钮
		submitButton.setOnClickListener(this);
		
		titleBar.setTitleTxt("钱包支付");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new PursePaymentTitleCallback(this));
	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

	// 提交钱包支付请求
	void submitPayment() {
		if (isPasswordFilled()) {
			if (!NetworkUtil.isNetWorking(ZF_PursePaymentActivity.this)) {
				ToastUtil.toast(ZF_PursePaymentActivity.this, "网络连接失败");
			} else {
				showLoadingDialog();
				// 只取整数部分
				String orderCallCoin = order.getOrderCallCoin();
				// Only the part before the dot is kept, without rounding: "12.80" becomes "12",
				// and null or empty becomes "0".
				if (orderCallCoin != null && !orderCallCoin.equals("")) {
					if (orderCallCoin.contains(".")) {
						orderCallCoin = orderCallCoin.substring(0,
								orderCallCoin.indexOf("."));
					}
				} else {
					orderCallCoin = "0";
				}
				String orderNo = order.getOrderNo();
				// A missing order number is sent as an empty string.
				if (orderNo == null) {
					orderNo = "";
				}
				// The amount is sent with two decimals, half up, e.g. "19.995" becomes "20.00".
				BigDecimal bd = new BigDecimal(order.getOrderAmount().trim());
				Map<String, String> payParams;
				String url;
				// Type 3 goes to the coupon purse endpoint and every other type to the plain purse
				// endpoint; the parameters are built the same way in both, with first argument "1"
				// and the last four arguments empty where the quick payment screen passes card
				// data.
				if (payType == 3) {
					payParams = ReqRequest.getParamsZhiFu("1",
							App.currentUser.getId(), "156",
							bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
							passwordInput.getText().toString().trim(), orderNo,
							orderCallCoin, "", "", "", "");
					url = "https://www.shop.example/app/account/appTheCouponPurseToPay";
				} else {
					payParams = ReqRequest.getParamsZhiFu("1",
							App.currentUser.getId(), "156",
							bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
							passwordInput.getText().toString().trim(), orderNo,
							orderCallCoin, "", "", "", "");
					url = "https://www.shop.example/app/account/appThePurseToPay";
				}
				LogUtils.i("ZF_OnlinePaymentActivity", "url:" + url);
				httpEngine.requestPostHttps(this, url, payParams,
						new PursePaymentResultCallback(this));
			}
		}
	}

	/**
	 * Returns true when the password field holds any non-space character; otherwise it shows a
	 * toast and returns false, so spaces alone count as empty. The single | evaluates both tests.
	 */
	final boolean isPasswordFilled() {
		boolean isFilled = false;
		if (((passwordInput.getText().toString() == null) | (passwordInput
				.getText().toString().trim().isEmpty())))
			ToastUtil.toast(ZF_PursePaymentActivity.this, "请输入支付密码");
		else
			isFilled = true;
		return isFilled;
	}

	@Override
	public void onClick(View v) {
		// Only the submit button is registered with this listener.
		switch (v.getId()) {
		case R.id.button_zf_quick_submit:
			if (isPasswordFilled()) {
				if (!NetworkUtil.isNetWorking(ZF_PursePaymentActivity.this)) {
					ToastUtil.toast(ZF_PursePaymentActivity.this, "网络连接失败");
					dismissLoadingDialog();
					break;
				}

				showLoadingDialog();
				// The password is sent here trimmed, as submitPayment sends it.
				// Leading or trailing spaces do not make the two values differ.
				Map<String, String> params = ReqRequest.getParamsByPayPassword(
						App.currentUser.getId(), (passwordInput.getText().toString().trim()));
				// Only the user id and password are sent here, not the order; the reply goes to
				// PursePaymentRequestCallback.
				httpEngine.requestPostHttps(this,
						"https://www.shop.example/app/business/member/validatepaypasswd",
						params, new PursePaymentRequestCallback(this));

			}
			break;
		default:
			break;
		}
	}
}
