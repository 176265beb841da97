/*
 * Title bar callback for the delivery time screen. The left button just closes
 * Go_SendGoodsActivity. The right button saves the choice first: it stores the text of the checked
 * time option under "send_time" plus the user id, and "1" or "0" under "isConfirmed" for the
 * yes/no group. Each value is committed through the activity's shared editor, and then the screen
 * closes.
 */
package com.talretix.activity;

import android.util.Log;
import android.view.View;

import com.talretix.App;
import com.talretix.R;
import com.talretix.custom.ITitleCallback;
import com.talretix.utils.LogUtils;

/**
 * 送货时间的title回调
 * 
 */
final class SendGoodsTitleCallback implements ITitleCallback {

	SendGoodsTitleCallback(Go_SendGoodsActivity activity) {
		this.activity = activity;

	}

	final Go_SendGoodsActivity activity;

	@Override
	public void leftOnclik(View view) {
		Log.i("Go_SendGoodsActivity", "left");
		this.activity.finishWithAnim();
	}

	@Override
	public void rightOnclick(View view) {
		int checkedId = this.activity.sendTimeGroup.getCheckedRadioButtonId();
		// With no button checked the id is -1, which matches no case, so the stored time is left
		// unchanged.
		switch (checkedId) {
		case R.id.rb1:
			this.activity.editor.putString("send_time"+App.currentUser.getId()
					, this.activity.sendTimeFirst).commit();
			LogUtils.i("Go_SendGoodsActivity",this.activity.sendTimeFirst);
			break;

		case R.id.rb2:
			this.activity.editor.putString("send_time"+App.currentUser.getId()
					, this.activity.sendTimeSecond).commit();
			LogUtils.i("Go_SendGoodsActivity",this.activity.sendTimeSecond);
			break;
		case R.id.rb3:
			this.activity.editor.putString("send_time"+App.currentUser.getId()
					, this.activity.sendTimeThird).commit();
			LogUtils.i("Go_SendGoodsActivity",this.activity.sendTimeThird);
			break;

		default:
			break;
		}
		
		
		int checkedId2 = this.activity.confirmGroup.getCheckedRadioButtonId();
		switch (checkedId2) {
		case R.id.yes:
			// Unlike send_time, isConfirmed is not keyed by user id, so one value is shared by
			// every user on the device.
			this.activity.editor.putString("isConfirmed", "1").commit();
			break;

		case R.id.no:
			this.activity.editor.putString("isConfirmed", "0").commit();

		default:
			break;
		}

		this.activity.finishWithAnim();
	}
}
