/*
 * Title bar from custom_title6 with a centre title, a left icon, two right icons and a right text.
 * Callers set icons, visibility and text through the setters, then pass an ITitleCallback1 to
 * onclick to receive taps on each control.
 */
package com.talretix.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.R;

public class CustomTitleSix extends LinearLayout implements ITitle {
	private TextView text;
	ImageView imageView1_left;
	ImageView imageView2_right;
	ImageView imageView2_right2;
	TextView tv_right;

	/**
	 * Both constructors inflate the same layout and differ only in the id used to find the title
	 * view.
	 */
	public CustomTitleSix(Context context, AttributeSet attrs) {
		super(context, attrs);
		 LayoutInflater.from(context).inflate(R.layout.custom_title6, this,true);
		text = (TextView) findViewById(R.id.textView_title);
		imageView1_left = (ImageView)findViewById(R.id.imageView1_left);
		imageView2_right = (ImageView)findViewById(R.id.imageView2_right);
		imageView2_right2 = (ImageView)findViewById(R.id.imageView2_right2);
		tv_right = (TextView)findViewById(R.id.textView_right);
	}
	
	/**
	 * This constructor looks up the title by R.id.textView2.
	 */
	public CustomTitleSix(Context context) {
		
		super(context);
		 LayoutInflater.from(context).inflate(R.layout.custom_title6, this,true);
		text = (TextView) findViewById(R.id.textView2);
		imageView1_left = (ImageView)findViewById(R.id.imageView1_left);
		imageView2_right = (ImageView)findViewById(R.id.imageView2_right);
		imageView2_right2 = (ImageView)findViewById(R.id.imageView2_right2);
		tv_right = (TextView)findViewById(R.id.textView_right);
	}
	@SuppressLint("NewApi")
	@Override
	public void setTitleTxt(String title) {
		// Blank or whitespace-only titles are ignored and the current text is kept; a null title
		// throws NullPointerException from trim.
		if (!title.trim().isEmpty()) {
			text.setText(title);
		}
	}

	@Override
	public String getTitleTxt() {
		return text.getText().toString().trim();
	}
	
	public void setRightBack(int resId){
		imageView2_right.setImageResource(resId);
	}
	public void setRightBack2(int resId){
		imageView2_right2.setImageResource(resId);
	}
	public void setLeftBack(int resId){
		imageView1_left.setImageResource(resId);
	}
	
	public void setIsLeftVisible(boolean visible){
		if(visible){
			imageView1_left.setVisibility(View.VISIBLE);
		}else{
			// GONE also frees the icon's space in the layout, unlike INVISIBLE.
			imageView1_left.setVisibility(View.GONE);
		}
	}
	
	public void setIsRightVisible(boolean visible){
		if(visible){
			imageView2_right.setVisibility(View.VISIBLE);
		}else{
			imageView2_right.setVisibility(View.GONE);
		}
	}
	public void setIsRightVisible2(boolean visible){
		if(visible){
			imageView2_right2.setVisibility(View.VISIBLE);
		}else{
			imageView2_right2.setVisibility(View.GONE);
		}
	}
	
	public void setRightTxt(String title) {
		// Non-blank text replaces the first right icon with tv_right, while imageView2_right2 is
		// left as it is. Blank text changes nothing.
		if (!title.trim().isEmpty()) {
			tv_right.setVisibility(VISIBLE);
			imageView2_right.setVisibility(GONE);
			tv_right.setText(title);
		}
	}
	
	/**
	 * Wires all four clickable controls. imageView2_right and tv_right both report to
	 * rightOnclick, so the callback tells them apart by the view argument. A second call replaces
	 * the earlier listeners.
	 */
	public void onclick(final ITitleCallback1 callback) {
		imageView1_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				callback.leftOnclik(imageView1_left);

			}
		});

		imageView2_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				callback.rightOnclick(imageView2_right);

			}
		});
		
		imageView2_right2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				callback.rightOnclick1(imageView2_right2);

			}
		});
		
		tv_right.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callback.rightOnclick(tv_right);
				
			}
		});
	}

	/**
	 * This ITitle overload registers no listeners; taps are wired only through the ITitleCallback1
	 * overload.
	 */
	@Override
	public void onclick(ITitleCallback callback) {
		
	}
}
