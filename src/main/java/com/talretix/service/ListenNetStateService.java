/*
 * Keeps a stored login alive in the background. A worker thread wakes every 20 minutes and posts
 * to a main-thread Handler, which runs login() again when the stored login flag is set. A
 * connectivity receiver is registered in onCreate and unregistered in onDestroy. Whenever a
 * network becomes available, it refreshes the stored coin balance and logs in again if the flag is
 * set but App.currentUser is empty. A successful login replaces App.currentUser and redraws
 * MainUi.wdqbView's header when that view exists.
 */
package com.talretix.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.activity.MainUi;
import com.talretix.bean.User;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.UserInfo;
import com.talretix.webservice.HttpEngine;
import com.talretix.webservice.IHttpRequest;
import com.talretix.webservice.ReqRequest;

import java.util.Map;

public class ListenNetStateService extends Service {
	NetworkInfo info;
	ConnectivityManager connectivityManager;
	private AutoLogin autoLogin;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Built while the service is constructed on the main thread, so messages from AutoLogin run
	 * there, where login() may show a Toast. The message's what value is never read.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (UserInfo.getIsLogin(getApplicationContext())) {
				login();
			}


		};
	};

	@Override
	public void onCreate() {
		super.onCreate();

		// onDestroy interrupts this thread, and the loop then ends through the
		// InterruptedException catch.
		autoLogin = new AutoLogin();
		autoLogin.start();

		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mReceiver, filter);

	}

	/**
	 * 定时器 20分钟自动登陆一次
	 */
	class AutoLogin extends Thread {
		public void run() {
			try {
				while (true) {
					LogUtils.i("自动登录", "开始自动登录");
					// 1000 * 60 * 20 = 1,200,000 ms, so the first attempt comes 20 minutes after
					// start, not at once.
					sleep(1000 * 60 * 20);
					handler.sendEmptyMessage(1);

				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Logs in with the stored user name and password. Without a network it only shows a centered
	 * toast. A failed request is just logged and leaves App.currentUser as it was.
	 */
	final void login() {
		Map<String, String> params = ReqRequest.getParamsLogin(
				UserInfo.getUserName(getApplicationContext()),
				UserInfo.getPassword(getApplicationContext()));
		// only the parameter names are logged, never the credentials
		LogUtils.i("TAG", params.keySet().toString());
		if (!NetworkUtil.isNetWorking(this)) {
			Toast toast = Toast.makeText(getApplicationContext(), "网络连接失败",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			new HttpEngine(getApplicationContext()).requestPostHttps(this,
					"https://www.app.example/app/business/member/login", params, new IHttpRequest() {

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							LogUtils.e("TAG", "Throwable" + t.toString()
									+ "errorCode" + errorNo + "Msg" + strMsg);
						}

						@Override
						public void onSuccess(JSONObject object, String code) {
							LogUtils.i("网络监听", object.toString());
							// Success requires the body's code field to be "1000". The datas field
							// is then parsed into a new User that replaces the current one.
							if (object.getString("code").equals("1000")) {
								App.currentUser = JSON.parseObject(object.getString(
										"datas"), User.class);
								if (MainUi.wdqbView != null)
									MainUi.wdqbView.initHeadView();
							}
						}
					});
		}
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {
				Log.d("mark", "网络状态已经改变");
				connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				info = connectivityManager.getActiveNetworkInfo();
				if (info != null && info.isAvailable()) {
					registExtraScore();
					boolean islogin = UserInfo.getIsLogin(context);
					// A reconnect only triggers a login when the stored flag says logged in but no
					// user is held in memory.
					if (islogin && App.currentUser == null) {
						Log.d("mark", "开始自动登陆");
						login();
					}
				} else {
					Log.d("mark", "没有可用网络");
				}
			}
		}
	};
	
	/**
	 * POSTs with no parameters. A "1000" code stores datas.coin, any other code clears the stored
	 * score with null, and a failed request only logs, so the old value stays.
	 */
	final void registExtraScore() {
		new HttpEngine(getApplicationContext()).requestPost("https://www.app.example/app/business/member/coin", null, new IHttpRequest() {
			
			@Override
			public void onSuccess(JSONObject object, String code) {
				LogUtils.i("网络监听_获取积分", object.toString());
				if ("1000".equals(code)) {
					UserInfo.setExtraScore(getApplicationContext(), object.getJSONObject("datas").getString("coin"));
				} else {
					UserInfo.setExtraScore(getApplicationContext(), null);
				}
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				LogUtils.e("TAG", "Throwable" + t.toString() + "errorCode"
						+ errorNo + "Msg" + strMsg);
			}
		});
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		this.stopSelf();
		autoLogin.interrupt();
		unregisterReceiver(mReceiver);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

}
