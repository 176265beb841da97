/*
 * Handles one page of the goods list for Go_GoodsListActivity. On result code 1000 the parsed page
 * becomes goodsList, and a non-empty page advances pageIndex and is displayed. Any other code
 * disables pull-to-load and refreshes the adapter. Both branches end with finishLoading and
 * onLoadFinished.
 */
package com.talretix.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.Go_Bean_Rmsp;
import com.talretix.webservice.IHttpRequest;

import java.util.List;

final class GoodsListRequest implements IHttpRequest {
	final Go_GoodsListActivity activity;

	GoodsListRequest(Go_GoodsListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int strMsg, String detailMsg) {
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject jsonobj, String strMsg) {
		Log.i("Go_GoodsListActivity", "商品列表数据返回码："+strMsg);
		Log.i("Go_GoodsListActivity", "商品列表数据："+jsonobj);
		Log.i("Go_GoodsListActivity", "请求url>>>>>>http://shop.example/app/business/storageGoods/appFindGoodsList?");
		if("1000".equals(strMsg)) {
			List<Go_Bean_Rmsp> list_rmsp = Go_GoodsListActivity.parseGoods(activity, jsonobj);
			if(list_rmsp != null) {
				activity.goodsList = list_rmsp;
				//如果下拉刷新成功,则页码加1
				Log.i("Go_GoodsListActivity", "商品列表长度"+activity.goodsList.size());
				// pageIndex is the next page to ask for: a non-empty page 1 moves it to 2, while
				// an empty page leaves it unchanged and redraws nothing.
				if(activity.goodsList.size()>0) {
					activity.pageIndex++;	
					Go_GoodsListActivity.showGoods(activity);
				}
			}
		} else {
			activity.showToast("未查询到更多数据");
			activity.listView.setPullLoadEnable(false);
			// Only an empty first page clears the list; on later pages the items already shown
			// stay.
			if(activity.pageIndex == 1) {	//第一页无数据时清空列表
				activity.goodsList.clear();
			}
			// The adapter is created here if none exists yet, so the notifyDataSetChanged call
			// below has an object to act on.
			if(activity.adapter == null) {
				activity.adapter = new GoodsListAdapter(activity, activity.goodsList);
			}
			activity.adapter.notifyDataSetChanged();
			activity.dismissLoadingDialog();
		}
		Go_GoodsListActivity.finishLoading(activity);
		activity.onLoadFinished();
		}

}
