/*
 * Opens S_DingWeiActivity1 for one city row, passing that row's BeanLoad name as city and the
 * current shangquanText text as shangquan, and starts it for a result on the activity reached
 * through adapter.cityPicker.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.bean.BeanLoad;
import com.talretix.utils.LogUtils;

final class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	private final BeanLoad load;

	CityItemClickListener(CityListAdapter adapter, BeanLoad load) {
		super();
		this.adapter = adapter;
		this.load = load;
	}

	@Override
	public void onClick(View v) {
		LogUtils.i("S_DingWeiActivity", "onclick : " + load.name);
		Intent intent = new Intent(adapter.cityPicker.activity, S_DingWeiActivity1.class);
		intent.putExtra("city", load.name);
		intent.putExtra("shangquan", adapter.cityPicker.activity.shangquanText.getText());
		adapter.cityPicker.activity.startActivityForResultWithAnim(intent);
	}

}
