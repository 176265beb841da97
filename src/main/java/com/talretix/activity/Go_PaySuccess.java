/*
 * Shows a fixed wallet-payment result screen whose header is titled and wired to
 * PaySuccessTitleCallback. onClick matches no ids. The activity is pushed onto ScreenManager at
 * the end of onCreate and popped in onDestroy, so the manager's stack follows its lifetime.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.ScreenManager;

public class Go_PaySuccess extends BaseActivity {
	Intent intent = new Intent();

	@Override
	public void onClick(View v) {
		// There are no case ids, so every click falls to default and does nothing.
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_pay_success);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 头标题
		CustomTitleTwo ctt2 = (CustomTitleTwo) findViewById(R.id.custom_title2);
		ctt2.setTitleTxt("钱包支付");
		// 是否右侧显示图标
		ctt2.setIsRightVisible(false);
		ctt2.onclick(new PaySuccessTitleCallback(this));

		ScreenManager.getScreenManager().pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
	}
