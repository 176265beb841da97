/*
 * Item-click listener for S_MenDianListViewMenuActivity_remtj whose handler is empty, so a click
 * on the list it is attached to does nothing.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.AdapterView;

final class EmptyItemClickListener implements AdapterView.OnItemClickListener {

	final S_MenDianListViewMenuActivity_remtj activity;

	EmptyItemClickListener(S_MenDianListViewMenuActivity_remtj activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {

	}
}
