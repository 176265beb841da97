/*
 * A title bar view that inflates the custom_title2 layout into itself and keeps a title text view
 * plus a left and a right image view. It fills the ITitle contract: the title text can be set and
 * read back, and clicks on the two images are forwarded to one ITitleCallback. The remaining
 * setters show or hide each image and set its background. Both constructors run initUI, so the
 * fields are filled before any other method can use them.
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

public class CustomTitleThree extends LinearLayout implements ITitle {
    public CustomTitleThree(Context context) {
        super(context);
        initUI(context);
    }
    public CustomTitleThree(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    private TextView text;
    View imageView1_left;
    View imageView2_right;
    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view, which is
     * why findViewById on this finds them; an id missing from the layout leaves its field null.
     */
    private void initUI(Context describedContext) {
        LayoutInflater inflter = LayoutInflater.from(describedContext);
        inflter.inflate(R.layout.custom_title2, this, true);

        text = (TextView) findViewById(R.id.textView2);
        imageView1_left = (ImageView) findViewById(R.id.imageView1_left);
        imageView2_right = (ImageView) findViewById(R.id.imageView2_right);
    }

    @SuppressLint("NewApi")
    @Override
    public void setTitleTxt(String str) {
        // A null str throws here; a blank string such as "   " leaves the current title as it was,
        // while a non-blank one is stored untrimmed.
        if (!str.trim().isEmpty()) {
            text.setText(str);
        }
    }
    @Override
    public String getTitleTxt(){
        // Trimmed on read, so a title set as " Home " reads back as "Home".
        return this.text.getText().toString().trim();
    }

    @Override
    public void onclick(final ITitleCallback itc) {
        // Each call replaces the listeners set earlier; the callback gets the image field, which
        // is the same object as the clicked view v.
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
    }
    /**
     * 设置左边按钮是否可见
     * @param isVisible
     */
    public void setIsLeftVisible(boolean isVisible) {
        if (isVisible) {
            imageView1_left.setVisibility(VISIBLE);
        } else {
            // GONE also frees the image's space in the layout.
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
        imageView1_left.setBackgroundResource(resid);
    }

    /**
     * 设置右边按钮图片
     *
     * @param resid
     */
    public void setRightBack(int resid) {
        imageView2_right.setBackgroundResource(resid);
    }
}
