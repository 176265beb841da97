/*
 * Shows a read-only list of the goods passed in by the caller. onCreate reads the "list_goods"
 * extra as an array, casts each element to Go_GoodsBean, logs it and copies it into goodsList. An
 * adapter is attached only when at least one item arrived.
 */
package com.talretix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.Go_GoodsBean;
import com.talretix.custom.CustomTitleTwo;

import java.util.ArrayList;

/**
 * 商品清单界面
 *用于显示传递过来的所有商品的详细清单
 */
public class Go_GoodsManifestActivity extends BaseActivity {
	
	private ListView listView;
	private GoodsManifestAdapter adapter;
	private ArrayList<Go_GoodsBean> goodsList = new ArrayList<Go_GoodsBean>();
	Intent intent = null;

	/**
	 * 返回该界面作为上下文
	 */
	static Context contextOf(Go_GoodsManifestActivity activity) {
		return activity;
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_goods_manifest);
		screenManager.pushActivity(this);//将该Activity推到管理器中
		/**得到Intent**/
		intent = getIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		/**自定义标题栏**/
		CustomTitleTwo title = (CustomTitleTwo) findViewById(R.id.custom_title2);
		title.setTitleTxt("商品清单");//设置标题字
		title.setIsRightVisible(false);
		title.onclick(new GoodsManifestTitleCallback(this));
		/**listView对象**/
		listView = (ListView) findViewById(R.id.lv_goods_manifest);
		listView.setOnItemClickListener(new GoodsManifestItemClickListener(this));
		
		/**得到数据**/
		Object[] goods = (Object[]) intent.getSerializableExtra("list_goods");
		for(int i=0; i<goods.length;i++){
			Go_GoodsBean go_GoodsBean = (Go_GoodsBean) goods[i];
			Log.i("Go_GoodsManifestActivity", "商品名"+go_GoodsBean.goods_name+",商品id"+go_GoodsBean.goods_id+",数量"+go_GoodsBean.goods_num+",图片地址"+go_GoodsBean.goods_single_url);
			goodsList.add(go_GoodsBean);
		}
		// With an empty array no adapter is set, and the list stays blank.
		boolean flag = (goodsList!=null)&(goodsList.size()>0);//flag表示用来判断接收的商品详细数据是否为空
		if(flag){
			ArrayList<Go_GoodsBean> list = goodsList;
			if(adapter == null){
				adapter =new GoodsManifestAdapter(this, list);
			}
			listView.setAdapter(adapter);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Matches the pushActivity in onCreate.
		screenManager.popActivity(this);
		super.onDestroy();
	}
	
	
}
