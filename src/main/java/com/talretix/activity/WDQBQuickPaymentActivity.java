/*
 * Shows the wallet's bank-card screen and lays it out according to the launch mode from the "TYPE"
 * extra and the static bindStatus. On every onResume it checks the network. When offline, it sets
 * bindStatus to 0 and builds the views at once. When online, it shows a loading dialog, starts a
 * new empty bankCards list and posts a card-list request whose reply goes to
 * QuickPaymentRequestCallback. initViews applies the margins and sets which views are visible for
 * the current type and status, and showBankCards binds the loaded cards to the card list. The next
 * button and the add-card row lead either to a pay-password screen or, when a card is bound, to
 * the withdraw/deposit screen with the chosen card.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.BankCardsAdapter;
import com.talretix.adapter.StringListAdapter;
import com.talretix.bean.BankCards;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.NoScrollListview;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnitConversionUtils;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Listens for item clicks on both lists and tells them apart by the parent's id; it also passes
 * itself to the next button as the click listener that onClick serves.
 */
public class WDQBQuickPaymentActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private CustomTitleTwo titleBar;

	private NoScrollListview functionList;
	NoScrollListview bankCardList;
	private TextView infoText, bindedBankText, bindedCardTypeText,
			bankExplainText;
	private Button nextButton;

	private LinearLayout emptyLayout;

	private StringListAdapter functionAdapter;
	BankCardsAdapter bankCardAdapter;
	public static boolean needRefresh = true;
	/**
	 * 需要传过来的type：1.快捷支付 2.我要提现 3.我要充值
	 */
	int type;

	/**
	 * 1.已绑定快捷支付 0.未绑定 2.网络异常
	 */
	public static int bindStatus;
	/**
	 * Replaced by a new empty list on each online onResume, and onClick reads a card from it by
	 * the adapter's selected position.
	 */
	List<BankCards> bankCards;

	/**
	 * 用已加载的银行卡列表创建适配器并显示
	 */
	static void showBankCards(WDQBQuickPaymentActivity activity) {
		// Builds a new adapter on every call and passes type to it, so the adapter can behave
		// differently in each mode; bankCardList must already be found by initViews and bankCards
		// filled before this runs.
		activity.bankCardAdapter = new BankCardsAdapter(activity,
				activity.bankCards, activity.type);
		activity.bankCardList.setAdapter(activity.bankCardAdapter);
	}

	/**
	 * Looks up every view again on each call, so calling it a second time re-applies the
	 * visibility for whatever bindStatus holds now; it needs setContentView to have run first.
	 */
	final void initViews() {
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_quick_payment);

		functionList = (NoScrollListview) findViewById(R.id.noScrollListview_wdqb_quick_payment_function);
		bankCardList = (NoScrollListview) findViewById(R.id.noScrollListview_wdqb_quick_payment_bank_cards);

		infoText = (TextView) findViewById(R.id.tv_wdqb_quick_payment_info);
		bindedBankText = (TextView) findViewById(R.id.tv_wdqb_quick_payment_binded_card_bank);
		bindedCardTypeText = (TextView) findViewById(R.id.tv_wdqb_quick_payment_binded_card_type);
		bankExplainText = (TextView) findViewById(R.id.tv_wdqb_quick_payment_bank_shuoming);

		functionList.setOnItemClickListener(this);
		bankCardList.setOnItemClickListener(this);
		bankCardList.setSelector(R.drawable.wdqb_grid_item_bg);

		nextButton = (Button) findViewById(R.id.button_wdqb_quick_payment_next);
		nextButton.setOnClickListener(this);

		emptyLayout = (LinearLayout) findViewById(R.id.linearLayout_wdqb_quick_payment_null);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;

		// The side margin is one twentieth of the screen width, so a 1080-pixel-wide display gives
		// 54 pixels on each side.
		int margin = widthPixels / 20;

		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.leftMargin = margin;
		params1.rightMargin = margin;

		// The empty-state block gets a fixed height of 280dp, converted to pixels for this
		// screen's density.
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				UnitConversionUtils.dipTopx(this,280));
		params2.leftMargin = margin;
		params2.rightMargin = margin;

		emptyLayout.setLayoutParams(params2);
		infoText.setLayoutParams(params1);

		// Each mode sets the title and then shows or hides the five views by bindStatus; a type
		// outside 1 to 3, such as -1 when the extra is missing, leaves the title and views as the
		// layout defines them.
		switch (type) {
		case 1:// 快捷支付
			titleBar.setTitleTxt("快捷支付");
			if (bindStatus == 1) {
				emptyLayout.setVisibility(View.GONE);
				bankCardList.setVisibility(View.VISIBLE);
				functionList.setVisibility(View.VISIBLE);
				infoText.setVisibility(View.GONE);
				nextButton.setVisibility(View.GONE);
			} else if (bindStatus == 0) {
				switch (type) {
				case 1:
					emptyLayout.setVisibility(View.GONE);
					bankCardList.setVisibility(View.GONE);
					functionList.setVisibility(View.VISIBLE);
					infoText.setVisibility(View.VISIBLE);
					infoText.setText("请先设置支付密码，然后绑定快捷支付银行卡");
					nextButton.setVisibility(View.GONE);
					break;
				case 2:
					emptyLayout.setVisibility(View.VISIBLE);
					bankCardList.setVisibility(View.GONE);
					functionList.setVisibility(View.GONE);
					infoText.setVisibility(View.VISIBLE);
					infoText.setText("请先设置支付密码，然后绑定快捷支付银行卡");
					nextButton.setVisibility(View.VISIBLE);
					nextButton.setText("绑定快捷支付");
					break;
				case 3:
					emptyLayout.setVisibility(View.VISIBLE);
					bankCardList.setVisibility(View.GONE);
					functionList.setVisibility(View.GONE);
					infoText.setVisibility(View.VISIBLE);
					infoText.setText("请先设置支付密码，然后绑定快捷支付银行卡");
					nextButton.setVisibility(View.VISIBLE);
					nextButton.setText("绑定快捷支付");
					break;
				default:
					break;
				}
			}
			break;
		case 2:// 我要提现
			titleBar.setTitleTxt("我要提现");
			if (bindStatus == 1) {
				emptyLayout.setVisibility(View.GONE);
				bankCardList.setVisibility(View.VISIBLE);
				functionList.setVisibility(View.GONE);
				infoText.setVisibility(View.VISIBLE);
				infoText.setText("提示：现金由钱包转入银行卡");
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setText("下一步");
			}

			else if (bindStatus == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				bankCardList.setVisibility(View.GONE);
				functionList.setVisibility(View.GONE);
				// INVISIBLE keeps the text's space in the layout while hiding it, so the empty
				// block below does not shift up.
				infoText.setVisibility(View.INVISIBLE);
				infoText.setText("请先设置快捷支付");
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setText("设置快捷支付");
			}

			else if (bindStatus == 2) {
				// With the status set to 2, the add-card row stays visible and both text views
				// show the network message; the card list and next button are hidden.
				emptyLayout.setVisibility(View.GONE);
				bankCardList.setVisibility(View.GONE);
				functionList.setVisibility(View.VISIBLE);
				bankExplainText.setText("网络异常");
				infoText.setVisibility(View.VISIBLE);
				infoText.setText("网络异常，请设置网络");
				nextButton.setVisibility(View.GONE);
			}
			break;

		case 3:// 我要充值
			titleBar.setTitleTxt("我要充值");
			if (bindStatus == 1) {
				emptyLayout.setVisibility(View.GONE);
				bankCardList.setVisibility(View.VISIBLE);
				functionList.setVisibility(View.GONE);
				infoText.setVisibility(View.VISIBLE);
				infoText.setText("提示：现金由银行卡转入钱包");
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setText("下一步");
			}

			else if (bindStatus == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				bankCardList.setVisibility(View.GONE);
				functionList.setVisibility(View.GONE);
				infoText.setVisibility(View.INVISIBLE);
				infoText.setText("请先设置快捷支付");
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setText("设置快捷支付");
			}

			else if (bindStatus == 2) {
				emptyLayout.setVisibility(View.GONE);
				bankCardList.setVisibility(View.GONE);
				functionList.setVisibility(View.VISIBLE);
				bankExplainText.setText("网络异常");
				infoText.setVisibility(View.VISIBLE);
				infoText.setText("网络异常，请设置网络");
				nextButton.setVisibility(View.GONE);
			}
			break;
		}

		// The left title button is shown and the right one hidden; taps go to
		// QuickPaymentTitleCallback, which holds this activity.
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new QuickPaymentTitleCallback(this));

		// The function list holds a single row, so any item click on it in onItemClick is the
		// add-card action.
		List<String> list = new ArrayList<String>();
		list.add("添加快捷支付银行卡");

		functionAdapter = new StringListAdapter(this, list, 2);
		functionList.setAdapter(functionAdapter);

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.button_wdqb_quick_payment_next:// 下一步 type=1:快捷支付设置
													// type=2:我要提现
													// type=3:我要充值
			if (bindStatus == 1) {
				// Forwards the current mode and the card at the adapter's selected position; this
				// needs bankCards and bankCardAdapter to have been set by a finished load.
				intent = new Intent(WDQBQuickPaymentActivity.this,
						WDQBWithdrawDepositActivity.class);
				intent.putExtra("TYPE", type);
				intent.putExtra("bankCard", bankCards.get(bankCardAdapter.getSelectedPosition()));
			}

			else {
				// A getIsHavaPayPasswd value of "1" opens WDQBForgetCardPasswordActivity with TYPE
				// 4; any other value opens WDQBSetNewPayPasswordActivity with TYPE 5 and MODE 2,
				// the same routing as the add-card row in onItemClick.
				if (App.currentUser.getIsHavaPayPasswd().equals("1")) {
					intent = new Intent(WDQBQuickPaymentActivity.this,
							WDQBForgetCardPasswordActivity.class);
					intent.putExtra("TYPE", 4);
				} else {
					intent = new Intent(WDQBQuickPaymentActivity.this,
							WDQBSetNewPayPasswordActivity.class);
					intent.putExtra("TYPE", 5);
					intent.putExtra("MODE", 2);
				}
			}

			// Both branches above assign intent, so it is not null when it reaches here.
			startActivityWithAnim(intent);

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_quick_payment_activity);
		// Registered with screenManager here and removed again in onDestroy.
		screenManager.pushActivity(this);
		// Read in onCreate so that onResume, which runs after it, already has the mode for the
		// request flag and for initViews.
		type = getIntent().getIntExtra("TYPE", -1);
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;
		switch (parent.getId()) {
		case R.id.noScrollListview_wdqb_quick_payment_function:// 功能
			// Same pay-password routing as the next button when no card is bound.
			if (App.currentUser.getIsHavaPayPasswd().equals("1")) {
				intent = new Intent(WDQBQuickPaymentActivity.this,
						WDQBForgetCardPasswordActivity.class);
				intent.putExtra("TYPE", 4);
			} else {
				intent = new Intent(WDQBQuickPaymentActivity.this,
						WDQBSetNewPayPasswordActivity.class);
				intent.putExtra("TYPE", 5);
				intent.putExtra("MODE", 2);
			}
			startActivityWithAnim(intent);

			break;
		case R.id.noScrollListview_wdqb_quick_payment_bank_cards:// 银行卡
			// Cards can be selected only when withdrawing or topping up; notifyDataSetChanged
			// redraws the rows so the new selection shows.
			if ((type == 2) | (type == 3)) {
				bankCardAdapter.setSelectedPosition(position);
				bankCardAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		if (!NetworkUtil.isNetWorking(this)) {
			ToastUtil.toast(this, "网络连接失败");
			// bindStatus is static, so forcing it to 0 here also changes what any other instance
			// of this screen sees.
			bindStatus = 0;
			initViews();
		} else {
			showLoadingDialog();
			 bankCards = new ArrayList<BankCards>();
			Map<String, String> params = null;
			// Topping up (type 3) asks for cards with the flag "1", and every other mode,
			// including -1, uses "0".
			switch (type) {
			case 3:
				params = ReqRequest.getParamsGetBankCard("1",
						App.currentUser.getId());
				break;

			default:
				params = ReqRequest.getParamsGetBankCard("0",
						App.currentUser.getId());
				break;
			}
			// The reply arrives later in QuickPaymentRequestCallback, which holds this activity;
			// this branch does not call initViews itself.
			httpEngine.requestPostHttps(this,
					"https://www.paymentapp.example/app/account/appBankCardList", params,
					new QuickPaymentRequestCallback(this));
		}

		super.onResume();
	}
}
