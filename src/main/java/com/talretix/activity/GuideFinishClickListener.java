/*
 * Click handler on the last guide page that leaves the guide. While the stored guide flag is set,
 * it clears the flag and opens HomeGuideViewActivity; otherwise it opens MainUi directly.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.utils.UserInfo;

/**
 * @Description finish按钮点击事件监听器
 */
final class GuideFinishClickListener implements View.OnClickListener {
	final GuidePagerAdapter adapter;

	GuideFinishClickListener(GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (UserInfo
				.getIsGuide(this.adapter.activity.getApplicationContext())) {
			UserInfo.setIsGuide(
					this.adapter.activity.getApplicationContext(), false);
			Intent intent = new Intent(this.adapter.activity,
					HomeGuideViewActivity.class);
			this.adapter.activity.startActivityWithAnim(intent);

		} else {
			Intent intent = new Intent(this.adapter.activity, MainUi.class);
			this.adapter.activity.startActivityWithAnim(intent);
		}
		// Finishing in both branches removes the guide screen from the back stack, so Back from
		// the next screen does not return to it.
		this.adapter.activity.finish();
	}
}
