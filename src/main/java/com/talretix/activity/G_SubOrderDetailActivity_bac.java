/*
 * Older sub-order screen on the same layout, which wires a popup menu instead of inline buttons.
 * In onCreate it inflates g_popup_order into a PopupWindow whose replace, refund and comment
 * buttons each get their own listener object holding this activity. The title shows "●●●" on the
 * right, and its callback also receives the activity. The order, money and logistics text views
 * are looked up and kept in fields. Only the goods row is bound to onClick, which opens
 * Go_GoodDetailActivity with no extras.
 */
package com.talretix.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.ScreenManager;

public class G_SubOrderDetailActivity_bac extends BaseActivity {
	G_SubOrderDetailActivity_bac self = this;
	CustomTitleTwo titleView;
	private TextView orderIdText;
	private TextView sourceText;
	private TextView moneyText;
	private TextView huCoinText;
	private TextView moneyDetailText;
	private TextView huCoinDetailText;
	private TextView descriptionText;
	private TextView numText;
	private TextView postageText;
	private TextView companyText;
	private TextView logisticsIdText;
	private TextView logisticsStatusText;

	/**
	 * Created once in onCreate and kept so that code holding this activity can show or dismiss the
	 * menu.
	 */
	PopupWindow popupWindow;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the goods detail screen without a goods id extra.
		case R.id.layout_suborder_goods:
			Intent intent = new Intent();
			intent.setClass(self, Go_GoodDetailActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_suborder_detail);
		ScreenManager.getScreenManager().pushActivity(this);

		titleView = (CustomTitleTwo) findViewById(R.id.title_subOrder);

		View view = LayoutInflater.from(this).inflate(R.layout.g_popup_order,
				null);
		// -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the menu spans the
		// width and wraps its content in height.
		popupWindow = new PopupWindow(view, -1, -2, false);
		// A background drawable must be set for outside touches to dismiss a PopupWindow on older
		// Android versions, which pairs with setOutsideTouchable below.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.mystyle);
		Button replaceGoods = (Button) view
				.findViewById(R.id.button_orderDetail_replace);
		replaceGoods.setOnClickListener(new ExchangeGoodsClickListener(this));
		Button refundGoods = (Button) view
				.findViewById(R.id.button_orderDetail_refund);
		refundGoods.setOnClickListener(new ReturnGoodsClickListener(this));
		Button writeComment = (Button) view
				.findViewById(R.id.button_orderDetail_comment);
		writeComment.setOnClickListener(new WriteCommentClickListener(this));

		// The right-hand text is the menu trigger; SubOrderMenuTitleCallback gets the activity so
		// it can reach the popup.
		titleView.setRightTxt("●●●");
		titleView.setTitleTxt("订单详情");
		titleView.onclick(new SubOrderMenuTitleCallback(this));

		orderIdText = (TextView) findViewById(R.id.textView_subOrderDetail_orderId);
		sourceText = (TextView) findViewById(R.id.textView_subOrderDetail_source);
		moneyText = (TextView) findViewById(R.id.textView_subOrderDetail_money);
		huCoinText = (TextView) findViewById(R.id.textView_subOrderDetail_huCoin);
		moneyDetailText = (TextView) findViewById(R.id.textView_subOrderDetail_money_detail);
		huCoinDetailText = (TextView) findViewById(R.id.textView_subOrderDetail_huCoin_detail);
		postageText = (TextView) findViewById(R.id.textView_subOrderDetail_postage);
		descriptionText = (TextView) findViewById(R.id.textView_subOrderDetail_description);
		numText = (TextView) findViewById(R.id.textView_subOrderDetail_num);
		companyText = (TextView) findViewById(R.id.textView_subOrderDetail_company);
		logisticsIdText = (TextView) findViewById(R.id.textView_subOrderDetail_logisticsId);
		logisticsStatusText = (TextView) findViewById(R.id.textView_subOrderDetail_logisticsStatus);

		findViewAndBindClick(R.id.layout_suborder_goods);
	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
}
