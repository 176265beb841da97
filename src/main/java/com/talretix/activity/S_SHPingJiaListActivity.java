/*
 * Shows paged comments for a shop (type "1") or a trade area (any other type), identified by the
 * Intent extras "id" and "type". onCreate sets up the title bar, shows its right edit button and
 * reads the serialized storeComment only for shop comments, attaches PingJiaListAdapter and loads
 * the first page. loadComments chooses the endpoint and page size by type. onLoadFinished stops
 * the list indicators and turns off pull-up loading once the loaded count reaches totalCount.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_StoreComment;
import com.talretix.bean.S_BeanShangHuDetailsCritic;
import com.talretix.custom.CustomTitleSix;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class S_SHPingJiaListActivity extends BaseActivity implements IXListViewListener {

	//titlebar
	private CustomTitleSix titleBar;
	
	/**
	 * The id of the shop or area, sent as the first parameter of both comment requests.
	 */
	private String targetId;
	/**
	 * Must be present, since onCreate and loadComments call equals on it; "1" selects shop
	 * comments.
	 */
	private String commentType;
	/**
	 * Read from the Intent only for type "1" and stays null for trade-area comments.
	 */
	G_StoreComment storeComment;
	
	// 评论总数
	String totalCount;
	
	/**********评论列表*************/
	public ZListView listView;
	/**
	 * Compared with totalCount in onLoadFinished to decide whether more pages exist.
	 */
	List<S_BeanShangHuDetailsCritic> comments = new ArrayList<S_BeanShangHuDetailsCritic>();
	PingJiaListAdapter commentAdapter;
	//加载页码
	int pageIndex = 1;
	
	/**
	 * For type "1", the request pages with pageIndex and uses App.threadPoolSize as the page size.
	 * The other branch pages with pageIndex too, with size "8".
	 */
	final void loadComments(){
		// The log joins targetId, pageIndex and the page size with no separator.
		LogUtils.i("S_SHPingJiaListActivity","请求评价列表: 参数："+targetId+pageIndex+App.threadPoolSize);
		if (commentType.equals("1")) {//门店评论
			httpEngine.requestPost("http://www.shop-guide.example/app/business/critic/appGetShopCriticById",ReqRequest.getParamsMenDianPingJiaList(targetId, new StringBuilder(String.valueOf(pageIndex)).toString(), new StringBuilder(String.valueOf(App.threadPoolSize)).toString()),new CommentListRequest(this));
		}else{//商圈评论
			httpEngine.requestPost("http://www.shop-guide.example/app/business/critic/appGetHouseHoldCritic",ReqRequest.getParamsShangQuanPingJiaList(targetId, String.valueOf(pageIndex), "8"),new ShangHuPingJiaListCallback(S_SHPingJiaListActivity.this));
		}
	}

	// 停止刷新和加载，已无更多评论时关闭上拉加载
	void onLoadFinished() {
		// totalCount must hold a number string before this runs, because it is parsed. With
		// totalCount "20", 16 loaded comments leave loading on, while 20, or an empty list, turn
		// it off.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
		if (comments.size() == 0 || comments.size() >= Integer.parseInt(totalCount)) {
			listView.setPullLoadEnable(false);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.s_sh_pingjia_list);
		
		// Pushed before any view setup; popped in onDestroy.
		screenManager.pushActivity(this);
		
		titleBar = (CustomTitleSix) findViewById(R.id.custom_title6);
		titleBar.setTitleTxt("评价列表");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(true);
		titleBar.setRightBack(R.drawable.edit_red);
		titleBar.onclick(new CommentListTitleCallback(this));
		// This hides the right button for every type, and the type "1" branch below shows it
		// again.
		titleBar.setIsRightVisible(false);
		
		Intent intent = getIntent();
		targetId = intent.getStringExtra("id");
		commentType = intent.getStringExtra("type");
		if (commentType.equals("1")) {//门店评论
			titleBar.setIsRightVisible(true);
			storeComment = (G_StoreComment) intent.getSerializableExtra("storeComment");
		}
		
		listView = (ZListView) findViewById(R.id.zListView1_ui);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		commentAdapter = new PingJiaListAdapter(this);
		listView.setAdapter(commentAdapter);
		
		// pageIndex starts at 1, so this requests the first page.
		loadComments();
		
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
	
	@Override
	public void onRefresh() {
		// Refresh runs 2000 ms later on the shared handler.
		handler.postDelayed(new PingJiaListRefreshRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		// Load-more runs 2000 ms later on the shared handler.
		handler.postDelayed(new PingJiaListLoadMoreRunnable(this), 2000);

	}

	@Override
	public void onClick(View v) {
		
	}
}
