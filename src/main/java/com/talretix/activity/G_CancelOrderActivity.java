/*
 * Lets the user cancel a whole order. It shows the order number and amount from the "order" extra,
 * collects at least one reason plus an optional explanation, and posts the cancellation. onCreate
 * loads the order and builds the reason list, and onClick checks the input and sends it, leaving
 * the reply to CancelOrderRequest.
 */
package com.talretix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Order;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.NoScrollListview;
import com.talretix.utils.G_Utils;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单
 * 
 */
public class G_CancelOrderActivity extends BaseActivity {
	private CustomTitleTwo titleView;
	private TextView orderIdView, moneyView;
	private EditText reasonExplainEdit;
	private NoScrollListview reasonListView;
	private CancelOrderReasonAdapter reasonAdapter;
	private G_Order order;
	/**
	 * Fixed cancellation reasons offered in the list.
	 */
	String[] reasons = new String[] { "现在不想购买", "商品价格较贵", "商品缺货", "重复下单",
			"添加或删除商品", "收货人信息有误", "无法支付订单", "其他原因" };

	G_CancelOrderActivity self = this;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_cancelOrder_sumbit:
			// Network is checked before the reasons, so an offline user sees the network toast
			// even with no reason chosen.
			if (!NetworkUtil.isNetWorking(self)) {
				ToastUtil.toast(self, "网络连接失败");
			} else if (selectedReasons.size() <= 0) {
				ToastUtil.toast(self, "请选择取消原因");
			} else {
				showLoadingDialog();
				// The server gets the internal order id, while the screen shows the order number.
				String orderIds = order.getOrderId();
				// With reasons A and B selected, toString yields "[A, B]", and "A, B" is sent
				// after stripping.
				String reasonIds = selectedReasons.toString();
				// 去掉列表字符串首尾的方括号
				reasonIds = reasonIds.substring(1, reasonIds.length() - 1);

				// The explanation may be empty and is sent as typed.
				String reasonDesc = reasonExplainEdit.getText().toString();
				AjaxParams params = ReqRequest.getParamsCancelOrder(App.currentUser.getId(),
						orderIds, reasonIds, reasonDesc);
				LogUtils.i("G_CancelOrderActivity", params.toString());
				httpEngine.requestPost("http://www.shop.example/app/business/order/appCancelOrder", params,
						new CancelOrderRequest(this));
			}
			break;
		case R.id.layout_cancelOrder_tel:
			Intent phoneIntent = new Intent("android.intent.action.DIAL",
					Uri.parse("tel:" + "400 000 0000"));
			startActivity(phoneIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_cancel_order);
		screenManager.pushActivity(this);
		order = (G_Order) getIntent().getSerializableExtra("order");
		titleView = (CustomTitleTwo) findViewById(R.id.title_cancelOrder);
		titleView.setIsRightVisible(false);
		titleView.setTitleTxt("取消订单");
		titleView.onclick(new CancelOrderTitleCallback(self));
		orderIdView = (TextView) findViewById(R.id.textView_cancelOrder_orderId);
		moneyView = (TextView) findViewById(R.id.textView_cancelOrder_money);
		reasonExplainEdit = (EditText) findViewById(R.id.editText_cancelOrder_reasonExplain);
		orderIdView.setText(order.getOrderNo());
		// The amount is prefixed with the yuan sign after passing through G_Utils.getBigDecimal.
		moneyView.setText("￥"+G_Utils.getBigDecimal(order.getOrderAmount()));
		
		findViewAndBindClick(R.id.button_cancelOrder_sumbit);
		findViewAndBindClick(R.id.layout_cancelOrder_tel);
		
		reasonListView = (NoScrollListview) findViewById(R.id.listView_cancelOrder_reason);
		reasonAdapter = new CancelOrderReasonAdapter(self);
		reasonListView.setAdapter(reasonAdapter);
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	/**
	 * Chosen reasons, read only when the user submits.
	 */
	List<String> selectedReasons = new ArrayList<String>();
}
