/*
 * Shows the outcome of a payment from intent extras: "TYPE" picks the title, "code" picks a
 * success, in-progress or failure view, and the serialized order gives the number and amount
 * shown. Only the success code sets the two static status flags on G_OrderActivity to "1". Both
 * title bar buttons are hidden, leaving the submit button, which closes the activity through
 * finishWithAnim.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Order;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.ScreenManager;

import java.math.BigDecimal;

public class ZF_PaymentSuccessActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private int payType, resultType;
	private String resultCode, resultMessage;
	private ImageView statusImage;
	private TextView orderNumText, orderMoneyText, messageText, messageTwoText,
			infoText;
	private Button submitButton;
	private View divider;
	private G_Order order;
	private CustomTitleTwo titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zf_payment_success_activity);
		ScreenManager.getScreenManager().pushActivity(this);

		payType = getIntent().getIntExtra("type", 2);
		// The upper-case key "TYPE" is separate from "type" above; a missing value gives -1, which
		// leaves the title unset.
		resultType = getIntent().getIntExtra("TYPE", -1);
		resultCode = getIntent().getStringExtra("code");
		resultMessage = getIntent().getStringExtra("message");
		order = (G_Order) getIntent().getSerializableExtra("order");

		// 初始化标题栏
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_zf_succeed);

		// 控件实例化
		this.statusImage = (ImageView) findViewById(R.id.iv_zf_succeed_pic);
		this.messageText = (TextView) findViewById(R.id.tv_zf_succeed_message);
		this.orderNumText = (TextView) findViewById(R.id.tv_zf_succeed_order_num);
		this.orderMoneyText = (TextView) findViewById(R.id.tv_zf_succeed_order_money);
		this.messageTwoText = (TextView) findViewById(R.id.tv_zf_succeed_message_two);
		this.infoText = (TextView) findViewById(R.id.tv_zf_succeed_info);
		this.submitButton = (Button) findViewById(R.id.button_zf_success_submit);
		this.divider = findViewById(R.id.cutting_01);

		// 得到屏幕宽高
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenwidth = metric.widthPixels;
		int screenheight = metric.heightPixels;

		// 布局参数
		int margin = screenwidth / 20;
		// The divider is 1 px high with side margins of a twentieth of the screen width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		params.leftMargin = margin;
		params.rightMargin = margin;
		divider.setLayoutParams(params);

		// 按钮
		submitButton.setOnClickListener(this);

		// 标题栏
		switch (resultType) {
		case 1: // 快捷支付
			titleBar.setTitleTxt("快捷支付");
			break;
		case 2: // 我的钱包支付
			titleBar.setTitleTxt("钱包支付");
			break;
		default:
			break;
		}

		// The order amount must be a decimal string; it is shown rounded to two places, half up,
		// so "10.005" appears as 10.01.
		BigDecimal bd = new BigDecimal(order.getOrderAmount().trim());
		// The "code" extra must be present, since equals is called on it directly; any code other
		// than "1000" or "1005" falls to the failure view.
		if (resultCode.equals("1000")) {
			statusImage.setImageResource(R.drawable.success_big);
			infoText.setText("支付成功");
			messageText.setText("您已成功支付" + bd.setScale(2, BigDecimal.ROUND_HALF_UP)
					+ "元");
			orderNumText.setText("订单编号：" + order.getOrderNo());
			orderMoneyText
					.setText("订单金额："
							+ bd.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
			// 设置标志位
			G_OrderActivity.updatedStatus = "1";
			// Both flags are static fields of G_OrderActivity, so they stay "1" after this screen
			// closes.
			G_OrderActivity.updatedSubStatus = "1";
		} else if (resultCode.equals("1005")) { // 正在处理
			// The in-progress view keeps the layout's status image and adds a second line asking
			// the user to check the order status later.
			infoText.setText("业务请求已提交");
			messageText.setText("正在处理中");
			messageTwoText.setVisibility(View.VISIBLE);
			messageTwoText.setText("请稍后查询订单状态");
			orderNumText.setText("订单编号：" + order.getOrderNo());
			orderMoneyText.setText("订单金额："
					+ bd.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
		} else { // 失败
			// On failure the text comes from the "message" extra, and the number and amount become
			// INVISIBLE, so they still take up their space.
			statusImage.setImageResource(R.drawable.failure_big);
			infoText.setText("支付失败");
			messageText.setText(resultMessage);
			orderNumText.setVisibility(View.INVISIBLE);
			orderMoneyText.setVisibility(View.INVISIBLE);
		}

		titleBar.setIsLeftVisible(false);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new PaymentSuccessTitleCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Only the submit button is given this listener, so any click here ends the screen.
		finishWithAnim();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
}
