/*
 * Shows the current user's default delivery address and a list of their saved addresses. onResume
 * sets up the title bar, the views and the item-click listener, then posts a request for the
 * user's addresses with the user id as the token; AddressRequestCallback handles the reply.
 * setUpAdapter binds AddressListAdapter and resizes the list to fit its rows. Tapping the
 * default-address text stores the first address's id as the default, under a key tied to the
 * user's phone number, and runs UpdateInfoRunnable 500 ms later.
 */
package com.talretix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Address;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.AdapterViewUtils;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;

public class Go_UpdateInfoActivity extends BaseActivity {
	
	private EditText addressEdit;    			//地址输入框
	private TextView defaultAddressView;		//默认地址
	
	SharedPreferences prefs;
	
	/**
	 * 配送地址相关
	 */
	ListView addressList;
	/**
	 * onClick treats the first element of this list as the address to make the default.
	 */
	ArrayList<G_Address> addresses = new ArrayList<G_Address>();
	AddressListAdapter adapter;

	/**
	 * 刷新数据显示适配器
	 */
	protected final void setUpAdapter() {
		// The adapter is created on the first call only; later calls rebind the same instance.
		if (adapter == null)
		{
			adapter = new AddressListAdapter(this);
		}
		addressList.setAdapter(adapter);
		
		// The list height is recomputed from its rows after every bind, so the list takes room for
		// all of its rows.
		AdapterViewUtils.setListViewHeightBasedOnChildren(addressList);

	}


	public final Context getActivityContext() {
		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_default_address:
			// With no addresses loaded, tapping the default-address text does nothing.
			if (addresses.size() != 0) {
				//切换默认地址
				prefs.edit().putString("AddressId" + App.currentUser.getTelNumber(), addresses.get(0).getId()).commit();
				Log.i("Go_UpdateInfoActivity", "点击的地址" + addresses.get(0).getGoodsReceiveAddress());
				//延迟500毫秒后执行
				Handler handler = new Handler();
				// The Handler is created on the UI thread inside onClick, so UpdateInfoRunnable
				// runs on that thread 500 ms later.
				handler.postDelayed(new UpdateInfoRunnable(Go_UpdateInfoActivity.this), 500);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_updateinfo);
		prefs = getSharedPreferences("config", Activity.MODE_PRIVATE);

		screenManager.pushActivity(this);
		
	}
	

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
	/**
	 * All setup and the address request run again each time the screen returns to the foreground,
	 * so addresses added on another screen show up on return.
	 */
	@Override
	protected void onResume() {
		//关于ActionBar的相关设置
		CustomTitleTwo mCustomTitleTwo = (CustomTitleTwo) findViewById(R.id.custom_title2);
		mCustomTitleTwo.setTitleTxt("配送地址");
		mCustomTitleTwo.setIsRightVisible(true);
		mCustomTitleTwo.setRightTxt("新增");
		mCustomTitleTwo.onclick(new UpdateInfoTitleCallback(Go_UpdateInfoActivity.this));
		//没有在界面中使用
		findViewById(R.id.et_username);
		findViewById(R.id.et_telenum);
		
		addressEdit = (EditText) findViewById(R.id.et_address);
		
		//设置默认地址TextView
		defaultAddressView = (TextView) findViewById(R.id.tv_default_address);
		defaultAddressView.setText(App.currentUser.getDefaultAddr());
		defaultAddressView.setOnClickListener(this);
		
		addressList = (ListView) findViewById(R.id.cus_lv);
		//设置点击地址后切换默认地址监听
		addressList.setOnItemClickListener(new UpdateInfoAddressItemClickListener(this));
		
		// 获取地址
		final AjaxParams param = new AjaxParams();
		param.put("token",App.currentUser.getId());
		
		httpEngine.requestPost("https://www.shop.example/app/business/goodsRevAddr/appFindGoodsRevAddrByUid?", param, new AddressRequestCallback(Go_UpdateInfoActivity.this));
		
	
		super.onResume();
	}

}
