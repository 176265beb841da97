package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
	Intent intent = new Intent();
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_goodscategory);
		screenManager.pushActivity(this);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		CustomTitleTwo bar = (CustomTitleTwo)findViewById(R.id.custom_title2);
		bar.setTitleTxt("商品分类");
		bar.setIsRightVisible(false);
		
		bar.onclick(new TempCallback(){
			@Override
			public void onClick(View v) { 
				if(getIntent().getStringExtra("isFinish") != null){
					finishWithAnim();
				}else{
					intent.setClass(Go_GoodsCategoryActivity.this, Go_MainActivity.class);
					startActivity(intent);
				}
			}
			
		});
		
		
		categoryListView = (ListView)findViewById(R.id.zlv_goods_category);
		categoryListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong) {
				Go_Bean_Rmfl category = categories.get(position);
				Bundle bundle = new Bundle();
				
				intent.setClass(Go_GoodsCategoryActivity.this, Go_GoodsListActivity.class);
				bundle.putString("goodsClassifyId",category.getGoods_classfy_id());
				bundle.putString("goodsClassifyName",category.getGoods_classfy_name());
				intent.putExtras(bundle);
				startActivity(intent);
				
			}
		});
		
		categories = new ArrayList<Go_Bean_Rmfl>();
		httpEngine.requestGet("http://www.mall.example/app/business/goodsClassfy/appFindGoodsClassify", new CategoryListRequest(this));
	}
	

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
	
 
	@Override
	public void onClick(View v) {
	} 
}
