/*
 * Once the page reports progress 100, passes the login state to the page's getParamFromAndroid
 * JavaScript function, always with "Android" as the last argument.
 */
package com.talretix.activity;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talretix.App;

final class WebViewChromeClient extends WebChromeClient {
	final WebViewActivity activity;
	
	WebViewChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView webView, int progress) {
		super.onProgressChanged(webView, progress);
		// A logged-out user sends "NO" and "NULL". A logged-in user with a non-empty phone number
		// sends "YES" and that number. A logged-in user with an empty number sends nothing.
		if (progress == 100) {
			if (App.currentUser == null) {
				Log.d("iewna", "未未未未登录");
        		this.activity.webView.loadUrl("javascript:getParamFromAndroid(\"NO\",\"NULL\",\"Android\")");
        	} else {
        		Log.d("iewna", "已已已已已登录");
        		if (!"".equals(App.currentUser.getTelNumber())) {
        			this.activity.webView.loadUrl("javascript:getParamFromAndroid(\"YES\",\"" + App.currentUser.getTelNumber() + "\",\"Android\")");
        		}
        	}
		}
	}
}
