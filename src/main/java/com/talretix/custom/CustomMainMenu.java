/*
 * Bottom menu of four radio buttons, inflated from custom_main_menu into radioGroup02. A caller
 * passes an IMenuOnClickListener to setMenuOnClickListener. Each tap then runs setBackgroundPress
 * with the tapped index, which swaps the four top icons and text colours to mark that tab, and
 * only after that calls the matching listener method. Both methods read group, and
 * setBackgroundPress also reads view, so they need the attribute constructor to have inflated the
 * layout.
 */
package com.talretix.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.talretix.R;
import com.talretix.ui.IMenuOnClickListener;

/**
 * 自定义底部菜单
 *
 */
public class CustomMainMenu extends RelativeLayout {

	/**
	 * Context kept for reading colour resources in setBackgroundPress.
	 */
	private Context mContext;
	private RadioGroup group;
	/**
	 * Root returned by inflate with attachToRoot true, which is this menu itself; the radio
	 * buttons are looked up through it by id.
	 */
	View view;
	/**
	 * Refilled by every setBackgroundPress call, these four hold the latest lookup of radio0 to
	 * radio3 and are null before the first call.
	 */
	RadioButton radioButton0;
	RadioButton radioButton1;
	RadioButton radioButton2;
	RadioButton radioButton3;

	/**
	 * Inflates nothing, so group and view stay null here; only the AttributeSet constructor builds
	 * the menu.
	 */
	public CustomMainMenu(Context context) {
		super(context);
		mContext = context;
	}

	public CustomMainMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Inflating with this as parent and attachToRoot true adds the layout's children directly
		// under this RelativeLayout.
		view = LayoutInflater.from(context).inflate(R.layout.custom_main_menu, this, true);
		group = (RadioGroup) findViewById(R.id.radioGroup02);
	}

	/**
	 * 底部菜单按钮的点击效果
	 */
	@SuppressLint("ResourceAsColor")
	public void setBackgroundPress(int state) {
		// state picks the highlighted tab. Each of 0 to 3 loads a fixed set of four top icons and
		// gives the chosen button's text sqh_red (case 0) or red_text_color (cases 1 to 3), with
		// the rest getting black_text_color. Any other value leaves the menu unchanged. Icons are
		// set on group's children by position, while colours go through radio0 to radio3 by id, so
		// the layout must keep both in the same order.
		switch (state) {
		case 0:
			// Passing the drawable as the second (top) argument places the icon above the button's
			// text.
			Drawable drawable0 = getResources().getDrawable(R.drawable.homeicon2x);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
			((RadioButton) group.getChildAt(0)).setCompoundDrawables(null, // 左图
					drawable0, // 上图
					null, // 右图
					null); // 下图

			Drawable drawable1 = getResources().getDrawable(R.drawable.businessihcon2x);
			drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
			((RadioButton) group.getChildAt(1)).setCompoundDrawables(null, drawable1, null, null);

			Drawable drawable2 = getResources().getDrawable(R.drawable.shopmallhicon2x);
			drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
			((RadioButton) group.getChildAt(2)).setCompoundDrawables(null, drawable2, null, null);

			Drawable drawable3 = getResources().getDrawable(R.drawable.myiconh2x);
			drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
			((RadioButton) group.getChildAt(3)).setCompoundDrawables(null, drawable3, null, null);
			
			// Colours are applied after the icons; changing one without the other would leave the
			// icon and the text marking different tabs.
			radioButton0 = (RadioButton) view.findViewById(R.id.radio0);
			radioButton0.setTextColor(mContext.getResources().getColor(R.color.sqh_red));
			
			radioButton1 = (RadioButton) view.findViewById(R.id.radio1);
			radioButton1.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			radioButton2 = (RadioButton) view.findViewById(R.id.radio2);
			radioButton2.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			radioButton3 = (RadioButton) view.findViewById(R.id.radio3);
			radioButton3.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			break;
		// Tab 1 selected: same steps as case 0, with this case's icon set and its colour on
		// radio1.
		case 1:
			Drawable drawable0_1 = getResources().getDrawable(R.drawable.homeiconh2x);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			drawable0_1.setBounds(0, 0, drawable0_1.getMinimumWidth(), drawable0_1.getMinimumHeight());
			((RadioButton) group.getChildAt(0)).setCompoundDrawables(null, // 左图
					drawable0_1, // 上图
					null, // 右图
					null); // 下图

			Drawable drawable1_1 = getResources().getDrawable(R.drawable.businessiconh2x);
			drawable1_1.setBounds(0, 0, drawable1_1.getMinimumWidth(), drawable1_1.getMinimumHeight());
			((RadioButton) group.getChildAt(1)).setCompoundDrawables(null, drawable1_1, null, null);

			Drawable drawable2_1 = getResources().getDrawable(R.drawable.shopmallhicon2x);
			drawable2_1.setBounds(0, 0, drawable2_1.getMinimumWidth(), drawable2_1.getMinimumHeight());
			((RadioButton) group.getChildAt(2)).setCompoundDrawables(null, drawable2_1, null, null);

			Drawable drawable3_1 = getResources().getDrawable(R.drawable.myiconh2x);
			drawable3_1.setBounds(0, 0, drawable3_1.getMinimumWidth(), drawable3_1.getMinimumHeight());
			((RadioButton) group.getChildAt(3)).setCompoundDrawables(null, drawable3_1, null, null);
			
			radioButton0 = (RadioButton) view.findViewById(R.id.radio0);
			radioButton0.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			radioButton1 = (RadioButton) view.findViewById(R.id.radio1);
			radioButton1.setTextColor(mContext.getResources().getColor(R.color.red_text_color));
			
			radioButton2 = (RadioButton) view.findViewById(R.id.radio2);
			radioButton2.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			radioButton3 = (RadioButton) view.findViewById(R.id.radio3);
			radioButton3.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			break;
		// Tab 2 selected: same steps, with the highlight colour on radio2.
		case 2:
			Drawable drawable0_2 = getResources().getDrawable(R.drawable.homeiconh2x);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			drawable0_2.setBounds(0, 0, drawable0_2.getMinimumWidth(), drawable0_2.getMinimumHeight());
			((RadioButton) group.getChildAt(0)).setCompoundDrawables(null, // 左图
					drawable0_2, // 上图
					null, // 右图
					null); // 下图

			Drawable drawable1_2 = getResources().getDrawable(R.drawable.businessihcon2x);
			drawable1_2.setBounds(0, 0, drawable1_2.getMinimumWidth(), drawable1_2.getMinimumHeight());
			((RadioButton) group.getChildAt(1)).setCompoundDrawables(null, drawable1_2, null, null);

			Drawable drawable2_2 = getResources().getDrawable(R.drawable.shopmallicon2x);
			drawable2_2.setBounds(0, 0, drawable2_2.getMinimumWidth(), drawable2_2.getMinimumHeight());
			((RadioButton) group.getChildAt(2)).setCompoundDrawables(null, drawable2_2, null, null);

			Drawable drawable3_2 = getResources().getDrawable(R.drawable.myiconh2x);
			drawable3_2.setBounds(0, 0, drawable3_2.getMinimumWidth(), drawable3_2.getMinimumHeight());
			((RadioButton) group.getChildAt(3)).setCompoundDrawables(null, drawable3_2, null, null);
			
			radioButton0 = (RadioButton) view.findViewById(R.id.radio0);
			radioButton0.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			radioButton1 = (RadioButton) view.findViewById(R.id.radio1);
			radioButton1.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			radioButton2 = (RadioButton) view.findViewById(R.id.radio2);
			radioButton2.setTextColor(mContext.getResources().getColor(R.color.red_text_color));
			
			radioButton3 = (RadioButton) view.findViewById(R.id.radio3);
			radioButton3.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			break;
		// Tab 3 selected: same steps, with the highlight colour on radio3.
		case 3:
			Drawable drawable0_3 = getResources().getDrawable(R.drawable.homeiconh2x);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			drawable0_3.setBounds(0, 0, drawable0_3.getMinimumWidth(), drawable0_3.getMinimumHeight());
			((RadioButton) group.getChildAt(0)).setCompoundDrawables(null, // 左图
					drawable0_3, // 上图
					null, // 右图
					null); // 下图

			Drawable drawable1_3 = getResources().getDrawable(R.drawable.businessihcon2x);
			drawable1_3.setBounds(0, 0, drawable1_3.getMinimumWidth(), drawable1_3.getMinimumHeight());
			((RadioButton) group.getChildAt(1)).setCompoundDrawables(null, drawable1_3, null, null);

			Drawable drawable2_3 = getResources().getDrawable(R.drawable.shopmallhicon2x);
			drawable2_3.setBounds(0, 0, drawable2_3.getMinimumWidth(), drawable2_3.getMinimumHeight());
			((RadioButton) group.getChildAt(2)).setCompoundDrawables(null, drawable2_3, null, null);

			Drawable drawable3_3 = getResources().getDrawable(R.drawable.myicon2x);
			drawable3_3.setBounds(0, 0, drawable3_3.getMinimumWidth(), drawable3_3.getMinimumHeight());
			((RadioButton) group.getChildAt(3)).setCompoundDrawables(null, drawable3_3, null, null);
			
			radioButton0 = (RadioButton) view.findViewById(R.id.radio0);
			radioButton0.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			radioButton1 = (RadioButton) view.findViewById(R.id.radio1);
			radioButton1.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			radioButton2 = (RadioButton) view.findViewById(R.id.radio2);
			radioButton2.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
			
			radioButton3 = (RadioButton) view.findViewById(R.id.radio3);
			radioButton3.setTextColor(mContext.getResources().getColor(R.color.red_text_color));
			
			break;
		}

	}

	/**
	 * 对外提供的监听事件
	 */

	public RadioGroup setMenuOnClickListener(final IMenuOnClickListener li) {

		// Indices 0 to 3 each get their own listener. Children past index 3 get none, and with
		// fewer than four children the later listener methods are never wired.
		for (int i = 0; i < group.getChildCount(); i++) {
			if (i == 0) {
				// Each listener updates the highlight before calling the caller's method, so the
				// menu already shows the tapped tab when that method runs. For example, tapping
				// child 2 runs setBackgroundPress(2) and then li.setMenu3OnClickListener(v).
				group.getChildAt(i).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setBackgroundPress(0);
						// v is the tapped RadioButton, passed through unchanged.
						li.setMenu1OnClickListener(v);

					}
				});

			} else if (i == 1) {
				group.getChildAt(i).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setBackgroundPress(1);
						li.setMenu2OnClickListener(v);

					}
				});

			} else if (i == 2) {
				group.getChildAt(i).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setBackgroundPress(2);
						li.setMenu3OnClickListener(v);
					}
				});

			} else if (i == 3) {
				group.getChildAt(i).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setBackgroundPress(3);
						li.setMenu4OnClickListener(v);
					}
				});

			}

		}

		// The same RadioGroup is returned so the caller can work with the buttons directly.
		return group;
	}
}
