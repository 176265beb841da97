/*
 * Shows the online payment choices for one order passed in the intent and asks the server for the
 * current user's wallet balance as soon as the screen opens. initPaymentViews compares that
 * balance, read from the static walletBalance, with the order amount plus transport charge. It
 * then either marks the wallet option as usable or shows the balance and the sum still needed. It
 * writes that total back into the order, so anything given this order object afterwards reads the
 * total from getOrderAmount.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Order;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.math.BigDecimal;

public class ZF_OnlinePaymentActivity extends BaseActivity {

	private CustomTitleTwo titleBar;

	ImageView quickPayIcon, walletIcon;
	TextView infoText, balanceText, needText;
	G_Order order;
	int paymentType;
	LinearLayout balanceLayout, needLayout, onlineWayLayout;

	/**
	 * Static, so ZF_PursePaymentActivity reads the same string and shows it as is; null or empty
	 * is treated here as too little balance.
	 */
	public static String walletBalance=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zf_online_payment_activity);
		ScreenManager.getScreenManager().pushActivity(this);

		// 订单类型
		if (getIntent() != null) {
			// Without a "type" extra the payment type defaults to 2.
			paymentType = getIntent().getIntExtra("type", 2);
			order = (G_Order) getIntent().getSerializableExtra("order");
		}

		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_zf_online);
		titleBar.setTitleTxt("在线支付");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new OnlinePaymentTitleCallback(this));

		// With no network only a toast is shown, so no balance request is made.
		if (!NetworkUtil.isNetWorking(ZF_OnlinePaymentActivity.this))
			ToastUtil.toast(ZF_OnlinePaymentActivity.this, "网络连接失败");
		else {
			showLoadingDialog();
			httpEngine.requestPostHttps(this,
					"https://www.shop.example/app/account/appGetMyMoney",
					ReqRequest.getParamsByToken(App.currentUser.getId()),
					new OnlinePaymentBalanceCallback(this));
		}
	}

	// 初始化支付方式视图
	void initPaymentViews() {
		quickPayIcon = (ImageView) findViewById(R.id.imageView1_k);
		walletIcon = (ImageView) findViewById(R.id.imageView2_q);
		infoText = (TextView) findViewById(R.id.tv_zf_info);
		balanceText = (TextView) findViewById(R.id.tv_zf_banlance);
		needText = (TextView) findViewById(R.id.tv_zf_need);
		balanceLayout = (LinearLayout) findViewById(R.id.linearLayout_zf_banlance);
		needLayout = (LinearLayout) findViewById(R.id.linearLayout_zf_need);
		onlineWayLayout = (LinearLayout) findViewById(R.id.linearLayout_zf_online_way);

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Side margins are one twentieth of the screen width each, e.g. 54 px on a 1080 px wide
		// screen.
		int margin = metric.widthPixels / 20;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = margin;
		params.rightMargin = margin;
		onlineWayLayout.setLayoutParams(params);

		quickPayIcon.setOnClickListener(new OnlinePaymentSelectCardClickListener(this));

		// Both order strings must hold plain decimal numbers after trimming, or the BigDecimal
		// constructor throws.
		BigDecimal amount = new BigDecimal(order.getOrderAmount().trim());
		BigDecimal charge = new BigDecimal(order.getTransportCharge().trim());

		// 余额足以支付订单金额和运费
		if (walletBalance != null && !walletBalance.isEmpty()
				&& new BigDecimal(walletBalance.trim()).setScale(2, BigDecimal.ROUND_HALF_UP)
						.compareTo(amount.add(charge).setScale(2, BigDecimal.ROUND_HALF_UP)) >= 0) {
			// Both sides are rounded to two places, half up, before comparing: a balance of 10.005
			// becomes 10.01 and covers 9.50 plus 0.50 charge, which is 10.00.
			infoText.setVisibility(View.INVISIBLE);
			balanceLayout.setVisibility(View.INVISIBLE);
			needLayout.setVisibility(View.INVISIBLE);
			walletIcon.setImageResource(R.drawable.w_qianbao_press);
		} else {
			infoText.setVisibility(View.VISIBLE);
			walletIcon.setImageResource(R.drawable.w_qianbao_normal);
			balanceLayout.setVisibility(View.VISIBLE);
			needLayout.setVisibility(View.VISIBLE);
			// An empty balance leaves the balance text as the layout set it, while the needed sum
			// is still shown.
			if (!TextUtils.isEmpty(walletBalance)) {
				BigDecimal balance = new BigDecimal(walletBalance.trim());
				balanceText.setText("￥ "
						+ balance.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
			}
			needText.setText("￥ "
					+ amount.add(charge).setScale(2, BigDecimal.ROUND_HALF_UP));
		}

		walletIcon.setOnClickListener(new OnlinePaymentPurseClickListener(this));

		// The stored amount becomes amount plus charge, e.g. 9.50 and 0.50 give "10.00"; calling
		// this again on the same order would add the charge a second time.
		order.setOrderAmount(amount.add(charge)
				.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
}
