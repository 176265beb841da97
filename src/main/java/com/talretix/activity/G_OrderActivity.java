/*
 * Lists the user's orders page by page and keeps the chosen row in step with status changes made
 * on the detail screen. Paging works as in the other lists: page moves before loadOrders and is
 * rolled back when offline. G_OrderDetailActivity writes new statuses into the two static fields,
 * and onResume applies them to the order at selectedPosition, then clears them.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.view.View;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Order;
import com.talretix.bean.G_SubOrder;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.List;

/**
 * 我的订单
 */
public class G_OrderActivity extends BaseActivity implements IXListViewListener {
	
	private CustomTitleTwo titleBar; 
	ZListView listView;
	OrderAdapter adapter;
	G_OrderActivity activity = this;
	List<G_Order> orders;
	/**
	 * -1 means no order has been picked, so onResume changes nothing; once it is set, orders must
	 * hold that index.
	 */
	int selectedPosition = -1;
	int page = 1;

	// 更新的主订单状态
	public static String updatedStatus;
	// 更新的子订单状态
	public static String updatedSubStatus;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_order);
		screenManager.pushActivity(this);
		// layout
		titleBar = (CustomTitleTwo) findViewById(R.id.title_order);
		titleBar.setTitleTxt("我的订单");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new OrderTitleCallback(this));
		listView = (ZListView) findViewById(R.id.listView_order);		
		listView.setOnItemClickListener(new OrderItemClickListener(this));
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		showLoadingDialog();
		loadOrders();		
	}
	
	private void loadOrders() {
		net.tsz.afinal.http.AjaxParams requestParams = ReqRequest.getParamsOrderList(App.currentUser.getId(), App.threadPoolSize + "", page + "");
		LogUtils.i("G_OrderActivity", requestParams.toString());
		if (!NetworkUtil.isNetWorking(this)) {
			// Rolls back the page set by onRefresh or onLoadMore; onRefresh turns a resulting 0
			// back into its previous page.
			page--;
			listView.stopRefresh();
			listView.stopLoadMore();
			ToastUtil.toast(this, "网络连接失败");
			dismissLoadingDialog();
		} else {
			String orderUrl = "http://www.app-server.example/app/business/order/appFindOrderList";
			httpEngine.requestPost(orderUrl, requestParams, new OrderRequestCallback(this));
		}
	}

	@Override
	public void onRefresh() {
		int previousPage = page;
		page = 1;
		loadOrders();
		if (page == 0) {
			page = previousPage;
		}
	}

	@Override
	public void onLoadMore() {
		page++;
		loadOrders();		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
		}
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		if (selectedPosition != -1 && updatedStatus != null) {
			// 更新当前订单的主状态及子订单状态
			orders.get(selectedPosition).setOrderStatus(updatedStatus);
			// The sub-order status is optional: when only the main status is set, sub-orders keep
			// their own.
			if (updatedSubStatus != null) {
				for (G_SubOrder subOrder : orders.get(selectedPosition).getSubOrders()) {
					subOrder.setOrderStatus(updatedSubStatus);
				}	
			}
			adapter.notifyDataSetChanged();
		}	
		// 状态只用于刚打开的那个订单
		updatedStatus = null;
		updatedSubStatus = null;
		super.onResume();
	}

}
