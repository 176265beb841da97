/*
 * Handles the paged coupon-list response for G_CouponActivity and reads and writes that activity's
 * page counter, list, adapter and list view directly. On status "1000", page 1 replaces the list
 * and binds a new adapter, while later pages append to the existing list and notify the adapter.
 * Network failures, and statuses other than "1000" and "1002", step the page counter back by one.
 * Each branch ends the list view's pending refresh or load-more and dismisses the loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.bean.G_Coupon;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class CouponRequestCallback implements IHttpRequest {

	final G_CouponActivity activity;
	
	CouponRequestCallback(G_CouponActivity p_Activity)
	{
		activity = p_Activity;
	}

	@Override
	public final void onFailure(Throwable t_Throwable, int errorNo,
			String strMsg) {
		LogUtils.e("G_CouponActivity", "Throwable"+t_Throwable.toString()+"errorCode"+errorNo+"Msg"+strMsg);
		activity.page --;
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response, String status) {
		LogUtils.i("G_CouponActivity", response.toString());
		if ("1000".equals(status))
		{
			if (activity.page == 1)
			{
				//设置优惠券适配器
				activity.couponList = JSON.parseArray(response.getString("datas"),
						G_Coupon.class);
				activity.couponAdapter =  new CouponAdapter(activity, activity.couponList);
				activity.listView.setAdapter(activity.couponAdapter);
				activity.listView.stopRefresh();
			}
			else
			{
				activity.couponList.addAll(JSON.parseArray(response.getString("datas"),
						G_Coupon.class));
				activity.couponAdapter.notifyDataSetChanged();
				activity.listView.stopLoadMore();
			}
			// Load-more stays enabled only while the list holds exactly App.threadPoolSize × page
			// items; for example, on page 3 a short batch leaves fewer than 3 × App.threadPoolSize
			// items and turns it off.
			activity.listView.setPullLoadEnable(activity.couponList.size() != App.threadPoolSize * activity.page ? false : true);
			activity.dismissLoadingDialog();
		}
		else if ("1002".equals(status))
		{
			// Status "1002" shows the server message and disables load-more, but leaves the page
			// counter unchanged.
			activity.showToast(response.getString("message"));
			activity.listView.setPullLoadEnable(false);
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.dismissLoadingDialog();
		}
		else
		{
			activity.showToast(response.getString("message"));
			activity.page --;
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.dismissLoadingDialog();
		}
	}

}
