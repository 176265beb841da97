/*
 * Shows the merchant category list. onCreate sets up the title bar, finds the list view, shows a
 * loading dialog and issues a GET for the categories with a ShangHuTypeRequestCallback. The
 * activity is pushed onto screenManager on create and popped on destroy.
 */
package com.talretix.activity;

import com.common.adapter.CommonAdapter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.S_BeanShangHuTypeList;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;

/** 商户分类 列表展示 */
public class S_ShangHuTypeListViewActivity extends BaseActivity {
	/**
	 * The adapter is never set on the list here; both fields are package-visible so that other
	 * code in the package can fill them.
	 */
	CommonAdapter<S_BeanShangHuTypeList> typeAdapter;
	ListView typeListView;
	private CustomTitleTwo titleView;

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s__shang_hu_type);

		titleView = (CustomTitleTwo) findViewById(R.id.customTitleStype);
		titleView.setTitleTxt("商户分类");
		titleView.onclick(new ShangHuTypeListTitleCallback(this));
		titleView.setIsRightVisible(false);

		typeListView = (ListView) findViewById(R.id.zListView1);
		// The loading dialog is shown before the request is issued, so it is up while the
		// categories load.
		showLoadingDialog();
		LogUtils.i("S_ShangHuTypeActivity", "商户分类 请求");
		httpEngine.requestGet("http://www.app-server.example/app/business/getBusinessHouseHoldClassfiy",
				new ShangHuTypeRequestCallback(this));

		screenManager.pushActivity(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_s__shang_hu_type, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// The page leaves screenManager's stack before the base teardown, matching the push in
		// onCreate.
		screenManager.popActivity(this);
		super.onDestroy();
	}
}
