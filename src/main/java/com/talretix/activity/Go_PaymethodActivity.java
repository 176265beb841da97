/*
 * Offers the two online payment options. onCreate binds clicks on the card and wallet icons, and
 * onClick sends each one to its payment activity through one shared Intent. The activity stays on
 * ScreenManager's stack from onCreate until onDestroy.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.ScreenManager;

/*
 * 付款方式
 */
public class Go_PaymethodActivity extends BaseActivity {
	/**
	 * Shared by both branches. setClass replaces the previous target each time, while the new-task
	 * flag added in onCreate stays.
	 */
	Intent intent = new Intent();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_pay_card:
			intent.setClass(this, Go_PayWithCard.class);
			startActivity(intent);
			break;
		case R.id.iv_pay_purse:
			intent.setClass(this, Go_PayWithPurse.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_paymethod);
		ScreenManager.getScreenManager().pushActivity(this);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 头标题
		CustomTitleTwo ctt2 = (CustomTitleTwo) findViewById(R.id.custom_title2);

		// 是否右侧显示图标
		ctt2.setIsRightVisible(false);
		ctt2.setTitleTxt("在线支付");
		ctt2.onclick(new PayMethodTitleCallback(this));

		// Without these bindings neither icon reaches onClick.
		findViewAndBindClick(R.id.iv_pay_card);
		findViewAndBindClick(R.id.iv_pay_purse);
	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

}
