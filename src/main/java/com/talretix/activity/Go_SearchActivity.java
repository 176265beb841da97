/*
 * Search screen that inflates its layout. When launched with the search action, it calls
 * onSearchRequested to open the search interface again. It is pushed onto ScreenManager in
 * onCreate and popped in onDestroy. onClick matches no ids.
 */
package com.talretix.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.utils.ScreenManager;

public class Go_SearchActivity extends BaseActivity{

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_search);
		ScreenManager.getScreenManager().pushActivity(this);
		
		Intent intent = getIntent();
		// Launches without the search action only set up the layout.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			intent.getStringExtra(SearchManager.QUERY);
			Log.i("Go_SearchActivity", "search>>>>>>>>>>>>>>>>>do");
			onSearchRequested();
		}
		ScreenManager.getScreenManager().pushActivity(this);
		
		
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from ScreenManager before the base class tears it down.
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

}
