/*
 * A BaseUi list view whose adapter is a fresh GoGoodsDetailAdapter on the view's context, kept in
 * the adapter field on each createAdapter call. Both constructors run init, which stores the
 * context and issues a GET whose callbacks only log. refresh and loadMore also only log.
 */
package com.talretix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONObject;
import com.talretix.BaseUi;
import com.talretix.adapter.GoGoodsDetailAdapter;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

/**
 *  商品详情
 */
public class GoGoodsDetailView extends BaseUi {
	private static final String TAG = "GoGoodsDetailView";
	private Context mContext;
	private GoGoodsDetailAdapter adapter;
	public GoGoodsDetailView(Context context) {
		super(context);
		this.init(context) ;
	}
	public GoGoodsDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context) ;
	}
	private void init(Context context){
		this.mContext = context  ;
		String url ="";
		// Neither callback reads the response or touches the adapter, so this request does not
		// change the list content.
		http.requestGet(url, new IHttpRequest() {

			@Override
			public void onSuccess(JSONObject object, String strMsg) {
				LogUtils.i(TAG, "UI 请求!");
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				LogUtils.i(TAG, "UI 请求 失败 !");
			}
		});
		
	}
	@Override
	public BaseAdapter createAdapter() {
		System.out.println("view控件上下文" + this.getContext());
		adapter = new GoGoodsDetailAdapter(this.getContext()) ;
		return adapter;
	}

	@Override
	protected void refresh() {
		LogUtils.i(TAG, "z列表刷新");
	}

	@Override
	protected void loadMore() {
		LogUtils.i(TAG, "z加载更多");
	}

}
