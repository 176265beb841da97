/*
 * Hosts the main screen: a pager of four page views switched by a bottom menu, plus a connectivity
 * receiver and optional location updates. onCreate builds the pages, registers the receiver and
 * picks the starting page from the "page" extra; onDestroy undoes the registration and stops
 * location. onResume reads static flags held by other classes to reload pages or jump to pager
 * index 1. The pager, menu and WDQBView are static fields, so they always refer to the views of
 * the most recently created instance.
 */
package com.talretix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.ViewPagerAdapter;
import com.talretix.custom.CustomMainMenu;
import com.talretix.custom.CustomTitleSjia;
import com.talretix.custom.CustomViewPageT;
import com.talretix.ui.HomeView;
import com.talretix.ui.IMenuOnClickListener;
import com.talretix.ui.JFSCView;
import com.talretix.ui.SJView;
import com.talretix.ui.WDQBView;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainUi extends BaseActivity implements IMenuOnClickListener {

	public static CustomViewPageT viewPager;
	SJView sjView;
	JFSCView jfscView;
	/**
	 * This is set by the first back press and reset by onHandlerMessage; while it is true, another
	 * back press exits.
	 */
	static boolean exitPending = false;
	/**
	 * When set, the next onResume highlights the menu, moves to pager index 1 and clears the flag.
	 */
	public static boolean pendingPageJump = false;
	Handler exitHandler = new MainHandler(this);
	Handler handler5 = new Handler();
	private LocationManagerProxy locationProxy = null;
	private MainLocationListener locationListener = new MainLocationListener(
			this);
	HomeView homeView;
	/**
	 * Posted on handler5 three seconds after startLocation requests updates.
	 */
	Runnable locationTimeoutTask = new LocationTimeoutRunnable(this);
	public static CustomMainMenu mainMenu;
	private ViewPagerAdapter pagerAdapter;
	public static AMapLocation location;
	public static WDQBView wdqbView;
	RadioGroup menuGroup;
	Context context;
	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;
	boolean flag;
	private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);

	// page extras are 1-based, other values leave the current page
	private static void selectPage(int page) {
		// For example, an extra of 3 shows pager index 2.
		switch (page) {
		case 1:
			viewPager.setCurrentItem(0, false);
			break;
		case 2:
			viewPager.setCurrentItem(1, false);
			break;
		case 3:
			viewPager.setCurrentItem(2, false);
			break;
		case 4:
			viewPager.setCurrentItem(3, false);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		long startTime = System.currentTimeMillis();
		setContentView(R.layout.main_ui);
		context = this;
		ScreenManager.getScreenManager().pushActivity(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(networkReceiver, filter);
		viewPager = (CustomViewPageT) findViewById(R.id.viewPager);
		mainMenu = (CustomMainMenu) findViewById(R.id.customMainMenu1);
		menuGroup = mainMenu.setMenuOnClickListener(this);

		LogUtils.e("MainUi",
				"init UI time："
						+ (System.currentTimeMillis() - startTime));
		List<View> viewList = new ArrayList<View>();
		homeView = new HomeView(this);
		sjView = new SJView(this);
		jfscView = new JFSCView(this);
		wdqbView = new WDQBView(this);
		viewList.add(homeView);
		viewList.add(sjView);
		viewList.add(jfscView);
		viewList.add(wdqbView);

		pagerAdapter = new ViewPagerAdapter(viewList);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 4 covers every page, so none of the four views is destroyed when the user
		// switches pages.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		LogUtils.e("MainUi", "init Data timeinit UI time"
				+ (System.currentTimeMillis() - startTime));
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			selectPage(extras.getInt("page"));
		} else {
			// selectPage(0) matches no case, so the pager stays on its default item. The same
			// happens when the extras exist but hold no "page" key, because getInt then returns 0.
			selectPage(0);
		}

	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		stopService(new Intent("ListenNetStateService").setPackage(getPackageName()));
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		// This pairs with registerReceiver in onCreate. stopLocation then releases the location
		// proxy if startLocation created one.
		unregisterReceiver(networkReceiver);
		stopLocation();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here: flag stays false and super.onKeyDown is not called.
		boolean flag=false;
		// back pressed twice within five seconds exits the app
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!exitPending) {
				exitPending = true;
				ToastUtil.toast(this, getResources().getString(R.string.exit));
				exitHandler.sendEmptyMessageDelayed(0, 5000);
			} else {
				finishWithAnim();
				// System.exit ends the whole process after this screen finishes, taking any other
				// activities with it.
				System.exit(0);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// sjView reloads only while its page is current and CustomTitleSjia.is_dingwei_update is
		// set; this method leaves that flag as it is.
		if (MainUi.viewPager.getCurrentItem() == 1
				&& CustomTitleSjia.is_dingwei_update) {
			LogUtils.i("MainUi", "定位发生改变  重新刷新数据");
			sjView.request_shang_quan1();
		}
		// The home flag is cleared after the reload, so each request triggers one reload.
		if (HomeView.home_shangquan_update) {
			homeView.initUpData();
			HomeView.home_shangquan_update = false;
		}
		if (!TextUtils.isEmpty(CustomTitleSjia.city))
			sjView.customTitleSjia1.setCityTxt(CustomTitleSjia.city);
		// G_OtherActivity.isDialogShowing acts here as a one-shot signal to reload WDQBView data,
		// and it is cleared right after.
		if (G_OtherActivity.isDialogShowing) {
			WDQBView.initData();
			G_OtherActivity.isDialogShowing = false;
		}
		if (MainUi.pendingPageJump) {
			MainUi.pendingPageJump = false;
			MainUi.mainMenu.setBackgroundPress(1);
			MainUi.viewPager.setCurrentItem(1, false);
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void setMenu1OnClickListener(View view) {
		LogUtils.i("MainUi", "onclick menu 1 ");
		MainUi.viewPager.setCurrentItem(0, false);
	}

	@Override
	public void setMenu2OnClickListener(View view) {
		LogUtils.i("MainUi", "onclick menu 2 ");
		MainUi.viewPager.setCurrentItem(1, false);
	}

	@Override
	public void setMenu3OnClickListener(View view) {
		LogUtils.i("MainUi", "onclick menu 3 ");
		MainUi.viewPager.setCurrentItem(2, false);
	}

	@Override
	public void setMenu4OnClickListener(View view) {
		LogUtils.i("MainUi", "onclick menu 4 ");
		MainUi.viewPager.setCurrentItem(3, false);
	}

	@Override
	public void setMenu5OnClickListener(View view) {
		LogUtils.i("MainUi", "onclick menu 5 ");
		MainUi.viewPager.setCurrentItem(4, false);
	}

	/**
	 * 退出提示5秒后失效，再按返回键重新提示
	 */
	static void onHandlerMessage() {
		exitPending = false;
	}

	public final void startLocation() {
		LogUtils.i("MainUi", "start locat()");
		// Without a network no proxy is created, so a later stopLocation has nothing to release.
		if (!NetworkUtil.isNetWorking(getApplicationContext())) {
			ToastUtil.toast(this, "网络连接失败无法定位");
			return;
		}
		locationProxy = LocationManagerProxy.getInstance(this);
		// Requests "lbs" updates at most every 600000 ms (10 minutes) and 10 metres, delivered to
		// locationListener.
		locationProxy.requestLocationUpdates("lbs",
				600000L, 10.0F, this.locationListener);
		// locationTimeoutTask runs on handler5 three seconds later, whether or not a location has
		// arrived by then.
		handler5.postDelayed(locationTimeoutTask, 3000L);
	}

	public final void stopLocation() {
		if (this.locationProxy != null) {
			this.locationProxy.removeUpdates(this.locationListener);
			this.locationProxy.destory();
		}
		// Nulling the field turns a second stopLocation call into a no-op.
		this.locationProxy = null;
	}

}
