/*
 * Holds a Go_GoodDetailActivity reference as an AdapterView item-click listener; onItemClick takes
 * no action.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.AdapterView;

final class GoodDetailItemClickListener implements AdapterView.OnItemClickListener {
	final Go_GoodDetailActivity activity;

	GoodDetailItemClickListener(Go_GoodDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

}
