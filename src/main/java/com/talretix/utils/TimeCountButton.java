/*
 * A button that runs a 60-second countdown once TimeStart is called: each one-second tick disables
 * it and shows the whole seconds left, and when the countdown finishes it is enabled again with a
 * retry label.
 */
package com.talretix.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

public class TimeCountButton extends Button{


	private TimeCount timeCount = new TimeCount(this,60000, 1000);

	public TimeCountButton(Context context) {
		super(context);
	}

	public TimeCountButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void TimeStart() {
		timeCount.start();// 倒数开始
	}

	/**
	 * 倒数。
	 */
	static class TimeCount extends CountDownTimer {

		final TimeCountButton button;

		public TimeCount(TimeCountButton button,long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 參數依次爲總時長,和计时的时间间隔
			this.button = button;
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			button.setText("重新获取");
			button.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished){// 计时过程显示
			button.setEnabled(false);
			// Integer division drops the fraction, so 59,400 ms left shows as 59.
			button.setText(millisUntilFinished / 1000 + "秒");
		}
	}

}
