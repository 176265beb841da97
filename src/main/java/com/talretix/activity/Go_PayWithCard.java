/*
 * Card-payment screen. onCreate sets up the titled header with PayWithCardTitleCallback and
 * registers the activity with ScreenManager; onDestroy removes it again.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.ScreenManager;

public class Go_PayWithCard extends BaseActivity {
	/**
	 * Reused on each click, and it keeps the new-task flag added in onCreate.
	 */
	Intent intent = new Intent();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_pay_card:
			intent.setClass(this, Go_PayWithCard.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_paywithcard);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// 头标题
		CustomTitleTwo ctt2 = (CustomTitleTwo) findViewById(R.id.custom_title2);
		ctt2.setTitleTxt("快捷支付");
		// 是否右侧显示图标
		ctt2.setIsRightVisible(false);
		ctt2.onclick(new PayWithCardTitleCallback(this));

		ScreenManager.getScreenManager().pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Balances the push in onCreate so ScreenManager does not keep a destroyed activity.
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

}
