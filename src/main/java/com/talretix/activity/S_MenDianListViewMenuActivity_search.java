/*
 * Lists shops that match a search text from the Intent extra "search", optionally limited to the
 * trade circle in "circleId", with the same sort and category drop-downs as the other shop lists.
 * onCreate connects the pull list to this activity, fetches the categories, installs the three
 * sort labels and loads page 1 sorted by distance ascending. loadSearchShops posts a fuzzy search,
 * while loadShopsByType posts a category query to a different endpoint with a fixed ascending
 * order and its own callback. hidePanels closes both drop-downs, and the toggles keep at most one
 * of them open.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.adapter.CommonAdapter;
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

public class S_MenDianListViewMenuActivity_search extends BaseActivity implements
		IXListViewListener {

	CustomTitleTwo titleBar;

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
	 * onCreate replaces this with the extra, so it becomes null rather than empty when "search" is
	 * missing.
	 */
	String searchText = "";//搜索内容，模糊查询用
	/**
	 * Sent with every search request; like searchText, it is null when the extra is absent.
	 */
	private String circleId = "";
	
	
	String sortField;
	String filterKey;
	/**
	 * Starts as an empty list, so onLoadFinished sees size 0 and turns pull-up loading off if it
	 * runs before any shop has been added.
	 */
	List<S_BeanMenDian> shopList = new ArrayList<S_BeanMenDian>();

	// 加载页码
	int pageIndex = 1;
	/**
	 * Parsed to 8 in onLoadFinished and sent as text in requests.
	 */
	String pageSize = "8";
	
	
	// 加载模式，默认为0
	int loadMode = 0;

	/*********************排序******************/
	private List<String> sortNames = new ArrayList<String>();
	/**
	 * Same order as the three labels in sortNames; "range" at index 0 is the key used for the
	 * first page.
	 */
	String[] sortKeys = new String[]{"range","star","perperson"};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.s_activity_mendian_slist);
		
		Intent intent=this.getIntent();
		searchText = intent.getStringExtra("search");
		// The circle limits the search only through the request parameters built in
		// loadSearchShops.
		circleId = intent.getStringExtra("circleId");

		// 自定义title
		titleBar = (CustomTitleTwo) this.findViewById(R.id.title_goodslist);
		// The title stays fixed for every search; only the list contents depend on the text.
		titleBar.setTitleTxt("门店列表");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new SearchTitleCallback(this));

		// 商铺列表
		listView = (ZListView) findViewById(R.id.lv_goods);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		
		// 列表
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		listView.setFlag("S_MenDianListViewMenuActivity_search");

		// ///////////////排序////////////////////

		sortNames.add("按距离排序");
		sortNames.add("按评分排序");
		sortNames.add("按人均消费排序");

		
		// 分类
		httpEngine.requestGet("http://www.shop-guide.example/app/business/getBusinessHouseHoldClassfiy", new ShopCategoryRequest(S_MenDianListViewMenuActivity_search.this));
				
		// The labels are added to sortNames above, so the adapter receives all three rows.
		sortListView.setAdapter(new SearchSortAdapter(this,
				this.getApplicationContext(), sortNames));
		sortListView.setOnItemClickListener(new SearchItemClickListener(this));
		
		//加载第一页数据
		loadSearchShops("1", pageSize, "range", "asc", searchText);
		
		// Paired with the pop in onDestroy to keep the screen stack in step with this instance's
		// lifetime.
		screenManager.pushActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Collapses both drop-downs whenever the screen leaves the foreground.
		this.hidePanels();
		
	};

	/**
	 * Public, so it can be called outside onPause. It resets the flags along with the views, so
	 * the next toggle opens its list.
	 */
	public final void hidePanels() {
		classifyOpen = false;
		classifyButton.setBackgroundResource(R.drawable.go_fenleixuanze);
		classifyListView.setVisibility(View.INVISIBLE);

		sortOpen = false;
		sortButton.setBackgroundResource(R.drawable.go_paixuxuanze);
		sortListView.setVisibility(View.INVISIBLE);
	}


	/**
	 * 后台加载
	 * @param strPageIndex 页码
	 * @param strPageSize 每页大小
	 * @param sortKey 排序字段
	 * @param search 升降序
	 * @param strSearchText 搜索内容
	 */
	@SuppressWarnings("unchecked")
	final void loadSearchShops(String strPageIndex,String strPageSize,String sortKey,String search,String strSearchText){
		
		// The search text, circleId and coordinates taken from App.location as strings are sent
		// together; the page number comes from the first argument, e.g. "1" from onCreate.
		showLoadingDialog();
		this.sortField = sortKey;
		this.sortField = search;
		
		httpEngine.requestPost("http://www.shop-guide.example/app/business/shop/appSearchShopListByString",ReqRequest.getParamsShangMenDianList_search(strSearchText,new StringBuilder(String.valueOf(App.location.longitude)).toString(), new StringBuilder(String.valueOf(App.location.latitude)).toString(),circleId,strPageIndex, strPageSize, sortKey, search),
				new FuzzySearchRequest(
				S_MenDianListViewMenuActivity_search.this));
	}

	// 按分类加载门店，固定升序
	void loadShopsByType(String typeId, String sortKey, String strPageIndex, String strPageSize) {
		// Coordinates come from App.getDefaultLocation here, unlike the search path, and the order
		// is hard-coded to "asc", so this path cannot sort descending.
		showLoadingDialog();
		httpEngine.requestPost("http://www.shop-guide.example/app/business/shop/appFindShopListByClassifyAndSort",
				ReqRequest.getParamsMendianTypeList(typeId, new StringBuilder(String.valueOf(App.getDefaultLocation().longitude)).toString(),
				new StringBuilder(String.valueOf(App.getDefaultLocation().latitude)).toString(), strPageIndex, strPageSize, sortKey, "asc"),
				new CategoryShopsRequest(S_MenDianListViewMenuActivity_search.this));
	}

	// 切换排序列表的显示，并收起分类列表
	void toggleSortList() {
		// Opening the sort list hides the category list and resets its button, so the two never
		// show together.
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

	/**
	 * loadMode is assigned only here; nothing in this class returns it to 0.
	 */
	void enableLoadMode() {
		loadMode = 1;
	}

	// 切换分类列表的显示，并收起排序列表
	void toggleClassifyList() {
		// Mirror of toggleSortList, with the roles of the two drop-downs swapped.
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
		// Stops both indicators. With pageSize "8", a shopList of 3 turns pull-up loading off,
		// while 8 or more keeps it on.
		listView.stopRefresh();
		listView.stopLoadMore();
		// The page is judged short against pageSize. After onCreate,
		// nothing in this class re-enables pull-up loading.
		if (shopList == null || shopList.size() == 0 || shopList.size() < Integer.parseInt(pageSize)) {
			listView.setPullLoadEnable(false);
		}
	}
	
	@Override
	public void onRefresh() {
		// Runs the refresh task 2000 ms later on the shared handler.
		handler.postDelayed(new SearchRefreshTask(this), 2000);
	}

	@Override
	public void onLoadMore() {
		// Runs the load-more task 2000 ms later on the shared handler.
		handler.postDelayed(new SearchLoadMoreTask(this), 2000);

	}
}
