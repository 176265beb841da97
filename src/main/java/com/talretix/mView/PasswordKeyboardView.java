/*
 * Extends the platform KeyboardView only to give its two constructors and a public key-code
 * constant; all drawing and key handling come from the superclass.
 */
package com.talretix.mView;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class PasswordKeyboardView extends KeyboardView {

	public static final int KEYCODE_OPTIONS = -100;

	public PasswordKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PasswordKeyboardView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

}
