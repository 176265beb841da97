/*
 * Lists the user's messages page by page in a pull-to-refresh list. loadMessages posts the current
 * page and hands the reply to MessageRequestCallback. onRefresh resets page to 1, and onLoadMore
 * increments it before loading.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.view.View;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Message;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.List;

/**
 * 消息
 */
public class G_MessageActivity extends BaseActivity implements IXListViewListener {
	
	private CustomTitleTwo titleBar; 
	ZListView listView;
	MessageAdapter adapter;
	G_MessageActivity activity = this;
	List<G_Message> messages;
	/**
	 * One-based page for the next request; moved before each load and rolled back when the load
	 * cannot be sent.
	 */
	int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_message);
		screenManager.pushActivity(this);
		// layout
		titleBar = (CustomTitleTwo) findViewById(R.id.title_message);
		titleBar.setIsRightVisible(false);
		titleBar.setTitleTxt("消息");
		titleBar.onclick(new MessageTitleCallback(this));
	
		listView = (ZListView) findViewById(R.id.listView_message);		
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);		
		
		showLoadingDialog();
		loadMessages();		
	}
	
	private void loadMessages() {
		net.tsz.afinal.http.AjaxParams requestParams = ReqRequest.getParamsMessage(App.currentUser.getId(), App.threadPoolSize + "", page + "");
		LogUtils.i("G_MessageActivity", requestParams.toString());
		if (!NetworkUtil.isNetWorking(this)) {
			// Undoes the caller's move, e.g. load-more from 2 to 3 falls back to 2; both list
			// animations are stopped here, since no reply will come to stop them.
			page--;
			listView.stopRefresh();
			listView.stopLoadMore();
			ToastUtil.toast(this, "网络连接失败");
			dismissLoadingDialog();
		} else {
			String messageUrl = "http://www.app-server.example/app/business/message/appFindMyMessageList";
			httpEngine.requestPost(messageUrl, requestParams, new MessageRequestCallback(this));		
		}
	}

	@Override
	public void onRefresh() {
		// Offline, the reload drops page from 1 to 0 and the earlier page is put back; online it
		// stays 1 while the reply is awaited.
		int previousPage = page;
		page = 1;
		loadMessages();
		if (page == 0) {
			page = previousPage;
		}
	}

	@Override
	public void onLoadMore() {
		page++;
		loadMessages();		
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

}
