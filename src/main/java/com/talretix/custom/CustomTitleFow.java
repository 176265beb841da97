/*
 * Title bar inflated from custom_title4, whose setTitleTxt writes text into textView2. Only the
 * AttributeSet constructor inflates the layout and sets text, so an instance built from code alone
 * has no text view to write to.
 */
package com.talretix.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.R;

public class CustomTitleFow extends LinearLayout implements ITitle{
	private TextView text;

	
	public CustomTitleFow(Context context) {
		super(context);
	}


	public CustomTitleFow(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.custom_title4, this, true);
		text = (TextView) findViewById(R.id.textView2);
		
	}
	
	@Override
	public String getTitleTxt() {
		
		return null;
	}

	@Override
	public void setTitleTxt(String title) {
		text.setText(title);
		
	}

	@Override
	public void onclick(ITitleCallback callback) {
		
		
	}
	
}
