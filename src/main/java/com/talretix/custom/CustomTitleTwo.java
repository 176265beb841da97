/*
 * A title bar view that inflates the custom_title3 layout, with a title, left and right image
 * views and a right text view. It fills ITitle in the same way as CustomTitleThree, but both right
 * controls report through rightOnclick, so a callback tells them apart by the View it is given.
 * setRightTxt swaps the right image for text. Unlike CustomTitleThree, the image setters change
 * the image content rather than the background.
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

public class CustomTitleTwo extends LinearLayout implements ITitle {
    public CustomTitleTwo(Context context) {
        super(context);
        // The two constructors repeat the same inflate and lookup steps, so a change to the layout
        // or its ids must be made in both.
        LayoutInflater inflter = LayoutInflater.from(context);
        inflter.inflate(R.layout.custom_title3, this, true);

        text = (TextView) findViewById(R.id.textView_title);
        imageView1_left = (ImageView) findViewById(R.id.imageView1_left);
        imageView2_right = (ImageView) findViewById(R.id.imageView2_right);
        tv_right = (TextView) findViewById(R.id.textView_right);
    }
    public CustomTitleTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflter = LayoutInflater.from(context);
        inflter.inflate(R.layout.custom_title3, this, true);
        text = (TextView) findViewById(R.id.textView_title);
        imageView1_left = (ImageView) findViewById(R.id.imageView1_left);
        imageView2_right = (ImageView) findViewById(R.id.imageView2_right);
        tv_right = (TextView) findViewById(R.id.textView_right);
    }

    private TextView text;
    ImageView imageView1_left;
    ImageView imageView2_right;
    TextView tv_right;


    @Override
    @SuppressLint("NewApi")
    public void setTitleTxt(String str) {
        // A null str throws; a blank one is ignored and the old title stays.
        if (!str.trim().isEmpty()) {
            text.setText(str);
        }
    }
    @Override
    public String getTitleTxt(){
        // Trimmed on read, so " Home " comes back as "Home".
        return this.text.getText().toString().trim();
    }

    @Override
    public void onclick(final ITitleCallback itc) {
        imageView1_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itc.leftOnclik(imageView1_left);
            }
        });
        imageView2_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itc.rightOnclick(imageView2_right);
            }
        });
        // This passes tv_right, while the right image passes imageView2_right, so a single
        // rightOnclick can check which one was tapped.
        tv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itc.rightOnclick(tv_right);
            }
        });
    }
    /**
     * 设置左边按钮是否可见
     * @param isVisible
     */
    public void setIsLeftVisible(boolean isVisible) {
        if (isVisible) {
            imageView1_left.setVisibility(VISIBLE);
        } else {
            imageView1_left.setVisibility(GONE);
        }
    }

    /**
     * 设置右边按钮是否可见
     *
     * @param isVisible
     */
    public void setIsRightVisible(boolean isVisible) {
        if (isVisible) {
            imageView2_right.setVisibility(VISIBLE);
        } else {
            imageView2_right.setVisibility(GONE);
        }
    }

    /**
     * 设置左边按钮图片
     *
     * @param resid
     */
    public void setLeftBack(int resid) {
        // setImageResource replaces the image content and leaves any background in place.
        imageView1_left.setImageResource(resid);
    }

    /**
     * 设置右边按钮图片
     *
     * @param resid
     */
    public void setRightBack(int resid) {
        imageView2_right.setImageResource(resid);
    }


    /**
     * 显示右边文字并隐藏右边按钮
     * @param str
     */
    public void setRightTxt(String str) {
        // Blank text changes nothing. Nothing in this class hides tv_right again, so a later
        // setIsRightVisible(true) shows the image next to the text.
        if (!str.trim().isEmpty()) {
            tv_right.setVisibility(VISIBLE);
            imageView2_right.setVisibility(GONE);
            tv_right.setText(str);
        }
    }
}
