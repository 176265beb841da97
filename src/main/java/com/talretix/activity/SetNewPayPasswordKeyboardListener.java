/*
 * Custom-keyboard listener for the new pay-password screen. Each key press goes to one of two
 * input rows picked by activity.dotRow: row 1 uses firstInput and firstCount, and row 2 uses
 * secondInput and secondCount. Any other row value makes every key except cancel do nothing. Each
 * count stays equal to its buffer's length and within 0 to 6, and updateDots receives the new
 * count after every change.
 */
package com.talretix.activity;

import android.inputmethodservice.KeyboardView;
import android.util.Log;

final class SetNewPayPasswordKeyboardListener implements KeyboardView.OnKeyboardActionListener {
	final WDQBSetNewPayPasswordActivity activity;

	SetNewPayPasswordKeyboardListener(WDQBSetNewPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onKey(int primaryCode, int[] keyCodes) {
		// -3 is the KeyboardView cancel key code; it only hides the keyboard and leaves both rows
		// unchanged.
		if (primaryCode == -3) {
			this.activity.hideKeyboard();
		} else {
			 //退格键
            if (primaryCode == -5) {
                switch (this.activity.dotRow) {
				case 1:
					// Deleting from an empty row is ignored, so the count never drops below 0.
					if (this.activity.firstCount > 0) {
	                	this.activity.firstCount--;
	                	this.activity.firstInput.delete(activity.firstInput.length()-1, this.activity.firstInput.length());
	        			Log.i("TAG", "Password length----->" + this.activity.firstInput.length());
	                	this.activity.updateDots(this.activity.firstCount);
	                }
					break;
					
				case 2:
					if (this.activity.secondCount > 0) {
	                	this.activity.secondCount--;
	                	this.activity.secondInput.delete(activity.secondInput.length()-1, this.activity.secondInput.length());
	        			Log.i("TAG", "Password length----->" + this.activity.secondInput.length());
	                	this.activity.updateDots(this.activity.secondCount);
	                }
					break;
				}
            } else {
				switch (this.activity.dotRow) {
				case 1:
					// A seventh key is ignored: after "123456" the count is 6, the check fails,
					// and nothing is appended.
					if (this.activity.firstCount < 6) {
                		this.activity.firstCount++;
                		// The key code is appended as a single char, so a key whose code is 49
                		// adds "1".
                		this.activity.firstInput.append(Character.toString((char) primaryCode));
                		Log.i("TAG", "Password length----->" + this.activity.firstInput.length());
                    	this.activity.updateDots(this.activity.firstCount);
                    	/**
                    	 * 输入六位后，隐藏键盘
                    	 */
                    	if (this.activity.firstCount == 6) {
                    		this.activity.hideKeyboard();
                    	}
                	}
					break;
					
				case 2:
					// Row 2 follows the same 0-to-6 rule with its own buffer and count,
					// independent of row 1.
					if (this.activity.secondCount < 6) {
                		this.activity.secondCount++;
                		this.activity.secondInput.append(Character.toString((char) primaryCode));
                		Log.i("TAG", "Password length----->" + this.activity.secondInput.length());
                    	this.activity.updateDots(this.activity.secondCount);
                    	/**
                    	 * 输入六位后，隐藏键盘
                    	 */
                    	if (this.activity.secondCount == 6) {
                    		this.activity.hideKeyboard();
                    	}
                	}
					break;
				}
            }		
		}
	}

	@Override
	public final void onPress(int primaryCode) {
	}

	@Override
	public final void onRelease(int primaryCode) {
	}

	@Override
	public final void onText(CharSequence text) {
	}

	@Override
	public final void swipeDown() {		
	}

	@Override
	public final void swipeLeft() {		
	}

	@Override
	public final void swipeRight() {		
	}

	@Override
	public final void swipeUp() {		
	}

}
