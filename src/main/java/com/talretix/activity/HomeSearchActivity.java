/*
 * Search screen that sends a keyword either to the store list or to the goods list. The icon
 * beside the search box toggles a popup with two choices, each of which sets searchType and swaps
 * the icon. The search button checks the network and requires a non-blank keyword. It then starts
 * a store search through S_MenDianListViewMenuActivity.startSearch for type 0, and otherwise opens
 * Go_GoodsListActivity with a "goodName" extra.
 */
package com.talretix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;

/***
 * 获得页面顶部的搜索关键字，搜店铺时通过startSearch方法启动列表页面S_MenDianListViewMenuActivity，搜商品时启动Go_GoodsListActivity
 */
public class HomeSearchActivity extends BaseActivity {

	private Context context;

	private ImageView classifyIcon;
	private View popupView;
	private EditText searchEdit;

	private PopupWindow popupWindow;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.classify:
			// The classify icon toggles the popup, showing it just below the icon.
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				popupWindow.showAsDropDown(v);
			}
			break;
		case R.id.good_tv:
			popupWindow.dismiss();
			classifyIcon.setImageResource(R.drawable.good2x);
			// Type 1 selects goods search; the store option below resets it to 0.
			searchType = 1;
			break;
		case R.id.store_tv:
			popupWindow.dismiss();
			classifyIcon.setImageResource(R.drawable.store2x);
			searchType = 0;
			break;
		case R.id.search:
			if (!NetworkUtil.isNetWorking(context)) {
				ToastUtil.toast(HomeSearchActivity.this, "网络连接失败");
				return;
			}
			String keyWord = searchEdit.getText().toString().trim();
			// Input made only of whitespace counts as empty, because it is trimmed first.
			if (TextUtils.isEmpty(keyWord.trim())) {
				ToastUtil.toast(HomeSearchActivity.this, "请输入搜索关键字");
				return;
			}
			

			// Any value other than 0 falls through to goods search.
			switch (searchType) 
			{
			case 0://搜店铺
				S_MenDianListViewMenuActivity.startSearch(context, keyWord);
				break;
			default://搜商品
				Intent intent = new Intent();
				intent.putExtra("goodName", keyWord);
				intent.setClass(context, Go_GoodsListActivity.class);
				context.startActivity(intent);
				break;
			}
			break;

		default:
			break;
		}

	}
	/**
	 * The default of 0 means a search made before any popup choice looks for stores.
	 */
	int searchType = 0;//搜索类型，0为搜店铺，1为搜商品

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_search);
		context = this;
		popupView = LayoutInflater.from(this).inflate(R.layout.activity_home_search_popupwindow, null);

		searchEdit = (EditText) findViewById(R.id.editText1);
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		// Focus goes to the search box as soon as the screen opens.
		searchEdit.requestFocus();

		classifyIcon = (ImageView) findViewById(R.id.classify);
		classifyIcon.setOnClickListener(this);

		TextView tvGood = (TextView) popupView.findViewById(R.id.good_tv);
		TextView tvStore = (TextView) popupView.findViewById(R.id.store_tv);
		tvGood.setOnClickListener(this);
		tvStore.setOnClickListener(this);
		findViewAndBindClick(R.id.search);
		
		screenManager.pushActivity(this);
		
		// popupView is inflated earlier than the window because its two text views receive click
		// listeners before the PopupWindow is built.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
	
		// A background drawable is set so that setOutsideTouchable can dismiss the popup on
		// outside touches, which older PopupWindow versions allow only when a background is
		// present.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
	}

}
