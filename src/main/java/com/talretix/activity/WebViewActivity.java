/*
 * Loads a fixed remote page in a JavaScript-enabled WebView, exposes a WebViewActivityHolder to
 * the page's scripts, and sets the default zoom from the screen density.
 */
package com.talretix.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;

@SuppressLint("JavascriptInterface")
public class WebViewActivity extends BaseActivity {
    WebView webView;
    private TextView back;


	private Handler handler8  = new Handler();



	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.webview);
        back = (TextView) findViewById(R.id.web_back);
        
        back.setOnClickListener(new WebViewCloseClickListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebViewChromeClient(this));
        // Page scripts reach the holder object through the global name android.
        webView.addJavascriptInterface(new WebViewActivityHolder(this), "android");
        webView.loadUrl("http://203.0.113.10:8080/ActivityPage.html");

        // 按屏幕密度设置缩放
        DisplayMetrics sMetrics = getResources().getDisplayMetrics();
        int mDensity = sMetrics.densityDpi;
        // The density must match exactly: 240 dpi gives FAR, 160 gives MEDIUM, and any other
        // value, e.g. 320 or 480, gives CLOSE.
        if (mDensity == 240) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        
		
    }

    /**
     * Left empty: no view here has this activity as its click listener.
     */
    @Override
    public void onClick(View arg0) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
