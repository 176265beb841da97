/*
 * Broadcast receiver for MainUi that reacts only to connectivity-change broadcasts. It calls
 * SJView.d_cancel and refreshes the activity's connectivityManager and networkInfo fields. It
 * restarts location only when an available network is reported.
 */
package com.talretix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.talretix.ui.SJView;
import com.talretix.utils.LogUtils;

/**
 * @Description 网络状态改变监听接收器，网络可用时重新定位
 */
final class NetworkChangeReceiver extends BroadcastReceiver {
	final MainUi activity;

	NetworkChangeReceiver(MainUi activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			LogUtils.i("MainUi", "网络状态已经改变");
			SJView.d_cancel();
			this.activity.connectivityManager = (ConnectivityManager) this.activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			this.activity.networkInfo = this.activity.connectivityManager
					.getActiveNetworkInfo();
			// A null networkInfo means there is no active network; in that case, or when the
			// network is unavailable, it only logs.
			if ((this.activity.networkInfo != null)
					&& (this.activity.networkInfo.isAvailable())) {
				LogUtils.i("MainUi",
						"info!=null" + this.activity.networkInfo.isAvailable());
				LogUtils.i("MainUi", "网络状态已经改变  重新定位");
				this.activity.startLocation();
			} else {
				LogUtils.i("MainUi", "没有可用网络");
			}
		}
	}
}
