/*
 * Lists the user's coupons in a pull-to-refresh list, one page per request, and opens a coupon
 * through CouponItemClickListener. onLoadMore and onRefresh change page and call loadCoupons.
 * loadCoupons either posts the request or, when offline, undoes the change and stops the list's
 * loading indicators.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.view.View;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Coupon;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import net.tsz.afinal.http.AjaxParams;

import java.util.List;

/**
 * 优惠券
 * 
 */
public class G_CouponActivity extends BaseActivity implements IXListViewListener{
	private CustomTitleTwo titleView;
	ZListView listView;
	CouponAdapter couponAdapter;
	List<G_Coupon> couponList;
	
	
	G_CouponActivity self = this;
	@Override
	public void onClick(View view) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_coupon);
		screenManager.pushActivity(this);
		titleView = (CustomTitleTwo) findViewById(R.id.title_coupon);
		titleView.setTitleTxt("我的优惠券");
		titleView.setIsRightVisible(false);
		titleView.onclick(new CouponTitleCallback(self));
		
		listView = (ZListView) findViewById(R.id.listView_coupon);
		listView.setOnItemClickListener(new CouponItemClickListener(self));
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		showLoadingDialog();
		loadCoupons();
	}

	/**
	 * Page to request next, starting at 1.
	 */
	int page = 1;
	private void loadCoupons() {
		AjaxParams params = ReqRequest.getParamsCouponList(App.currentUser.getId(), App.threadPoolSize+"", page+"");
		LogUtils.i("G_CouponActivity", params.toString());
		if(!NetworkUtil.isNetWorking(self)){
			// Rolls back the increment from onLoadMore. After onRefresh this makes page 0, which
			// onRefresh then replaces with the page it had before.
			page--;
			listView.stopRefresh();
			listView.stopLoadMore();
			ToastUtil.toast(self, "网络连接失败");
			dismissLoadingDialog();
		}else{
			// CouponRequestCallback handles the reply asynchronously.
			httpEngine.requestPost("http://www.shop.example/app/couponMember/appGetCouponDetail",params, new CouponRequestCallback(self));
		}
	}
	
	@Override
	public void onLoadMore() {
		page++;
		loadCoupons();
	}

	@Override
	public void onRefresh() {
		int previousPage = page;
		page=1;
		loadCoupons();
		// Example: offline on page 2, refresh sets 1, loadCoupons drops it to 0, and 2 is
		// restored.
		if (page == 0) {
			page = previousPage;
		}
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
}
