/*
 * Shows the user's prepaid card screen with four card actions, and gates each action on the card
 * data and the application status held in the card and status fields. onCreate builds the layout,
 * sizes margins from the screen width and fills the action list. onResume runs on every return to
 * the screen: it shows a loading dialog and posts a token-based query, handing
 * MyCardRequestCallback this activity. onItemClick reads card and status at tap time to choose
 * between opening another activity and showing a toast. The activity registers with ScreenManager
 * in onCreate and unregisters in onDestroy.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.StringListAdapter;
import com.talretix.bean.MyCard;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.NoScrollListview;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxParams;

/**
 * 我的钱包-预付卡activity
 * 
 */
public class WDQBMyCardActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	// 布局变量声明
	private CustomTitleTwo titleBar;
	private View cuttingView1;// 分割线
	private View cuttingView2;
	private NoScrollListview functionList;

	private TextView cardText;
	private TextView functionsText;

	TextView cardItemText, numberText;
	ImageView statusImage;

	private StringListAdapter functionAdapter;

	public static String cardTag = null;

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_my_card_activity);
		ScreenManager.getScreenManager().pushActivity(this);

		// 获得组建对象
		titleBar = (CustomTitleTwo) this
				.findViewById(R.id.customTitle_wdqb_my_card);
		cuttingView1 = this.findViewById(R.id.view_cutting_01);
		cuttingView2 = this.findViewById(R.id.view_cutting_02);
		functionList = (NoScrollListview) this
				.findViewById(R.id.noScrollListview_wdqb_my_card_function);
		functionList.setSelector(R.drawable.listitem_bk);
		functionList.setOnItemClickListener(this);

		cardText = (TextView) this.findViewById(R.id.tv_wdqb_my_card);
		functionsText = (TextView) this
				.findViewById(R.id.tv_wdqb_my_card_functions);

		cardItemText = (TextView) this
				.findViewById(R.id.tv_wdqb_my_card_list_item_card);
		numberText = (TextView) this
				.findViewById(R.id.tv_wdqb_my_card_list_item_num);
		statusImage = (ImageView) this
				.findViewById(R.id.iv_wdqb_my_card_list_item_status);

		/** 计算页面尺寸 */
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Margins are a twentieth of the screen width. For example, a 1080-pixel-wide screen gives
		// 54-pixel top, left and right margins, and integer division drops any remainder.
		int sizeCell = screenWidth / 20;
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp2.topMargin = sizeCell;
		lp2.leftMargin = sizeCell;
		lp2.rightMargin = sizeCell;
		// One LayoutParams object is shared by all five views, so any later change to lp2 affects
		// every one of them.
		cuttingView1.setLayoutParams(lp2);
		cuttingView2.setLayoutParams(lp2);
		cardText.setLayoutParams(lp2);
		functionsText.setLayoutParams(lp2);
		functionList.setLayoutParams(lp2);

		titleBar.setTitleTxt("我的蓝鲸卡");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new MyCardTitleCallback(this));

		List<String> functions = new ArrayList<String>();
		functions.add("申请蓝鲸卡");
		functions.add("修改蓝鲸卡密码");
		functions.add("忘记蓝鲸卡密码");
		functions.add("激活蓝鲸卡");
		// The positions 0 to 3 in onItemClick follow the order in which these entries are added,
		// so reordering them changes which action each row runs.
		functionAdapter = new StringListAdapter(this, functions, 1);
		functionList.setAdapter(functionAdapter);

	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// intent stays null when a branch only shows a toast, and the final null check then starts
		// nothing.
		Intent intent = null;
		switch (position) {
		case 0:
			// The apply screen opens only when there is no card number and the status is "1000"
			// or still the default "0". Otherwise status "1001" shows the under-review message.
			if ((card == null || card.prepaidCardNo == null)
					& (status.equals("1000") || status.equals("0"))) {
				intent = new Intent(this, WDQBApplyCardActivity.class);
				intent.putExtra("TYPE", 2);
			} else {
				if (status.equals("1001")) {
					ToastUtil.toast(this, "蓝鲸卡申请正在审核");
				} else {

					ToastUtil.toast(this, "您已经申请蓝鲸卡");
				}
			}
			break;
		case 1:
			// The checks run in this order: status "1001" first, then a missing card number, then
			// cardStatus "0". Only a card that passes all three opens the password change screen.
			if (status.equals("1001")) {
				ToastUtil.toast(this, "蓝鲸卡申请正在审核");
			} else {
				if (card == null || card.prepaidCardNo == null) {
					ToastUtil.toast(this, "请先申请蓝鲸卡");
				} else {
					if (card.cardStatus.equals("0")) {
						ToastUtil.toast(this, "请先激活蓝鲸卡");
					} else {
						intent = new Intent(this,
								WDQBEditCardPasswordActivity.class);
					}
				}
			}
			break;
		case 2:
			if (status.equals("1001")) {
				ToastUtil.toast(this, "蓝鲸卡申请正在审核");
			} else {
				if (card == null || card.prepaidCardNo == null) {
					ToastUtil.toast(this, "请先申请蓝鲸卡");
				} else {
					if (card.cardStatus.equals("0")) {
						ToastUtil.toast(this, "请先激活蓝鲸卡");
					} else {
						// This uses the same gating as the password-change row, and passes TYPE 1
						// to the forgot-password screen.
						intent = new Intent(this,
								WDQBForgetCardPasswordActivity.class);
						intent.putExtra("TYPE", 1);
					}
				}
			}
			break;
		case 3:
			// These are separate ifs rather than an else chain. An existing card whose cardStatus
			// is not "1" gets the activation screen whatever the status is, and with no card and
			// status "0" nothing happens.
			if (card != null && card.prepaidCardNo != null
					&& !card.cardStatus.equals("1"))
				intent = new Intent(this, WDQBActivateCardActivity.class);
			if (card != null && card.prepaidCardNo != null
					&& card.cardStatus.equals("1"))
				ToastUtil.toast(this, "您已经激活蓝鲸卡");
			if ((card == null || card.prepaidCardNo == null)
					&& status.equals("1000"))
				ToastUtil.toast(this, "请先申请蓝鲸卡");
			if (status.equals("1001"))
				ToastUtil.toast(this, "蓝鲸卡申请正在审核");
		default:
			break;
		}
		if (intent != null) {
			startActivityWithAnim(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		showLoadingDialog();

		AjaxParams params = ReqRequest.getParamsByToken1(App.currentUser.getId());
		String request = httpEngine.requestPost("https://www.wallet-service.example/app/business/preparcard/gotpreparcard",
				params, new MyCardRequestCallback(this));
		// requestPost returns "noNetWork" when it does not send the request. In that case the
		// dialog is dismissed here and the no-card message is shown.
		if(request.equals("noNetWork"))
		{
			dismissLoadingDialog();
			showNoCardMessage("您还未申请蓝鲸卡");
		}
	}

	/**
	 * Both fields keep these defaults until assigned. With card null and status "0", row 0 opens
	 * the apply screen and rows 1 and 2 ask the user to apply first.
	 */
	MyCard card;
	String status = "0";

	/**
	 * Hides the card label, puts the given message in the number text and shows the failure image.
	 * onResume calls it when there is no network.
	 */
	final void showNoCardMessage(String message) {
		cardItemText.setVisibility(View.GONE);
		numberText.setText(message);
		statusImage.setImageResource(R.drawable.failure_big);
	}
}
