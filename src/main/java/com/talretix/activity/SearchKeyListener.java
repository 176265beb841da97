/*
 * Key listener on the search field. On Enter it hides the soft keyboard and runs the same search
 * as the search button, passing null to pushCity for blank text. It always returns false, so the
 * key event still reaches other handlers.
 */
package com.talretix.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @Description 输入搜索因子时候按回车键的监听器
 */
final class SearchKeyListener implements View.OnKeyListener {
	final S_DingWeiActivity activity;

	SearchKeyListener(S_DingWeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// 66 is Android's KeyEvent.KEYCODE_ENTER.
		if (keyCode == 66) {
			InputMethodManager imm = (InputMethodManager) this.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			String searchKey = this.activity.searchEdit.getText().toString();
			if (TextUtils.isEmpty(searchKey.trim())) {
				this.activity.pushCity(null);
			} else {
				this.activity.pushCity(searchKey);
			}
		}
		return false;
	}
}
