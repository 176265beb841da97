/*
 * Handles the reply to a favorites page request for whichever list the activity shows: stores
 * ("0") or goods ("1"). On failure, or on any code other than "1000", it makes sure an adapter is
 * attached and rolls the page counter back by one. It then stops the list's refresh and load-more
 * indicators and hides the loading dialog. On "1000", page 1 replaces the list with a new adapter,
 * while later pages append to it and decide whether load-more stays on. The page counter, lists,
 * adapters and pull-load flags are shared fields of the activity, and the rollback assumes page
 * was advanced before the request went out.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.bean.G_GoodsFavorite;
import com.talretix.bean.G_StoreFavorite;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;

final class FavoritesRequestCallback implements IHttpRequest
{
	final G_FavoritesActivity activity;

	FavoritesRequestCallback(G_FavoritesActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void onFailure(Throwable error, int errorCode,
			String message)
	{
		LogUtils.e("G_FavoritesActivity", "Throwable"
				+ error.toString() + "errorCode" + errorCode + "Msg"
				+ message);
        
        if("0".endsWith(this.activity.favoriteType))
        {
        	// An empty adapter is built only when no page has loaded yet, so a failed load-more
        	// keeps the rows already shown. Pull-load is switched off so the empty list offers no
        	// load-more.
        	if(activity.storeAdapter == null){
        		activity.storeFavorites = new ArrayList<G_StoreFavorite>();
        		activity.storeAdapter = new StoreFavoritesAdapter(activity,activity.storeFavorites);
            	activity.listView.setPullLoadEnable(false);
            	activity.storePullLoadEnabled = false;
        	}
        	this.activity.listView.setAdapter(this.activity.storeAdapter);
        }else if("1".endsWith(this.activity.favoriteType))
        {
        	if(activity.goodsAdapter == null){
        		activity.goodsFavorites = new ArrayList<G_GoodsFavorite>();
        		this.activity.goodsAdapter = new GoodsFavoriteAdapter(activity,this.activity.goodsFavorites);
            	activity.listView.setPullLoadEnable(false);
            	activity.goodsPullLoadEnabled = false;
        	}
        	this.activity.listView.setAdapter(this.activity.goodsAdapter);
        }
        
		// the requested page was not loaded
		G_FavoritesActivity target = this.activity;
		// For example, a failed load of page 3 leaves page at 2, so the next load-more asks for
		// page 3 again.
		target.page = (-1 + target.page);
		this.activity.listView.stopRefresh();
		this.activity.listView.stopLoadMore();
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response, String code)
	{
		LogUtils.i("G_FavoritesActivity", response.toString());
		// Any code other than "1000" is treated as a failed reply, and its message field is shown
		// as a toast.
		if (!"1000".equals(code))
		{
            if ("0".equals(this.activity.favoriteType))
			{
				if(activity.storeAdapter == null){
	        		activity.storeFavorites = new ArrayList<G_StoreFavorite>();
	        		this.activity.storeAdapter = new StoreFavoritesAdapter(activity,this.activity.storeFavorites);
	            	activity.listView.setPullLoadEnable(false);
	            	activity.storePullLoadEnabled = false;
				}else{
					// With an adapter already present, code "1002" switches load-more off; other
					// error codes leave the pull-load setting as it was.
					if ("1002".equals(code))
		            {
		              this.activity.listView.setPullLoadEnable(false);
		              this.activity.storePullLoadEnabled = false;
		            }
				}
				this.activity.listView.setAdapter(this.activity.storeAdapter);
			}
			else if ("1".equals(this.activity.favoriteType))
			{
				if(activity.goodsAdapter == null){
	        		activity.goodsFavorites = new ArrayList<G_GoodsFavorite>();
	            	this.activity.goodsAdapter = new GoodsFavoriteAdapter(activity,this.activity.goodsFavorites);
	            	activity.listView.setPullLoadEnable(false);
	            	activity.goodsPullLoadEnabled = false;
				}else{
					if ("1002".equals(code))
		            {
		              this.activity.listView.setPullLoadEnable(false);
		              this.activity.goodsPullLoadEnabled = false;
		            }
				}
				
				this.activity.listView.setAdapter(this.activity.goodsAdapter);
			}
			G_FavoritesActivity target = this.activity;
			// This is the same rollback as in onFailure, so a rejected page is requested again
			// next time.
			target.page = (-1 + target.page);

			this.activity.showToast(response.getString("message"));
			this.activity.listView.stopRefresh();
			this.activity.listView.stopLoadMore();
			this.activity.dismissLoadingDialog();
		}else{
				if ("0".equals(this.activity.favoriteType)) {
					// Page 1 comes from a first load or a pull-to-refresh. It replaces the whole
					// list and builds a fresh adapter, so rows from before the refresh are
					// dropped.
					if (this.activity.page == 1) {
						activity.storeFavorites = JSON.parseArray(response.getString("datas"),
								G_StoreFavorite.class);
						this.activity.storeAdapter = new StoreFavoritesAdapter(
								this.activity, this.activity.storeFavorites);
						this.activity.listView
								.setAdapter(this.activity.storeAdapter);
						this.activity.listView.stopRefresh();
						LogUtils.i("G_FavoritesActivity",
								activity.storeFavorites.toString());
					} else {
						// Later pages append to the same list object the adapter holds, so
						// notifyDataSetChanged is enough to show the new rows.
						this.activity.storeFavorites.addAll(JSON.parseArray(response.getString("datas"), G_StoreFavorite.class));
						this.activity.storeAdapter.notifyDataSetChanged();
						this.activity.listView.stopLoadMore();
					}
					// a full page means more entries may follow
					if (this.activity.storeFavorites.size() == App.threadPoolSize
							* this.activity.page)
						this.activity.storePullLoadEnabled = true;
					else {
						this.activity.storePullLoadEnabled = false;
					}
					this.activity.listView
							.setPullLoadEnable(activity.storePullLoadEnabled);
				} else if ("1".equals(this.activity.favoriteType)) {
					if (this.activity.page == 1) {
						activity.goodsFavorites = JSON.parseArray(response.getString("datas"),
								G_GoodsFavorite.class);
						this.activity.goodsAdapter = new GoodsFavoriteAdapter(
								this.activity, this.activity.goodsFavorites);

						this.activity.listView
								.setAdapter(this.activity.goodsAdapter);
						this.activity.listView.stopRefresh();
					} else {
						this.activity.goodsFavorites.addAll(JSON.parseArray(response.getString("datas"), G_GoodsFavorite.class));
						this.activity.goodsAdapter.notifyDataSetChanged();
						this.activity.listView.stopLoadMore();
					}

					// App.threadPoolSize serves as the page size. For example, with 10, page 2
					// enables load-more only when exactly 20 goods are held; a short page of 7 (17
					// in total) marks the end.
					if (this.activity.goodsFavorites.size() == App.threadPoolSize
							* this.activity.page)
						this.activity.goodsPullLoadEnabled = true;
					else {
						this.activity.goodsPullLoadEnabled = false;
					}
					this.activity.listView
							.setPullLoadEnable(this.activity.goodsPullLoadEnabled);
				}
				// The loading dialog is dismissed after every successful reply, even when
				// favoriteType matches neither branch.
				this.activity.dismissLoadingDialog();
			}
		}
}
