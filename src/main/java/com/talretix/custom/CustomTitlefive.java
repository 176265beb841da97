/*
 * A search-style title bar that inflates custom_title5 and holds a title, two left and two right
 * image views, and a search EditText. It does not implement ITitle; clicks go to an
 * ITitleCallback1, which has one handler for each of the four images and receives the tapped view.
 * Hidden buttons use INVISIBLE and keep their space, while the title and the search box use GONE.
 * The search field and one right image are handed out directly, so callers can attach their own
 * listeners and watchers.
 */
package com.talretix.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.R;

public class CustomTitlefive extends LinearLayout {
    public CustomTitlefive(Context context) {
        super(context);
        initUI(context);
    }

    public CustomTitlefive(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    private EditText et_search;
    private TextView name;
    /**
     * The left views are declared as View but are cast to ImageView on lookup, so the layout must
     * use ImageView or a subclass for these ids, or initUI throws ClassCastException.
     */
    private View imageView1_left,imageView1_left2;
    private ImageView imageView2_right,imageView2_right1;
    private void initUI(Context describedContext) {
        LayoutInflater inflter = LayoutInflater.from(describedContext);
        inflter.inflate(R.layout.custom_title5, this, true);

        name = (TextView) findViewById(R.id.textView_title);
        imageView1_left = (ImageView) findViewById(R.id.imageView1_left);
        imageView1_left2 = (ImageView) findViewById(R.id.imageView1_left2);
        imageView2_right = (ImageView) findViewById(R.id.imageView2_right);
        imageView2_right1 = (ImageView)findViewById(R.id.imageView2_right1);
        et_search = (EditText) findViewById(R.id.et_search);
    }

    /**
     * Unlike the ITitle title bars, this returns the text untrimmed.
     */
    public String getTitleTxt(){
        return this.name.getText().toString();
    }

    /**
     * 点击事件回调
     * @param itc
     */
    public void onclick(final ITitleCallback1 itc) {
        // Each handler is passed v, the view that was tapped, and calling onclick again replaces
        // all four listeners.
        imageView1_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itc.leftOnclik(v);
            }
        });
        imageView1_left2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itc.leftOnclik2(v);
            }
        });
        imageView2_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itc.rightOnclick(v);
            }
        });
        imageView2_right1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itc.rightOnclick1(v);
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
            // INVISIBLE keeps the button's slot in the layout, so the views next to it do not
            // shift when it is hidden.
            imageView1_left.setVisibility(INVISIBLE);
        }
    }

    public void setIsLeftVisible2(boolean isVisible) {
        if (isVisible) {
            imageView1_left2.setVisibility(VISIBLE);
        } else {
            imageView1_left2.setVisibility(INVISIBLE);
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
            imageView2_right.setVisibility(INVISIBLE);
        }
    }
    public void setIsRight1Visible(boolean isVisible) {
        if (isVisible) {
            imageView2_right1.setVisibility(VISIBLE);
        } else {
            imageView2_right1.setVisibility(INVISIBLE);
        }
    }

    /**
     * The title's visibility, which is VISIBLE or GONE when set through setIsTitleVisible.
     */
    public int getTitleVisibility(){
        return name.getVisibility();
    }

    public void setIsTitleVisible(boolean isVisible) {
        if (isVisible) {
            name.setVisibility(VISIBLE);
        } else {
            name.setVisibility(GONE);
        }
    }

    /**
     * 设置搜索框是否可见
     *
     * @param isVisible
     */
    public void setIsSearchVisible(boolean isVisible) {
        // Showing the box does not request focus or open the keyboard.
        if (isVisible) {
            et_search.setVisibility(VISIBLE);
        } else {
            // Before the search box is hidden, focus is moved to the right image, if that view can
            // take focus, so that it does not stay on a gone EditText.
            imageView2_right.requestFocus();
            et_search.setVisibility(GONE);
        }
    }
    /**
     * Returns the View visibility constant, VISIBLE or GONE when set here, not a boolean.
     */
    public int getIsSearchVisible(){
        return this.et_search.getVisibility();
    }

    /**
     * 设置左边按钮图片
     *
     * @param resid
     */
    public void setleftfl(int resid) {
        // The left buttons only have background setters; the right ones can set both an image and
        // a background, so an icon can sit over a background.
        imageView1_left.setBackgroundResource(resid);
    }
    public void setleftfl2(int resid) {
        imageView1_left2.setBackgroundResource(resid);
    }

    /**
     * 设置右边按钮图片
     *
     * @param resid
     */
    public void setRightImg(int resid) {
        imageView2_right.setImageResource(resid);
    }
    public void setRightImg1(int resid) {
        imageView2_right1.setImageResource(resid);
    }
    /**
     * setOnClickListener makes a view clickable again, so a false set here must come after
     * onclick, or the later onclick call undoes it.
     */
    public void setsetRightImg1IsClickble(boolean isClickble) {
         imageView2_right1.setClickable(isClickble);
    }
    public void setRightBack(int resid) {
        imageView2_right.setBackgroundResource(resid);
    }
    public void setRightBack1(int resid) {
        imageView2_right1.setBackgroundResource(resid);
    }
    /**
     * 设置title名字
     * @param str
     */
    public void setTitleTxt(String str) {
        // A null str throws; blank text keeps the old title.
        if (!str.trim().isEmpty()) {
            name.setText(str);
        }
    }

    public void setSearchText(String str){
        et_search.setText(str);
    }

    public String getSearchText(){
        return et_search.getText().toString();
    }

    /**
     * Returns imageView2_right, the same view that takes focus when the search box is hidden.
     */
    public ImageView getSearchImageView(){
        return imageView2_right;
    }

    /**
     * Returns the live field, so any change a caller makes to it shows in this title bar.
     */
    public EditText getSearchEditText(){
        return et_search;
    }
}
