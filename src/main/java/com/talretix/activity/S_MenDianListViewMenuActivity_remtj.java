/*
 * Shows a paged list of shops for the trade area whose id comes in the Intent extra "sqId", with a
 * sort drop-down and a category drop-down above it. onCreate connects the pull-to-refresh list to
 * this activity, fills the three sort labels, fetches the category list with a GET and requests
 * the first page sorted by distance ascending. loadShops posts the area, coordinates, page and
 * sort fields, and hands the page number to ShopListPageCallback. The two drop-downs share open
 * flags, so opening one closes the other, and onPause closes both.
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

/**
 * Acts as the list's pull listener, so onRefresh and onLoadMore below run when the user pulls down
 * or up.
 */
public class S_MenDianListViewMenuActivity_remtj extends BaseActivity implements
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
	 * Read once from the Intent in onCreate and sent with every shop request; it is null when the
	 * extra is missing.
	 */
	String sqId;//商区id，列表加载需要

	List<S_BeanMenDian> shopList;

	// 加载页码
	int pageIndex = 1;
	/**
	 * Kept as a string because it goes straight into the request parameters; onLoadFinished parses
	 * it to 8 to decide whether a page was short.
	 */
	String pageSize = "8";
	
	/**
	 * This class never changes it, so the first page is requested with an empty area filter.
	 */
	String areaId = "";
	
	// 加载模式，默认为0
	int loadMode = 0;

	/*********************排序******************/
	private List<String> sortNames = new ArrayList<String>();
	/**
	 * In the same order as the labels added to sortNames in onCreate, so position n in one matches
	 * position n in the other; index 0, "range", is the key used for the first page.
	 */
	String[] sortKeys = new String[]{"range","star","perperson"};
	

	@Override
	public void onClick(View view) {
		view.getId();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.s_activity_mendian_slist);
		
		Intent intent=this.getIntent();
		// getStringExtra gives null here if the caller did not put "sqId".
		sqId = intent.getStringExtra("sqId");
		
		// 自定义title
		titleBar = (CustomTitleTwo) this.findViewById(R.id.title_goodslist);
		titleBar.setTitleTxt("热门推荐");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new TitleBackCallback(this));

		// 商铺列表
		listView = (ZListView) findViewById(R.id.lv_goods);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
	
		listView.setOnItemClickListener(new RemtjShopItemClickListener(this));

		// 列表
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		listView.setFlag("S_MenDianListViewMenuActivity");

		// ///////////////排序////////////////////

		sortNames.add("按距离排序");
		sortNames.add("按评分排序");
		sortNames.add("按人均消费排序");

		// sortNames must already hold its three labels at this point, because the adapter gets
		// that list for its rows.
		sortListView.setAdapter(new RemtjSortAdapter(this,
				this.getApplicationContext(), sortNames));
		sortListView.setOnItemClickListener(new RemtjSortItemClickListener(this));

		// 分类
		httpEngine.requestGet("http://www.shop-guide.example/app/business/getBusinessHouseHoldClassfiy",new ShopTypeListCallback(S_MenDianListViewMenuActivity_remtj.this));
				
		//加载第一页
		String areaId = this.areaId;
		String longitude = new StringBuilder(String.valueOf(App.getDefaultLocation().longitude)).toString();
		String latitude = new StringBuilder(String
				.valueOf(App.getDefaultLocation().latitude)).toString();
		// Both the page passed to the callback and the page requested are "1", and sorting starts
		// with "range" ascending, the key at index 0 of sortKeys.
		loadShops("1", areaId, "1", pageSize, "range", "asc");
		
		// Pushed here and popped in onDestroy, so each created instance is registered with
		// screenManager exactly once.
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
		
		// The flags are reset together with the views, so after resuming, the next toggle opens a
		// list instead of closing it.
		classifyOpen = false;
		classifyButton.setBackgroundResource(R.drawable.go_fenleixuanze);
		classifyListView.setVisibility(View.INVISIBLE);
		
		sortOpen = false;
		sortButton.setBackgroundResource(R.drawable.go_paixuxuanze);
		sortListView.setVisibility(View.INVISIBLE);
		
		
	};

	/**
	 * 后台加载
	 * @param strPageIndex 交给回调的页码
	 * @param strAreaId 区域id
	 * @param requestPageIndex 请求的页码
	 * @param strPageSize 每页大小
	 * @param sortKey 排序字段
	 * @param sortOrder 升降序
	 */
	final void loadShops(String strPageIndex,String strAreaId,String requestPageIndex,String strPageSize,String sortKey,String sortOrder){
		
		// The coordinates come from App.location, while onCreate reads App.getDefaultLocation.
		// strPageIndex goes only to the callback and requestPageIndex only into the request, so
		// the two can differ.
		showLoadingDialog();
		httpEngine.requestPost("http://www.shop-guide.example/app/business/shop/appFindShopListByClassifyAndSort",ReqRequest.getParamsShangMenDianList1(sqId,strAreaId,new StringBuilder(String.valueOf(App.location.longitude)).toString(),new StringBuilder(String.valueOf(App.location.latitude)).toString(),requestPageIndex,strPageSize,sortKey,sortOrder),
				new ShopListPageCallback(S_MenDianListViewMenuActivity_remtj.this, strPageIndex));
	}

	// 切换排序列表的显示，并收起分类列表
	void toggleSortList() {
		// Closing touches only the sort list. Opening it also hides the category list and resets
		// its button image, so at most one drop-down is visible.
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
	 * loadMode is set only here, and nothing in this class sets it back to 0.
	 */
	void enableLoadMode() {
		loadMode = 1;
	}

	// 切换分类列表的显示，并收起排序列表
	void toggleClassifyList() {
		// Mirrors toggleSortList: opening the category list also closes the sort list and restores
		// the sort button image.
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
		// Stops both the refresh and the load-more indicator, whichever gesture started the load.
		// With pageSize "8", a list of 5 shops turns pull-up loading off, while 8 or more leaves
		// it on.
		listView.stopRefresh();
		listView.stopLoadMore();
		// The page is judged short against pageSize. After onCreate,
		// nothing in this class turns pull-up loading back on.
		if (shopList == null || shopList.size() == 0 || shopList.size() < Integer.parseInt(pageSize)) {
			listView.setPullLoadEnable(false);
		}
	}
	
	@Override
	public void onRefresh() {
		// The refresh task is posted on the shared handler and runs 2000 ms later, not at once.
		handler.postDelayed(new RemtjRefreshTask(this), 2000);
	}

	@Override
	public void onLoadMore() {
		// Load-more is delayed the same way, by 2000 ms on the shared handler.
		handler.postDelayed(new RemtjLoadMoreTask(this), 2000);

	}
}
