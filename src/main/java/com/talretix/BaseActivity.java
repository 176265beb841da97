/*
 * Abstract base for the app's activities. On creation it removes the window title, creates a
 * Handler and an HttpEngine, records the screen size and registers itself with UnCeHandler. It
 * adds helpers for click binding, toasts, a loading dialog and animated navigation, maps the back
 * key to an animated finish, and hides the soft keyboard on touch-down. The HTTP engine and screen
 * size are static, so each new activity's onCreate overwrites the values that every activity sees.
 */
package com.talretix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.talretix.utils.LogUtils;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnCeHandler;
import com.talretix.webservice.HttpEngine;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
	public static HttpEngine httpEngine;
	public static ScreenManager screenManager = ScreenManager.getScreenManager();
	public Handler handler;
	public Map<String, String> paramMap = new HashMap<String, String>();

	/**
	 * 即将退出的时候
	 */
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 返回按钮事件监听
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key finishes with the zoom-out animation and returns false; all other keys go
		// to the default handling.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finishWithAnim();
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}

	public static int screenWidth;
	public static int screenHeight;

	/**
	 * 初始化网络请求和屏幕尺寸
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before any content view is set, so this call has to
		// stay ahead of setContentView.
		setFullScreen(false);
		handler = new Handler();
		httpEngine = new HttpEngine(getApplicationContext());
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// 崩溃处理从当前的Activity读包信息
		UnCeHandler.getInstance().init(this);
	}

	/**
	 * 获取布局对象,并设置监听器
	 */
	public final View findViewAndBindClick(int id) {
		// The id must exist in the current layout; if findViewById returns null, the next line
		// fails.
		View view = findViewById(id);
		view.setOnClickListener(this);
		return view;
	}

	/**
	 * 字符串输出,打印null
	 */
	public static String logIfEmpty(String str) {
		// For null, the concatenation yields the string "null". An empty string stays empty, and
		// non-empty input is returned unchanged.
		if (TextUtils.isEmpty(str)) {
			LogUtils.i("BaseActivity", "字符串： " + str + " == null");
			str += "";
		}
		return str;
	}

	/**
	 * loading对话框
	 */
	Dialog loadingDialog;

	/**
	 * Each call builds a new dialog and overwrites loadingDialog, so dismissLoadingDialog and the
	 * key listener close only the most recent one.
	 */
	public final void showLoadingDialog() {
		DialogInterface.OnKeyListener keyListener = new LoadingDialogKeyListener(this);
		loadingDialog = new AlertDialog.Builder(this).create();
		loadingDialog.setOnKeyListener(keyListener);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		// The custom layout is applied after show(), replacing the content the AlertDialog sets up
		// when it is first shown.
		loadingDialog.setContentView(R.layout.loading_process_dialog_color);
	}

	/**
	 * 动画跳转到另外一个页面
	 */
	public final void startActivityWithAnim(Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
	}

	/**
	 * 跳转到另外一个页面
	 */
	public final void startActivityByClass(Class<? extends Activity> anActivityClass) {
		startActivity(new Intent(this, anActivityClass));
	}

	/**
	 * 显示提示信息
	 */
	public final void showToast(String str) {
		ToastUtil.toast(this, str);
	}

	/**
	 * 是否全屏
	 */
	public final void setFullScreen(boolean isFullScreen) {
		// Both branches drop the title bar; only true also adds the full-screen flag that hides
		// the status bar.
		if (isFullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
	}

	/**
	 * 关闭loading
	 */
	public final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
	}

	/**
	 * 跳转到另外一个页面,并带返回参数
	 */
	public final void startActivityForResultWithAnim(Intent intent) {
		// This always uses request code 1, so onActivityResult cannot tell apart several targets
		// launched through this method by requestCode.
		startActivityForResult(intent, 1);
		overridePendingTransition(R.anim.a_my_out_zoom1, R.anim.a_my_out_zoom2);
	}

	/**
	 * 关闭当前页面,带动画
	 */
	public final void finishWithAnim() {
		finish();
		overridePendingTransition(R.anim.a_my_out_zoom1, R.anim.a_my_out_zoom2);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public boolean onTouchEvent(MotionEvent ev) {
		// On touch-down with a focused view, the keyboard is hidden and the result of
		// hideSoftInputFromWindow is returned without calling the superclass.
		// App.inputMethodManager must already have been set by App.onCreate.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 输入内容时点击页面，将输入法隐藏
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
				return App.inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return super.onTouchEvent(ev);
	}

}
