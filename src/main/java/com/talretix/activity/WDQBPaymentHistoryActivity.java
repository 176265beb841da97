/*
 * Shows the user's online and offline payment records in one pull-to-refresh list, with two tabs
 * choosing which data set is displayed. tabMode (1 online, 2 offline) selects the page counter,
 * total and list that loadPayments, showPayments, onRefresh and onLoadMore work on. loadPayments
 * posts a paged request and hands PaymentHistoryRequestCallback the page type. showPayments merges
 * each returned page into the tab's list and rebuilds the adapter. Each tab keeps its own page
 * number, total, list and scroll position, so switching tabs can reuse data already loaded.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.OfflinePaymentHistoryAdapter;
import com.talretix.adapter.OnlinePaymentHistoryAdapter;
import com.talretix.bean.PaymentHistoryOffLine;
import com.talretix.bean.PaymentHistoryOnLine;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.utils.LogUtils;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包-支付记录
 * 
 */
public class WDQBPaymentHistoryActivity extends BaseActivity implements
		IXListViewListener {

	// 布局变量声明
	private CustomTitleTwo titleBar;
	private TextView onlineTab;
	private TextView offlineTab;
	ZListView listView;

	int onlinePage = 1;
	int offlinePage = 1;
	/**
	 * The page size comes from App.threadPoolSize. The same value sizes each request and the
	 * scroll offset in showPayments.
	 */
	int pageSize = App.threadPoolSize;
	int onlineTotal = 0;
	int offlineTotal = 0;
	
	List<PaymentHistoryOnLine> onlineList;
	List<PaymentHistoryOffLine> offlineList;

	int tabMode = 1;

	OnlinePaymentHistoryAdapter onlineAdapter;
	OfflinePaymentHistoryAdapter offlineAdapter;
	private int onlineScrollPos = 0;
	private int offlineScrollPos = 0;

	// 显示请求返回的支付记录，第一页替换列表，之后追加
	static void showPayments(WDQBPaymentHistoryActivity activity, String result) {
		switch (activity.tabMode) {
		case 1:
			if (result != null) {
				if (activity.onlinePage == 1) {
					activity.onlineList = JSON.parseArray(result, PaymentHistoryOnLine.class);
				} else {
					activity.onlineList.addAll(JSON.parseArray(result, PaymentHistoryOnLine.class));
				}
			} else if (activity.onlinePage == 1) {
				activity.onlineList = new ArrayList<PaymentHistoryOnLine>();
			}
			// Once the loaded count reaches the total, pull-to-load is turned off and the user is
			// told that everything is loaded.
			if (activity.onlineTotal <= activity.onlineList.size()) {
				ToastUtil.toast(activity, "已加载全部数据");
				activity.listView.setPullLoadEnable(false);
			}
			activity.dismissLoadingDialog();
			activity.onlineAdapter = new OnlinePaymentHistoryAdapter(activity, activity.onlineList);
			activity.listView.setAdapter(activity.onlineAdapter, true);
			// Scrolls to the first row of the newest page. For example, with pageSize 10 and page
			// 3 the selection is (3 - 1) * 10 = 20.
			activity.listView.setSelection((activity.onlinePage - 1) * activity.pageSize);
			break;

		case 2:
			if (result != null) {
				if (activity.offlinePage == 1) {
					activity.offlineList = JSON.parseArray(result, PaymentHistoryOffLine.class);
				} else {
					activity.offlineList.addAll(JSON.parseArray(result, PaymentHistoryOffLine.class));
				}
			} else if (activity.offlinePage == 1) {
				activity.offlineList = new ArrayList<PaymentHistoryOffLine>();
			}
			if (activity.offlineTotal <= activity.offlineList.size()) {
				ToastUtil.toast(activity, "已加载全部数据");
				activity.listView.setPullLoadEnable(false);
			}
			activity.dismissLoadingDialog();
			activity.offlineAdapter = new OfflinePaymentHistoryAdapter(activity, activity.offlineList);
			activity.listView.setAdapter(activity.offlineAdapter, true);
			activity.listView.setSelection((activity.offlinePage - 1) * activity.pageSize);
			break;

		default:
			break;
		}
		// Both indicators are reset for either tab, which ends a refresh or a load-more gesture,
		// whichever started the request.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	private void loadPayments(int pageType) {
		Map<String, String> params = null;
		switch (pageType) {
		case 1:
			// The first argument is "0" for online records and "1" for offline ones. Each tab
			// sends its own page counter.
			params = ReqRequest.getParamsGetPayment("0", App.currentUser.getId(), onlinePage, pageSize);
			break;

		case 2:
			params = ReqRequest.getParamsGetPayment("1", App.currentUser.getId(), offlinePage, pageSize);
			break;

		default:
			break;
		}

		httpEngine.requestPostHttps(this,"https://www.wallet-service.example/app/account/appUsersPayment", params,
				new PaymentHistoryRequestCallback(this, pageType));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tv_wdqb_pagment_history_online:
			onlineTab.setEnabled(false);
			offlineTab.setEnabled(true);
			offlineTab.setTextColor(getResources().getColor(R.color.wdqb_red));
			onlineTab.setTextColor(getResources().getColor(R.color.left_back));

			tabMode = 1;
			// Clicking the online tab means the list was showing offline data, so the current top
			// row is saved as the offline position before the adapter is swapped.
			offlineScrollPos = listView.getFirstVisiblePosition();
			break;

		case R.id.tv_wdqb_pagment_history_offline:
			offlineTab.setEnabled(false);
			onlineTab.setEnabled(true);
			offlineTab.setTextColor(getResources()
					.getColor(R.color.left_back));
			onlineTab.setTextColor(getResources().getColor(R.color.wdqb_red));

			tabMode = 2;
			// The same applies the other way round: leaving the online tab saves its top row.
			onlineScrollPos = listView.getFirstVisiblePosition();
			break;

		default:
			break;
		}
		
		switch (tabMode) {
		case 1:
			listView.setFlag("onLine");
			break;
		case 2:
			listView.setFlag("offLine");
			break;

		default:
			break;
		}

		
		// Cached lists are reused only after both tabs have loaded at least once. Until then,
		// every tab click requests the selected tab's current page again.
		if (onlineList != null && offlineList != null) {
			
			switch (tabMode) {
			case 1:
				onlineAdapter = new OnlinePaymentHistoryAdapter(this, onlineList);
				listView.setAdapter(onlineAdapter);
				listView.setSelection(onlineScrollPos);
				// Pull-to-load is enabled only while this tab has fewer records than its total,
				// because a switch can come from a tab where it was turned off.
				listView.setPullLoadEnable(onlineTotal > onlineList.size());
				break;
			case 2:
				offlineAdapter = new OfflinePaymentHistoryAdapter(this, offlineList);
				listView.setAdapter(offlineAdapter);
				listView.setSelection(offlineScrollPos);
				listView.setPullLoadEnable(offlineTotal > offlineList.size());
				break;

			default:
				break;
			}
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			listView.setPullLoadEnable(true);
			loadPayments(tabMode);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_pagment_history);

		onlineTab = (TextView) this
				.findViewById(R.id.tv_wdqb_pagment_history_online);
		onlineTab.setOnClickListener(this);
		offlineTab = (TextView) this
				.findViewById(R.id.tv_wdqb_pagment_history_offline);
		offlineTab.setOnClickListener(this);

		onlineTab.setEnabled(false);
		offlineTab.setEnabled(true);

		// 获得组建对象
		titleBar = (CustomTitleTwo) this
				.findViewById(R.id.customTitle_wdqb_pagment_history);
		listView = (ZListView) findViewById(R.id.zListView_wdqb_pagment_history);
		listView.setFlag("onLine");
		listView.setXListViewListener(this);
		listView.setSelector(R.drawable.listitem_bk);
		listView.setPullLoadEnable(true);

		titleBar.setTitleTxt("支付记录");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new PaymentHistoryTitleCallback(this));
		
		// The first load happens here with tabMode 1, so the online tab is filled first.
		loadPayments(tabMode);
		LogUtils.i("WDQBPaymentHistoryActivity", "");
		
		ScreenManager.getScreenManager().pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key finishes the screen with the activity's animation, and super.onKeyDown
			// is not called for it.
			finishWithAnim();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onRefresh() {
		switch (tabMode) {
		case 1:
			// Resetting the page to 1 makes showPayments replace the tab's list rather than append
			// to it.
			onlinePage = 1;
			break;
		case 2:
			offlinePage = 1;
			break;

		default:
			break;
		}
		// Re-enabling pull-to-load here undoes an earlier "all loaded" state, because a refresh
		// starts the count again.
		listView.setPullLoadEnable(true);
		loadPayments(tabMode);
	}

	@Override
	public void onLoadMore() {
		switch (tabMode) {
		case 1:
			// This relies on the tab's list being non-null, which means a response has already
			// been shown. The page only advances while the total exceeds the loaded size. For
			// example, a total of 25 with 20 records loaded in pages of 10 requests page 3.
			if (onlineTotal > onlineList.size()) {
				onlinePage++;
				loadPayments(tabMode);
			} else {
				listView.stopLoadMore();
				ToastUtil.toast(this, "已加载全部数据");
				listView.setPullLoadEnable(false);
			}
			break;

		case 2:
			if (offlineTotal > offlineList.size()) {
				offlinePage++;
				loadPayments(tabMode);
			} else {
				listView.stopLoadMore();
				ToastUtil.toast(this, "已加载全部数据");
				listView.setPullLoadEnable(false);
			}
			break;
		default:
			break;
		}
	}
}
