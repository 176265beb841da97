/*
 * Sends the user to LoginActivity with a toast when App.currentUser holds no usable id, passing
 * the intended destination class under the "TO" extra; when a user is logged in, both overloads do
 * nothing.
 */
package com.talretix.utils;

import android.content.Intent;
import android.os.Bundle;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.activity.LoginActivity;

public class LoginTipUtils {
	/**
	 * 判断是否已登录, 没登录就进入登录页
	 * @param activity
	 * @param toClass 登录后去向的Activity
	 */
	public static void loginTip(BaseActivity activity, Class toClass){
		// A null user, null id or whitespace-only id all count as logged out.
		if (App.currentUser == null || App.currentUser.getId() == null || App.currentUser.getId().trim().isEmpty()) {
			ToastUtil.toast(activity, "您尚未登录，请先登录");
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("TO", toClass);
			activity.startActivityWithAnim(intent);
		}
	}
	
	public static void loginTip(BaseActivity activity, Class toClass, Bundle bundle){
		if (App.currentUser == null || App.currentUser.getId() == null || App.currentUser.getId().trim().isEmpty()) {
			ToastUtil.toast(activity, "您尚未登录，请先登录");
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("TO", toClass);
			if (bundle != null) {
				// The bundle's extras are merged into the same intent; a "TO" key inside the
				// bundle would replace the destination class set above.
				intent.putExtras(bundle);
			}
			activity.startActivityWithAnim(intent);
		}
	}
}
