/*
 * Lists shops of one category; the category condition, trade circle, sort key, sort order and
 * display name all come from the Intent. The layout is inflated through ViewFinder, and views are
 * looked up through it. onCreate fetches the category list, installs the sort labels, requests
 * page 1 only when App.location is set, and then retitles the bar with typeName. loadShops
 * forwards its eight arguments to the request builder, and TypeMendianRequest handles the reply.
 * onPause closes both drop-downs, checking each view for null.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.adapter.CommonAdapter;
import com.common.view.ViewFinder;
import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.bean.S_BeanShangHuTypeList;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;

public class S_MenDianListViewMenuActivity_type extends BaseActivity implements
		IXListViewListener {

	CustomTitleTwo titleBar;
	/**
	 * Holds the inflated layout whose root view is passed to setContentView, so views are found
	 * through it rather than through the activity.
	 */
	private ViewFinder viewFinder;

	// 下拉按钮
	TextView classifyButton;// 菜单
	TextView sortButton;

	// 分类按钮
	boolean classifyOpen = false;
	ListView classifyListView;
	CommonAdapter<S_BeanShangHuTypeList> classifyAdapter;
	List<S_BeanShangHuTypeList> classifyItems;

	// 排序按钮
	boolean sortOpen = false;
	ListView sortListView;

	// 商铺列表
	ZListView listView;
	CommonAdapter<S_BeanMenDian> shopAdapter;
	/**
	 * The category condition from the Intent, sent as the filter of the first page.
	 */
	String condition;
	private String typeName;
	
	
	/**
	 * Sort key and order from the Intent, passed as the first two arguments of the first loadShops
	 * call.
	 */
	private String sort;
	private String order;
	/**
	 * Set equal to condition in onCreate; this class does not change it afterwards.
	 */
	String currentCondition;
	/**
	 * Empty until shops are added, so onLoadFinished turns pull-up loading off if it runs first.
	 */
	List<S_BeanMenDian> shopList = new ArrayList<S_BeanMenDian>();

	// 加载页码
	int pageIndex = 1;
	/**
	 * Passed as the page size of the first request; onLoadFinished does not use it.
	 */
	String pageSize = "8";
	String circleId;
	
	
	// 加载模式，默认为0
	int loadMode = 0;

	/*********************排序******************/
	private List<String> sortNames = new ArrayList<String>();
	String[] sortKeys = new String[]{"range","star","perperson"};
	

	@Override
	public void onClick(View view) {
		view.getId();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated with the application context, and the root is taken from viewFinder for
		// setContentView.
		viewFinder = ViewFinder.create(getApplicationContext(),R.layout.s_activity_mendian_slist);
		setContentView(viewFinder.getContentView());
		
		Intent intent=this.getIntent();
		condition = intent.getStringExtra("condition");
		circleId = intent.getStringExtra("circleId");
		typeName  = intent.getStringExtra("typeName");
		sort = intent.getStringExtra("sort");
		order = intent.getStringExtra("order");
		currentCondition = condition;

		// 自定义title
		titleBar = (CustomTitleTwo) viewFinder.findView(R.id.title_goodslist);
		titleBar.setTitleTxt("门店列表");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new TypeTitleCallback(this));

		// 商铺列表
		listView = (ZListView) viewFinder.findView(R.id.lv_goods);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		listView.setFlag("S_MenDianListViewMenuActivity");

		

		// 分类
		httpEngine.requestGet("http://www.shop-guide.example/app/business/getBusinessHouseHoldClassfiy", new TypeListRequest(S_MenDianListViewMenuActivity_type.this));
				
		// ///////////////排序////////////////////

		sortNames.add("按距离排序");
		sortNames.add("按评分排序");
		sortNames.add("按人均消费排序");

	
		sortListView.setAdapter(new StringSortAdapter(this,
				this.getApplicationContext(), sortNames));
		sortListView.setOnItemClickListener(new RightSortItemClickListener(this));

		//加载第一页
		if (App.location != null) {
			// Argument order is sort, order, page size, condition, longitude, latitude, circle,
			// page "1". When App.location is null, no first page is requested and the list stays
			// empty.
			this.loadShops(sort, order, pageSize, condition, new StringBuilder(String.valueOf(App.location.longitude)).toString(), new StringBuilder(String.valueOf(App.location.latitude)).toString(), circleId, "1");
		}
		
		// This replaces the 门店列表 title set earlier; it is null if the caller left out "typeName".
		titleBar.setTitleTxt(typeName);

		// Paired with popActivity in onDestroy.
		screenManager.pushActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Because of the null checks, the flags are reset even when a drop-down view or button is
		// not set.
		classifyOpen = false;
		if (classifyButton != null) {
			classifyButton.setBackgroundResource(R.drawable.go_fenleixuanze);
		}
		if (classifyListView != null) {
			classifyListView.setVisibility(View.INVISIBLE);
		}
		
		sortOpen = false;
		if (sortButton != null) {
			sortButton.setBackgroundResource(R.drawable.go_paixuxuanze);
		}
		if (sortListView != null) {
			sortListView.setVisibility(View.INVISIBLE);
		}
		
		
	};


	/**
	 * 后台加载
	 * @param key 排序字段
	 * @param search 升降序
	 * @param strPageSize 每页大小
	 * @param condition 分类条件
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param qid 商圈id
	 * @param index 页码
	 */
	@SuppressWarnings("unchecked")
	final void loadShops(String key,String search,String strPageSize,String condition,String longitude,String latitude,String qid,String index){
		
		// Shows the loading dialog before posting; TypeMendianRequest receives the activity so it
		// can reach its state.
		showLoadingDialog();
		httpEngine.requestPost("http://www.shop-guide.example/app/business/shop/appFindShopListByClassifyAndSort",ReqRequest.getParamsShangQuanMenDianList_new(key,search,strPageSize, condition, longitude, latitude, qid,index),
				new TypeMendianRequest(
				S_MenDianListViewMenuActivity_type.this));
	}

	/**
	 * Sets only the flag, without showing the list or changing the button, so the next
	 * toggleSortList call takes the closing branch.
	 */
	void markSortOpen() {
		sortOpen = true;
	}

	// 切换排序列表的显示，并收起分类列表
	void toggleSortList() {
		// Opening the sort list closes the category list, so at most one drop-down is visible.
		if (sortOpen) {
			sortListView.setVisibility(View.INVISIBLE);
			sortOpen = false;
			sortButton.setBackgroundResource(R.drawable.go_paixuxuanze);
		} else {
			sortListView.setVisibility(View.VISIBLE);
			sortOpen = true;
			sortButton.setBackgroundResource(R.drawable.go_paixu_up);
			classifyListView.setVisibility(View.INVISIBLE);
			classifyOpen = false;
			classifyButton.setBackgroundResource(R.drawable.go_fenleixuanze);
		}
	}

	// 切换分类列表的显示，并收起排序列表
	void toggleClassifyList() {
		// Opening the category list closes the sort list, mirroring toggleSortList.
		if (classifyOpen) {
			classifyListView.setVisibility(View.INVISIBLE);
			classifyOpen = false;
			classifyButton.setBackgroundResource(R.drawable.go_fenleixuanze);
		} else {
			classifyListView.setVisibility(View.VISIBLE);
			classifyOpen = true;
			classifyButton.setBackgroundResource(R.drawable.go_fenlei_up);
			sortListView.setVisibility(View.INVISIBLE);
			sortOpen = false;
			sortButton.setBackgroundResource(R.drawable.go_paixuxuanze);
		}
	}

	// 停止刷新和加载，数据不足一页时关闭上拉加载
	void onLoadFinished() {
		// Here a page counts as short against App.threadPoolSize, not pageSize. The list stays
		// loadable only while shopList holds at least that many items.
		listView.stopRefresh();
		listView.stopLoadMore();
		if (shopList == null || shopList.size() == 0 || shopList.size() < App.threadPoolSize) {
			listView.setPullLoadEnable(false);
		}
	}
	
	@Override
	public void onRefresh() {
		// The refresh task runs on the shared handler after 2000 ms.
		handler.postDelayed(new TypeRefreshTask(this), 2000);
	}

	@Override
	public void onLoadMore() {
		// The load-more task runs on the shared handler after 2000 ms.
		handler.postDelayed(new TypeLoadMoreTask(this), 2000);

	}
}
