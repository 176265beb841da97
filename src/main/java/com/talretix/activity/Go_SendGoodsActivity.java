/*
 * Lets the current user pick a delivery-time preference and choose whether delivery is confirmed
 * by phone; both are stored in the private "config" SharedPreferences. onCreate reads the saved
 * delivery time under "send_time" plus the user id, checks the matching radio button and writes
 * the value back. Because of that write-back, a missing or unrecognised value is stored as the
 * all-days option. Both radio groups and the title bar get listener objects that are built with
 * this activity.
 */
package com.talretix.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;

public class Go_SendGoodsActivity extends BaseActivity {

	SharedPreferences.Editor editor;

	/**
	 * These three strings are the stored preference values themselves, so changing their text
	 * stops earlier saved values from matching.
	 */
	String sendTimeFirst = "双休日送货"; // 休息日送货
	String sendTimeSecond = "工作日送货"; // 工作日送货
	String sendTimeThird = "双休日工作日节假日送货"; // 都可以送货
	
	private SharedPreferences prefs;
	private Intent intent;
	// 送货时间选择RadioGroup
	RadioGroup sendTimeGroup;
	// 确认电话 radiogroup
	RadioGroup confirmGroup;

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_sendgoods_mehod);
		intent = getIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		prefs = getSharedPreferences("config", Activity.MODE_PRIVATE);
		// 初始化 editor
		editor = prefs.edit();
		
		
		CustomTitleTwo mCustomTitleTwo = (CustomTitleTwo) findViewById(R.id.custom_title2);
		mCustomTitleTwo.setTitleTxt("配送方式");
		// The right title button is hidden even though its text is set to "Save".
		mCustomTitleTwo.setIsRightVisible(false);
		mCustomTitleTwo.setRightTxt("保存");
		mCustomTitleTwo.onclick(new SendGoodsTitleCallback(Go_SendGoodsActivity.this));
		
		sendTimeGroup = (RadioGroup) findViewById(R.id.rg_send_time);
		// The key depends on App.currentUser, which must be non-null here; with nothing saved, the
		// all-days option is used.
		String sendTime = prefs.getString("send_time" + App.currentUser.getId(), sendTimeThird);// sendTimeThird为默认都可以送货
		if (sendTime.equals(sendTimeFirst)) {
			sendTimeGroup.check(R.id.rb1);
			editor.putString("send_time" + App.currentUser.getId(), sendTimeFirst);
			editor.commit();
			LogUtils.i("Go_SendGoodsActivity", sendTimeFirst);
		} else if (sendTime.equals(sendTimeSecond)) {
			sendTimeGroup.check(R.id.rb2);
			editor.putString("send_time" + App.currentUser.getId(), sendTimeSecond);
			editor.commit();
			LogUtils.i("Go_SendGoodsActivity", sendTimeSecond);
		} else {
			sendTimeGroup.check(R.id.rb3);
			editor.putString("send_time" + App.currentUser.getId(), sendTimeThird);
			editor.commit();
			LogUtils.i("Go_SendGoodsActivity", sendTimeThird);
		}// 判断默认是哪一个 选项，并且写入到config

		sendTimeGroup.setOnCheckedChangeListener(new SendGoodsFirstRadioListener(Go_SendGoodsActivity.this));

		// 确认电话默认为确认
		confirmGroup = (RadioGroup) findViewById(R.id.rg_tele_confirm);

		try {
			// The confirmation flag uses the key "isConfirmed" with no user id, so every user on
			// the device shares it; the default "1" selects yes.
			if ("1".equals(prefs.getString("isConfirmed", "1"))) {
				confirmGroup.check(R.id.yes); // 选中默认值
				Log.i("Go_SendGoodsActivity", "true");
			} else {
				confirmGroup.check(R.id.no); // 选中默认值
				Log.i("Go_SendGoodsActivity", "false");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		confirmGroup.setOnCheckedChangeListener(new SendGoodsSecondRadioListener(Go_SendGoodsActivity.this));

		// The activity registers with the screen manager here and is popped again in onDestroy.
		screenManager.pushActivity(this);
		
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

}
