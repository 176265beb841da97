/*
 * Shows or hides one LinearLayout of Go_PlaceOrderActivity as a compound button is checked or
 * unchecked. The layout is passed in at construction; the activity reference is stored but never
 * read here.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * 支持选中和不选中
 * 
 */
final class PlaceOrderCheckedChangeListener implements
		CompoundButton.OnCheckedChangeListener {

	PlaceOrderCheckedChangeListener(Go_PlaceOrderActivity activity,
			LinearLayout layout) {
		this.activity = activity;

		this.layout = layout;
	}

	final Go_PlaceOrderActivity activity;
	private final LinearLayout layout;

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			this.layout.setVisibility(View.VISIBLE);
		} else {
            // INVISIBLE keeps the hidden layout's space, so the rest of the screen does not shift
            // when the box is unchecked.
            this.layout.setVisibility(View.INVISIBLE);
        }
	}

}
