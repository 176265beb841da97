/*
 * Lists goods categories. onCreate sets up a title bar with no right button, attaches
 * CategoryItemClickListener to the list and starts with an empty categories list. It then issues a
 * GET for the category list, handled by CategoryListRequest. The activity is registered with
 * screenManager while it lives.
 */
package com.talretix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.Go_Bean_Rmfl;
import com.talretix.custom.CustomTitleTwo;

import java.util.ArrayList;
import java.util.List;

public class Go_GoodsCategoryActivity extends BaseActivity{

	ListView categoryListView;
	CategoryListAdapter categoryAdapter;
	List<Go_Bean_Rmfl> categories;
	/**
	 * A fresh intent, flagged NEW_TASK in onCreate, for use by code holding this activity.
	 */
	Intent intent = new Intent();
	Context context = this;
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_goodscategory);
		screenManager.pushActivity(this);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		CustomTitleTwo bar = (CustomTitleTwo)findViewById(R.id.custom_title2);
		bar.setTitleTxt("商品分类");
		bar.setIsRightVisible(false);
		
		bar.onclick(new CategoryTitleCallback(this));
		
		
		categoryListView = (ListView)findViewById(R.id.zlv_goods_category);
		categoryListView.setOnItemClickListener(new CategoryItemClickListener(this));
		
		// The list is created before the request is sent, so it already exists when the reply
		// arrives.
		categories = new ArrayList<Go_Bean_Rmfl>();
		httpEngine.requestGet("http://www.mall.example/app/business/goodsClassfy/appFindGoodsClassify", new CategoryListRequest(this));
	}
	

	@Override
	protected void onDestroy() {
		// The activity is removed from screenManager before the base class tears down.
		screenManager.popActivity(this);
		super.onDestroy();
	}
	
 
	@Override
	public void onClick(View v) {
	} 
}
