/*
 * Shows the user's favorites in one pull-to-refresh list with two tabs, stores and goods. Each tab
 * has its own adapter, list, page, scroll position and pull-load flag. loadFavorites posts a page
 * request for the current favoriteType and hands the reply to FavoritesRequestCallback; with no
 * network it installs an empty adapter and rolls the page back. onRefresh and onLoadMore move the
 * shared page field before loading. A tab switch saves the outgoing tab's page and scroll position
 * and restores the other tab's. cancelFavorites posts a delete for a list of ids of the current
 * type.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_GoodsFavorite;
import com.talretix.bean.G_StoreFavorite;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.mView.EmbellishDialog;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
public class G_FavoritesActivity extends BaseActivity implements IXListViewListener {
	
	private CustomTitleTwo titleBar; 
	private TextView storeTab;
	private TextView goodsTab;
	/**
	 * Shared by both tabs; whichever adapter is set on it is the tab being shown.
	 */
	ZListView listView;
	
	StoreFavoritesAdapter storeAdapter;
	GoodsFavoriteAdapter goodsAdapter;
	List<G_StoreFavorite> storeFavorites;
	List<G_GoodsFavorite> goodsFavorites;
	
	G_FavoritesActivity activity = this;
	G_StoreFavorite selectedStore;
	G_GoodsFavorite selectedGoods;
	
	String selectedId;
	EmbellishDialog confirmDialog;
	/**
	 * 0：门店收藏，1：商品收藏
	 */
	String favoriteType = "0";
	/**
	 * Kept per tab; onRefresh empties only the one for the current type before reloading.
	 */
	List<G_StoreFavorite> cachedStores = new ArrayList<G_StoreFavorite>();
	List<G_GoodsFavorite> cachedGoods = new ArrayList<G_GoodsFavorite>();
	/**
	 * Ids picked for batch deletion; emptied on every tab switch so ids of one type are never sent
	 * with the other type.
	 */
	StringBuilder selectedIds = new StringBuilder();
	
	/**
	 * Page of the tab being shown; storePage and goodsPage hold a tab's page only while that tab
	 * is hidden.
	 */
	int page = 1;
	private int storeScrollPosition;
	private int goodsScrollPosition;
	private int storePage = 1;
	private int goodsPage = 1;
	
	/**
	 * Remembered per tab because listView is shared, so the right pull-load state can be set again
	 * when a tab comes back.
	 */
	boolean storePullLoadEnabled = true;
	boolean goodsPullLoadEnabled = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_favorite);
		screenManager.pushActivity(this);
		// layout
		titleBar = (CustomTitleTwo) findViewById(R.id.title_favorite);
		titleBar.setTitleTxt("我的收藏");
		titleBar.setRightTxt("批量删除");
		titleBar.onclick(new FavoritesTitleCallback(this));
		
		storeTab = (TextView) findViewAndBindClick(R.id.textView_favoriteList_title_store);
		goodsTab = (TextView) findViewAndBindClick(R.id.textView_favoriteList_title_goods);
		
		// 设置加载的tab项
		storeTab.setEnabled(false);
		// The disabled tab is the one shown; store starts disabled to match the initial
		// favoriteType.
		goodsTab.setEnabled(true);
	
		listView = (ZListView) findViewById(R.id.listView_favoriteList);		
		listView.setOnItemClickListener(new FavoritesItemClickListener(this));
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);		
		
		showLoadingDialog();
		loadFavorites();
		
		confirmDialog = new EmbellishDialog(activity, 3, new FavoritesCancelListener(this), new FavoritesConfirmListener(this));
		confirmDialog.setCancelable(false);
		confirmDialog.setTitle("删除确定");
	}
	
	private void loadFavorites() {
		// Sends the user id, the current type, App.threadPoolSize and page, all as strings.
		net.tsz.afinal.http.AjaxParams requestParams = ReqRequest.getParamsFavoriteList(App.currentUser.getId(), favoriteType, App.threadPoolSize + "", page + "");
		LogUtils.i("G_FavoritesActivity", requestParams.toString());
		// With no network, the first visit to a tab gets an empty list and adapter with pull-load
		// off, so the tab shows as empty; later visits just reattach the existing adapter.
		if (!NetworkUtil.isNetWorking(this)) {
			if ("0".equals(favoriteType)) {
				if (storeAdapter == null) {
					storeFavorites = new ArrayList<G_StoreFavorite>();		
					storeAdapter = new StoreFavoritesAdapter(this, storeFavorites);
					listView.setPullLoadEnable(false);
					storePullLoadEnabled = false;
				}
				listView.setAdapter(storeAdapter);
			} else if ("1".equals(favoriteType)) {
				if (goodsAdapter == null) {
					goodsFavorites = new ArrayList<G_GoodsFavorite>();
					goodsAdapter = new GoodsFavoriteAdapter(this, goodsFavorites);
					listView.setPullLoadEnable(false);
					goodsPullLoadEnabled = false;
				}
				listView.setAdapter(goodsAdapter);
			}
			// Undoes the caller's move: load-more from 3 to 4 falls back to 3, so the next try
			// asks for the same page; after onRefresh, page drops from 1 to 0.
			page--;
			listView.stopRefresh();
			listView.stopLoadMore();
			ToastUtil.toast(this, "网络连接失败");
			dismissLoadingDialog();
		} else {
			httpEngine.requestPost("http://www.app-server.example/app/business/collect/appFindCollect", requestParams, new FavoritesRequestCallback(this));			
		}
	}

	// 删除收藏（ids 为要删除的收藏id）
	static void cancelFavorites(G_FavoritesActivity activity, String ids) {
		// The dialog is shown before the network check, so the offline branch must dismiss it
		// itself.
		activity.showLoadingDialog();
		net.tsz.afinal.http.AjaxParams requestParams = ReqRequest.getParamsFavoriteCancel(App.currentUser.getId(), activity.favoriteType, ids);
		LogUtils.i("G_FavoritesActivity", requestParams.toString());
		if (!NetworkUtil.isNetWorking(activity)) {
			ToastUtil.toast(activity, "网络连接失败");
			activity.dismissLoadingDialog();
		} else {
			httpEngine.requestPost("http://www.app-server.example/app/business/collect/appDelCollect", requestParams, new CancelFavoritesCallback(activity));
		}
	}

	@Override
	public void onRefresh() {
		// Offline, loadFavorites leaves page at 0 and the old page is put back, e.g. 3 → 1 → 0 →
		// 3; online the request is asynchronous and page stays 1.
		int previousPage = page;
		page = 1;		
		if ("0".equals(favoriteType)) {
			cachedStores.clear();
		} else if ("1".equals(favoriteType)) {
			cachedGoods.clear();
		}
		loadFavorites();
		if (page == 0) {
			page = previousPage;
		}
	}

	@Override
	public void onLoadMore() {
		page++;	
		loadFavorites();	
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_favoriteList_title_store:
			storeTab.setEnabled(false);
			goodsTab.setEnabled(true);			
			// Saved before the adapter is swapped, so returning to goods can scroll back there.
			goodsScrollPosition = listView.getFirstVisiblePosition();			
			// 清空批量删除的id
			selectedIds.delete(0, selectedIds.length());
			favoriteType = "0";
			goodsPage = page;				
			page = storePage;
			// Loads only when the tab was never loaded or holds no items; otherwise its adapter is
			// reused without a request.
			if (storeAdapter == null || storeFavorites.size() == 0) {
				showLoadingDialog();
				loadFavorites();
			} else {
				listView.setAdapter(storeAdapter);
				listView.setPullLoadEnable(storePullLoadEnabled);
				listView.setSelection(storeScrollPosition);
			}
			break;
		case R.id.textView_favoriteList_title_goods:
			storeTab.setEnabled(true);
			goodsTab.setEnabled(false);				
			// Saved before the adapter is swapped, so returning to stores can scroll back there.
			storeScrollPosition = listView.getFirstVisiblePosition();			
			// 清空批量删除的id
			selectedIds.delete(0, selectedIds.length());
			favoriteType = "1";
			storePage = page;
			page = goodsPage;
			if (goodsAdapter == null || goodsFavorites.size() == 0) {
				showLoadingDialog();
				loadFavorites();
			} else {
				listView.setAdapter(goodsAdapter);
				listView.setPullLoadEnable(goodsPullLoadEnabled);
				listView.setSelection(goodsScrollPosition);
			}
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

}
