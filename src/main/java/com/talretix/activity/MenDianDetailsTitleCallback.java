/*
 * Handles the shop-details title bar: the left button closes the activity with its animation, the
 * right button toggles the shop in the user's favorites, and the second right button opens the
 * share screen. The toggle reads the activity's isCollect flag, which is set when the details
 * load. It posts to the same add-or-delete endpoint either way, changing only the last parameter
 * ("0" with the add callback, "1" with the remove callback). Those reply callbacks then update the
 * icon and the flag.
 */
package com.talretix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talretix.App;
import com.talretix.custom.ITitleCallback1;
import com.talretix.utils.LogUtils;
import com.talretix.utils.LoginTipUtils;
import com.talretix.webservice.ReqRequest;

final class MenDianDetailsTitleCallback implements ITitleCallback1 {
	final S_MenDianDetailsActivity menDianDetailsActivity;

	MenDianDetailsTitleCallback(
			S_MenDianDetailsActivity menDianDetailsActivity) {
		this.menDianDetailsActivity = menDianDetailsActivity;
	}

	@Override
	public final void leftOnclik(View v) {
		menDianDetailsActivity.finishWithAnim();
	}

	@Override
	public final void leftOnclik2(View v) {
	}

	@Override
	public final void rightOnclick(View v) {
		// A user with no current user object, or with a null or empty id, is sent to LoginActivity
		// and nothing is posted.
		if (App.currentUser == null || App.currentUser.getId() == null
				|| TextUtils.isEmpty(App.currentUser.getId())) {
			menDianDetailsActivity.showToast("您尚未登录，请先登录");

			Intent intent = new Intent(
					menDianDetailsActivity.getApplicationContext(),
					LoginActivity.class);
			menDianDetailsActivity.startActivityWithAnim(intent);
		} else {
			// 收藏
			if (menDianDetailsActivity.shopDetails != null
					&& menDianDetailsActivity.shopDetails.id != null) {
				// Only an exact "0" takes the add branch; null or any other value, such as when
				// the details reply carried no isCollect, sends a remove.
				if ("0".equals(menDianDetailsActivity.isCollect)) {
					S_MenDianDetailsActivity.httpEngine
							.requestPost(
									"http://www.shopapp.example/app/business/collect/appAddOrDelCollect",
									ReqRequest
											.getParamsShangQuanMenDianShouChangQuXiao(
													"0",
													menDianDetailsActivity.shopDetails.id,
													App.currentUser.getId(),
													"0"),
									new MenDianCollectAddCallback(this));
				} else {

					// isCollect is anything but "0" here, so the shop is taken as collected.
					LogUtils.i("S_ShangHuDetailsActivity",
							"取消---------------------------收藏");
					S_MenDianDetailsActivity.httpEngine
							.requestPost(
									"http://www.shopapp.example/app/business/collect/appAddOrDelCollect",
									ReqRequest
											.getParamsShangQuanMenDianShouChangQuXiao(
													"0",
													menDianDetailsActivity.shopDetails.id,
													App.currentUser.getId(),
													"1"),
									new MenDianCollectCancelCallback(this));
				}
			} else {
				// Reached when no shop details are loaded or they carry no id, so no request is
				// sent.
				menDianDetailsActivity.showToast("门店信息为空   不可以收藏");
			}
		}
	}

	@Override
	public final void rightOnclick1(View v) {
		// 分享
		if (App.currentUser == null) {
			// Sharing only checks for a null currentUser before opening the screen.
			LoginTipUtils.loginTip(menDianDetailsActivity,
					S_ShardActivity.class);
		} else {
			Intent intent = new Intent(
					menDianDetailsActivity.getApplicationContext(),
					S_ShardActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			menDianDetailsActivity.startActivity(intent);
		}
	}
}
