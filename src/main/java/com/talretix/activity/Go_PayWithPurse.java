/*
 * Wallet-payment screen. It only sets up the titled header with PayWithPurseTitleCallback and
 * keeps ScreenManager's stack in step by pushing itself in onCreate and popping itself in
 * onDestroy.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.ScreenManager;

/**
 * 通过钱包支付
 */
public class Go_PayWithPurse extends BaseActivity {
	Intent intent = new Intent();

	@Override
	public void onClick(View v) {
		// There are no case ids, so every click reaches default and is ignored.
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_paywithpurse);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// 头标题
		CustomTitleTwo ctt2 = (CustomTitleTwo) findViewById(R.id.custom_title2);
		ctt2.setTitleTxt("钱包支付");
		// 是否右侧显示图标
		ctt2.setIsRightVisible(false);
		ctt2.onclick(new PayWithPurseTitleCallback(this));

		ScreenManager.getScreenManager().pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Undoes the push made at the end of onCreate.
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
}
