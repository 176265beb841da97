/*
 * Shows the result screen after a wallet operation. The TYPE extra picks card activation (2),
 * recharge (3) or withdrawal (4), and the code extra picks the branch that fills the title,
 * picture, message lines and button labels. onCreate does all view setup once and registers the
 * activity with screenManager. For withdrawals, and for recharges with code "1000", it also posts
 * a balance request handled by EditSucceedBalanceRequest. onClick reads the same type and code
 * fields to decide where the buttons lead, so the labels chosen in onCreate and the actions chosen
 * in onClick must be kept in step.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.ui.WDQBView;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

public class WDQBEditSucceedActivity extends BaseActivity implements
		OnItemClickListener
{
	private CustomTitleTwo titleBar;

	private TextView infoText;
	private TextView messageTextTwo;
	private ImageView picImage;
	private Button goShopButton, backButton;
	private LinearLayout contentLayout;
	/**
	 * Flow selector from the TYPE extra, defaulting to -1. The value -1, or any value other than
	 * 2, 3 and 4, matches no case in onCreate or onClick, so only the shared setup runs and the
	 * buttons do nothing.
	 */
	private int type;
	/**
	 * Result code from the intent. "1000" and "1005" get their own branches and anything else is
	 * shown as a failure. Types 2, 3 and 4 call equals on it, so callers of those flows must
	 * supply it.
	 */
	private String code;
	private String message;
	private String withdrawAmount;
	/**
	 * Read only by type 4: 1 selects the withdrawal-application messages, and any other value,
	 * including the default -1, selects the completed-withdrawal messages.
	 */
	private int step;
	TextView messageTextThree;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_edit_succeed_activity);

		code = getIntent().getStringExtra("code");
		message = getIntent().getStringExtra("message");
		withdrawAmount = getIntent().getStringExtra("withdrawAmount");
		type = getIntent().getIntExtra("TYPE", -1);
		step = getIntent().getIntExtra("step", -1);

		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_edit_succeed);
		infoText = (TextView) findViewById(R.id.tv_wdqb_edit_succeed_info);
		messageTextTwo = (TextView) findViewById(R.id.tv_wdqb_edit_succeed_message_two);
		messageTextThree = (TextView) findViewById(R.id.tv_wdqb_edit_succeed_message_thrie);
		picImage = (ImageView) findViewById(R.id.iv_wdqb_edit_succeed_pic);
		goShopButton = (Button) findViewById(R.id.button_wdqb_edit_succeed_go_shop);
		backButton = (Button) findViewById(R.id.button_wdqb_edit_succeed_back);
		contentLayout = (LinearLayout) findViewById(R.id.linearLayout_wdqb_edit_succeed);
		// 获取屏幕宽度和高度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeigh = dm.heightPixels;
		// Side margin is a twentieth of the screen width, e.g. 1080px wide gives 54px on each side
		// of the content layout.
		int margin = screenWidth / 20;

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.leftMargin = margin;
		params.rightMargin = margin;

		contentLayout.setLayoutParams(params);

		goShopButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// 文字内容
		switch (type) {
		case 2:
			// 激活会员卡
			titleBar.setTitleTxt("激活会员卡");
			// Only "1000" counts as activated. Both branches hide the back button, leaving
			// goShopButton as the single action, which onClick picks by the same code.
			if (code.equals("1000")) {
				infoText.setText("激活成功");
				ToastUtil.toast(this, "会员卡激活成功");
				backButton.setVisibility(View.GONE);

				// Same pay-password test that onClick uses: a null or "0" flag labels the button
				// for setting a password, which onClick then opens; otherwise the button returns
				// to the card screen.
				if (App.currentUser.getIsHavaPayPasswd() == null
						|| App.currentUser.getIsHavaPayPasswd().equals("0"))
					goShopButton.setText("设置支付密码");
				else
					goShopButton.setText("完成");
				messageTextTwo.setText("确认短信将在稍后发到您手机上");
				messageTextThree.setVisibility(View.INVISIBLE);
			} else {
				picImage.setImageResource(R.drawable.failure_big);
				infoText.setText("激活失败");
				backButton.setVisibility(View.GONE);
				goShopButton.setText("返回");
				if (message != null) {
					messageTextTwo.setText(message);
				}
				messageTextThree.setVisibility(View.INVISIBLE);
			}
			break;
		case 3:
			// 我要充值
			titleBar.setTitleTxt("我要充值");
			if (code.equals("1000")) {
				infoText.setText("充值成功");
				messageTextTwo.setText("您已成功充值" + withdrawAmount + "元");
			} else if (code.equals("1005")) {
				infoText.setText("充值请求已提交");
				messageTextTwo.setText("正在处理中");
				messageTextThree.setText("请稍后查询账户余额");
			} else {
				messageTextTwo.setText("充值失败，请确认信息后再试");
				messageTextThree.setText("钱包余额" + WDQBView.balance + "元");

				picImage.setImageResource(R.drawable.failure_big);
				infoText.setText("充值失败");
				backButton.setVisibility(View.GONE);
				goShopButton.setText("返回");
				messageTextTwo.setVisibility(View.GONE);
			}
			break;
		case 4:
			// 我要提现
			titleBar.setTitleTxt("我要提现");
			// step 1 means the withdrawal request was only submitted, so its success text shows
			// the current WDQBView.balance instead of the withdrawn amount.
			if (step == 1) {
				// 提现申请
				if (code.equals("1000")) {
					infoText.setText("提现申请提交成功");
					messageTextTwo.setText("提现操作可能耗时2-3小时，请注意查看消息");
					messageTextThree.setText("钱包余额" + WDQBView.balance + "元");
				} else if (code.equals("1005")) {
					infoText.setText("提现请求已提交");
					messageTextTwo.setText("正在处理中");
					messageTextThree.setText("请稍后查询账户余额");
				} else {
					messageTextTwo.setText("提现申请提交失败，请确认信息后再试");
					messageTextThree.setText("钱包余额" + WDQBView.balance + "元");

					picImage.setImageResource(R.drawable.failure_big);
					infoText.setText("提现申请提交失败");
					backButton.setVisibility(View.GONE);
					goShopButton.setText("返回");
					messageTextTwo.setVisibility(View.INVISIBLE);
				}

			} else {
				if (code.equals("1000")) {
					infoText.setText("提现成功");
					messageTextTwo.setText("已成功提现" + withdrawAmount + "元");
				} else if (code.equals("1005")) {
					infoText.setText("提现请求已提交");
					messageTextTwo.setText("正在处理中");
					messageTextThree.setText("请稍后查询账户余额");
				} else {
					messageTextTwo.setText("提现申请提交失败，请确认信息后再试");
					messageTextThree.setText("钱包余额" + WDQBView.balance + "元");

					picImage.setImageResource(R.drawable.failure_big);
					infoText.setText("提现申请提交失败");
					backButton.setVisibility(View.GONE);
					goShopButton.setText("返回");
					messageTextTwo.setVisibility(View.INVISIBLE);
				}
			}
			// Runs before pushActivity below, so this activity is not yet registered with
			// screenManager when the screens behind it are popped back to MainUi.
			screenManager.popAllActivityExceptOne(MainUi.class);
			break;
		}

		screenManager.pushActivity(this);

		titleBar.setIsLeftVisible(false);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new EditSucceedTitleCallback(WDQBEditSucceedActivity.this));

		// 更新余额
		if(type==4 || (type==3 && "1000".equals(code))){
			httpEngine.requestPostHttps(this, "https://www.shop.example/app/account/appGetMyMoney",
					ReqRequest.getParamsByToken(App.currentUser.getId()), new EditSucceedBalanceRequest(this));
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.button_wdqb_edit_succeed_go_shop:
			switch (type) {
			case 2:
				if (code.equals("1000")) {
					if (App.currentUser.getIsHavaPayPasswd() == null
							|| App.currentUser.getIsHavaPayPasswd().equals("0")) {
						// 设置支付密码
						Intent intent = new Intent(
								WDQBEditSucceedActivity.this,
								WDQBSetNewPayPasswordActivity.class);
						intent.putExtra("TYPE", 4);
						intent.putExtra("MODE", 2);
						startActivityWithAnim(intent);
					} else {
						// 完成
						screenManager
								.popAllActivityExceptOne(WDQBMyCardActivity.class);
					}
				} else {
					// 返回 直接到我的卡
					screenManager
							.popAllActivityExceptOne(WDQBMyCardActivity.class);
				}
				break;
			case 3:
				// 充值页面
				if (code.equals("1000")||code.equals("1005")) {
					MainUi.pendingPageJump = true;
				}
				screenManager.popAllActivityExceptOne(MainUi.class);
				break;
			case 4:
				// 提现
				if (code.equals("1005")) {
					MainUi.pendingPageJump = true;
				}
				screenManager.popAllActivityExceptOne(MainUi.class);
				break;
			}
			break;
		case R.id.button_wdqb_edit_succeed_back:
			// Only types 3 and 4 handle the back button; type 2 hides it in both of its branches
			// in onCreate.
			switch (type) {
			case 3:
				screenManager.popAllActivityExceptOne(MainUi.class);
				break;
			case 4:
				screenManager.popAllActivityExceptOne(MainUi.class);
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
