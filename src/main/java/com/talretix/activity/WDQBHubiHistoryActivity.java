/*
 * Lists the user's gold-coin records page by page in a ZListView with pull-to-refresh and
 * load-more. requestHistory posts the current page and pageSize with HubiHistoryCallback when
 * online, and calls handleHistoryResponse with null when offline. onRefresh resets to page 1, and
 * onLoadMore advances the page only while total is above the loaded count. handleHistoryResponse
 * rebuilds the adapter, stops both list animations, dismisses the loading dialog and turns off
 * load-more once the list reaches total.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.HubiHistoryAdapter;
import com.talretix.bean.HubiHistory;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;
import com.json.util.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WDQBHubiHistoryActivity extends BaseActivity implements
		OnItemClickListener, IXListViewListener
{
	private CustomTitleTwo titleBar;
	private ZListView listView;
	private HubiHistoryAdapter adapter;
	private List<HubiHistory> historyList = new ArrayList<HubiHistory>();

	/**
	 * page is 1-based and pageSize comes from App.threadPoolSize; total starts at 0, and while it
	 * stays 0 every response counts as fully loaded.
	 */
	private int page = 1;
	private int pageSize = App.threadPoolSize;
	int total = 0;
	
	/**
	 * 查询金币记录
	 */
	private void requestHistory()
	{
		if (!NetworkUtil.isNetWorking(this)) {
			ToastUtil.toast(this, "网络连接失败");
			// Offline is handled like an empty response: the list is reset on page 1, refresh and load-more
			// are stopped, and the loading dialog is dismissed.
			handleHistoryResponse(null);
			return;
		}
		
		Map<String, String> params = ReqRequest.getParamsByTokenWithPage(
				App.currentUser.getId(), page, pageSize);
		httpEngine.requestPostHttps(this,
				"https://www.shop.example/app/account/appGetMyGoalRecord", params, new HubiHistoryCallback(WDQBHubiHistoryActivity.this));
	}

	/**
	 * Page 1 replaces the list and later pages append to it. A null response resets the list to
	 * empty on page 1; on later pages it keeps the list and steps the page back.
	 */
	final void handleHistoryResponse(String jsonStr)
	{
		//展示数据
		if (jsonStr != null) {
			if (page == 1) {
				historyList = JsonParser.parseArray(jsonStr, HubiHistory.class);
			} else {
				historyList.addAll(JsonParser.parseArray(jsonStr, HubiHistory.class));
			}
		} else if (page == 1) {
			historyList = new ArrayList<HubiHistory>();
		} else {
			// Steps back so that the next load-more asks for the same page again instead of
			// skipping it.
			page -= 1;
		}
		
		// Turns off load-more once the loaded list is at least total, e.g. total 25 with 25 rows
		// loaded.
		if (total <= historyList.size()) {
			ToastUtil.toast(this, "已加载全部数据");
			listView.setPullLoadEnable(false);
		}
		
		// A new adapter over the whole list is built on every call, including the offline one.
		adapter = new HubiHistoryAdapter(this, historyList);
		listView.setAdapter(adapter,true);
		// Scrolls to the first row of the latest page: with pageSize 10, page 3 selects position
		// 20 and page 1 selects 0.
		listView.setSelection((page - 1) * pageSize);
		// 当前加载完成的位置
		listView.stopRefresh();
		listView.stopLoadMore();
		dismissLoadingDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_hubi_history);

		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_hubi_history);
		listView = (ZListView) findViewById(R.id.zListView_wdqb_hubi_history);

		listView.setFlag("hubi");
		listView.setXListViewListener(this);
		listView.setSelector(R.drawable.listitem_bk);
		listView.setPullLoadEnable(true);

		// //标题栏设置
		titleBar.setTitleTxt("金币记录");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new HubiHistoryTitleCallback(WDQBHubiHistoryActivity.this));

		// Fetches page 1 before the activity is registered with screenManager.
		requestHistory();
		screenManager.pushActivity(this);
	}

	
	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		
	}

	@Override
	public void onRefresh()
	{
		// 刷新从第一页开始
		page = 1;
		// Re-enables load-more, which handleHistoryResponse or onLoadMore may have turned off.
		listView.setPullLoadEnable(true);
		requestHistory();
	}

	@Override
	public void onLoadMore()
	{
		LogUtils.i("WDQBHubiHistoryActivity", "total--->" + total);
		LogUtils.i("WDQBHubiHistoryActivity",
				"list.size()--->" + historyList.size());

		// Only asks for the next page while records remain; otherwise it ends the load-more
		// animation itself, because no response will arrive to do so.
		if (total > historyList.size()) {
			page += 1;
			requestHistory();
		} else {
			listView.stopLoadMore();
			ToastUtil.toast(this, "已加载全部数据");
			listView.setPullLoadEnable(false);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Unregisters from screenManager, pairing the pushActivity call in onCreate.
		screenManager.popActivity(this);
		super.onDestroy();
	}

}
