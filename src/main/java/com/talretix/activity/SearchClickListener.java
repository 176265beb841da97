/*
 * Search button handler for S_DingWeiActivity. The searchEdit text goes to pushCity, or null when
 * it is empty or only whitespace.
 */
package com.talretix.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * @Description 输入因子按“搜索”按钮事件监听器
 */
final class SearchClickListener implements View.OnClickListener {
	final S_DingWeiActivity activity;

	SearchClickListener(S_DingWeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String searchKey = this.activity.searchEdit.getText().toString();
		if (TextUtils.isEmpty(searchKey.trim())) {
			this.activity.pushCity(null);
		} else {
			this.activity.pushCity(searchKey);
		}
	}
}
