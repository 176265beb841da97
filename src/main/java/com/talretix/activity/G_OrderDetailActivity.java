/*
 * Shows one order passed in as the serialized "order" extra: its number, status, time, amount and
 * coin figures. Its sub-orders appear in a list that does not scroll on its own inside a
 * ScrollView. Results from screens it starts update the display. Code 1 sets a new status on the
 * whole order and every sub-order, and also stores it in G_OrderActivity's static fields so the
 * order list can update on return. Code 2 sets only the sub-order at selectedPosition.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Order;
import com.talretix.bean.G_SubOrder;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.NoScrollListview;
import com.talretix.utils.G_Utils;
import com.talretix.utils.LogUtils;

import java.util.List;

/**
 * 订单详情
 */
public class G_OrderDetailActivity extends BaseActivity {
	
	private CustomTitleTwo titleBar; 
	private TextView orderIdView;
	private TextView statusView;
	private TextView dateView;
	private TextView moneyView;
	private TextView huCoinView;
	private TextView moneyDetailView;
	private TextView huCoinDetailView;
	private ScrollView scrollView;
	private SubOrderAdapter subOrderAdapter;
	
	private NoScrollListview subOrderList;
	
	G_OrderDetailActivity activity = this;
	G_Order order;
	List<G_SubOrder> subOrders;
	String status;
	/**
	 * Index of the sub-order that a code-2 result applies to; starts at 0.
	 */
	int selectedPosition;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_order_detail);
		screenManager.pushActivity(this);
		Intent intent = getIntent();
		order = (G_Order) intent.getSerializableExtra("order");
		// Read once for the first display; later status changes update the views, not this field.
		status = order.getOrderStatus();
		
		// layout
		titleBar = (CustomTitleTwo) findViewById(R.id.title_orderDetail);
		titleBar.setRightTxt("取消订单");
		titleBar.setTitleTxt("订单详情");
		titleBar.onclick(new OrderDetailTitleCallback(this));
		orderIdView = (TextView) findViewById(R.id.textView_orderDetail_orderId);
		statusView = (TextView) findViewById(R.id.textView_orderDetail_status);
		dateView = (TextView) findViewById(R.id.textView_orderDetail_date);
		moneyView = (TextView) findViewById(R.id.textView_orderDetail_money);
		huCoinView = (TextView) findViewById(R.id.textView_orderDetail_huCoin);
		moneyDetailView = (TextView) findViewById(R.id.textView_orderDetail_money_detail);
		huCoinDetailView = (TextView) findViewById(R.id.textView_orderDetail_huCoin_detail);
		// 设置订单详情内容
		orderIdView.setText(order.getOrderNo());
		statusView.setText(G_Utils.translateOrderStatus(status));
		dateView.setText(order.getOrderTime());
		// The amount is shown twice, in the summary and the detail line, both through
		// G_Utils.getBigDecimal; the coin figure is likewise shown twice.
		moneyView.setText(G_Utils.getBigDecimal(order.getOrderAmount()));
		huCoinView.setText(order.getOrderCallCoin());
		moneyDetailView.setText(G_Utils.getBigDecimal(order.getOrderAmount()));
		huCoinDetailView.setText(order.getOrderCallCoin());
		
		subOrderList = (NoScrollListview) findViewById(R.id.listView_orderDetail_subOrder);
		subOrders = order.getSubOrders();
		subOrderAdapter = new SubOrderAdapter(this, subOrders, (byte) 0);
		subOrderList.setAdapter(subOrderAdapter);
		subOrderList.setOnItemClickListener(new SubOrderItemClickListener(this));
		scrollView = (ScrollView) findViewById(R.id.scrollView_orderDetail);
		// Puts the ScrollView at its top after the sub-order list has been filled.
		scrollView.smoothScrollTo(0, 0);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// data is read without a null check for both result codes, so a screen returning 1 or 2
		// must supply a "status" extra.
		if (resultCode == 1) {
			LogUtils.i("G_OrderDetailActivity", data.getStringExtra("status"));
			// 更新主订单及所有子订单状态
			statusView.setText(G_Utils.translateOrderStatus(data.getStringExtra("status")));
			for (G_SubOrder subOrder : subOrders) {
				subOrder.setOrderStatus(data.getStringExtra("status"));
			}
			subOrderAdapter.notifyDataSetChanged();
			
			// 返回订单列表后用于更新主订单及子订单状态
			G_OrderActivity.updatedStatus = data.getStringExtra("status");
			G_OrderActivity.updatedSubStatus = data.getStringExtra("status");
		} else if (resultCode == 2) {
			// Only this screen's list is updated; nothing is written to G_OrderActivity's static
			// fields in this case.
			subOrders.get(selectedPosition).setOrderStatus(data.getStringExtra("status"));
			subOrderAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

}
