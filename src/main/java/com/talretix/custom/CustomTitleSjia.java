/*
 * Title bar from custom_title1 holding an editable search field, a city label, and search and shop
 * icons. The city label is shared through a static reference so that setCityTxt can update it from
 * anywhere. Attach and detach move that reference between instances.
 */
package com.talretix.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.R;

public class CustomTitleSjia extends LinearLayout implements ITitle {
	private EditText text;
	private Context mContext;
	public LinearLayout ser_layout;
	public ImageView imageView2_search;
	/**
	 * This view is static and is reassigned by each attribute-constructed instance and on attach,
	 * and cleared on detach. setCityTxt therefore writes to the most recently built or attached
	 * title and does nothing while none is held.
	 */
	public static TextView textView_city_name;
	public TextView textView_search_name;
	public ImageView imageView2_shop;
	public static String city = "";
	public static String shangquan = "";
	public static boolean is_dingwei_update = false;

	public CustomTitleSjia(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Only this constructor inflates the layout; the Context-only one leaves all views null.
	 */
	public CustomTitleSjia(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.custom_title1, this, true);
		text = (EditText) findViewById(R.id.editText1);
		textView_city_name = (TextView) findViewById(R.id.textView_city_name);
		ser_layout = (LinearLayout) findViewById(R.id.ser_layout);
		imageView2_search = (ImageView) findViewById(R.id.imageView2_search);
		textView_search_name = (TextView) findViewById(R.id.textView_city_name);
		imageView2_shop = (ImageView) findViewById(R.id.imageView2_shop);
	}

	@Override
	public void setTitleTxt(String title) {
		// The title text goes into the EditText, which is also what getTitleTxt reads back,
		// untrimmed.
		text.setText(title);

	}

	public static void setCityTxt(String title) {
		if (textView_city_name != null) {
			textView_city_name.setText(title);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// An instance without the inflated layout finds no view here and leaves the shared
		// reference with whichever title set it last.
		TextView own = (TextView) findViewById(R.id.textView_city_name);
		if (own != null) {
			textView_city_name = own;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The reference is cleared only while it still points at this instance's own view, so
		// detaching an older title does not blank a newer one's reference.
		if (textView_city_name != null && textView_city_name == findViewById(R.id.textView_city_name)) {
			textView_city_name = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public String getTitleTxt() {

		return text.getText().toString();
	}

	@Override
	public void onclick(ITitleCallback callback) {

	}

}
