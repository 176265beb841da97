/*
 * Keeps MainUi's bottom radio group in step with the pager and prepares pages when they are
 * selected. The radio button at the selected index is checked. Page 2 builds its view only the
 * first time it is shown, and page 3 reloads its data and scrolls to the top each time.
 */
package com.talretix.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.RadioButton;

import com.talretix.ui.WDQBView;

/**
 * @Description 主界面ViewPager翻页监听器(切换对应单选按钮的状态并初始化相关页面)
 * 
 */
final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainUi activity;

	MainPageChangeListener(MainUi activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		((RadioButton) this.activity.menuGroup.getChildAt(position))
				.setChecked(true);
		if (position == 2) {
			if (this.activity.jfscView.view == null) {
				this.activity.jfscView.initP(this.activity);
			}
		}
		if (position == 3) {
			WDQBView.initData();
			MainUi.wdqbView.scrollView_wdqb.smoothScrollTo(0, 0);
			Log.d("iewna", "WDQBView调了");
		}
	}
}
