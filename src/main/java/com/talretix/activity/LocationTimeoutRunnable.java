/*
 * Timeout task for MainUi's location fix. It acts only when the static MainUi.location is still
 * null: it requests default shopping-district data and stops locating, then, once per activity,
 * loads default home data and shows a dialog.
 */
package com.talretix.activity;

import android.util.Log;

import com.talretix.mView.EmbellishDialog;

/**
 * @Description 定位超时检查任务：仍未获取到定位时提示定位失败
 */
final class LocationTimeoutRunnable implements Runnable {
	final MainUi activity;

	LocationTimeoutRunnable(MainUi activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (MainUi.location == null) {
			this.activity.sjView.request_shang_quan1();
			Log.d("iewna", "定位失败111111");
			this.activity.stopLocation();
			// flag is set after the first dialog, so later runs still stop locating and request
			// data but show no second dialog.
			if (!this.activity.flag) {
				this.activity.homeView.initSHANData();
				EmbellishDialog loadingDialog = new EmbellishDialog(
						this.activity.context, 0,
						new LocationDialogCancelListener(this),
						new LocationDialogConfirmListener(this));
				loadingDialog.setTitle("提示");
				loadingDialog.setContent("定位失败，我们将带您去三元桥商圈看看");
				loadingDialog.setCanceledOnTouchOutside(true);
				loadingDialog.showDialog();
				this.activity.flag = true;
			}
		}
	}
}
