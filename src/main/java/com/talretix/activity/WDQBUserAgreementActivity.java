/*
 * Shows a bundled HTML page in a WebView under a title bar with only the left button shown,
 * choosing the page from the "type" string extra.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;

/**
 * 用户协议与注册页
 */
public class WDQBUserAgreementActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
    private CustomTitleTwo titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_user_agreement_activity);

		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_user_agreement);
		titleBar.setTitleTxt("呼啦网用户协议");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new UserAgreementTitleCallback(this));
		WebView mWebView = (WebView) findViewById(R.id.webView1);
		// 移除系统注入的JavaScript接口
		mWebView.removeJavascriptInterface("searchBoxJavaBredge_");
		// "1" loads xy.html and any other value loads zc.html; the extra must be present because
		// equals is called on it.
		if (getIntent().getStringExtra("type").equals("1")) {
			mWebView.loadUrl("file:///android_asset/xy.html");
		} else {
			mWebView.loadUrl("file:///android_asset/zc.html");
		}

		// Registered with the screen manager here and removed in onDestroy, so the two calls must
		// stay paired.
		screenManager.pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Left empty: no view on this screen is given a click or item-click listener.
	 */
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
