// Stand-in for the pull-to-refresh library that the code names by short names (not served by any
// registry): the header or footer shown while pulling, an indicator image (b) and a label. The
// project's own a/e.java animates the indicator.
package com.handmark.pulltorefresh.library.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.m_2;

public abstract class d extends LinearLayout {

	/** 刷新动画的插值器 */
	protected final Interpolator a = new LinearInterpolator();
	/** 指示图 */
	protected final ImageView b;
	private final TextView label;
	private String pullLabel;
	private String refreshingLabel = "正在加载...";
	private String releaseLabel = "松开刷新数据";

	public d(Context context, g mode, m_2 scrollDirection, TypedArray attrs) {
		super(context);
		setGravity(Gravity.CENTER);
		pullLabel = mode == g.PULL_FROM_END ? "上拉加载" : "下拉刷新";
		b = new ImageView(context);
		addView(b);
		label = new TextView(context);
		label.setPadding(16, 0, 0, 0);
		addView(label);
		Drawable drawable = getResources().getDrawable(e());
		b.setImageDrawable(drawable);
		a(drawable);
		label.setText(pullLabel);
	}

	/** 拉动时的文字 */
	public void a(String text) {
		pullLabel = text;
		label.setText(text);
	}

	/** 刷新中的文字 */
	public void b(String text) {
		refreshingLabel = text;
	}

	/** 松开即刷新时的文字 */
	public void c(String text) {
		releaseLabel = text;
	}

	/** 开始拉动 */
	protected abstract void a();

	/** 拉动进度，1为拉到可刷新的位置 */
	protected abstract void a(float scrollProgress);

	/** 开始刷新 */
	protected abstract void b();

	/** 拉过可刷新的位置 */
	protected abstract void c();

	/** 还原 */
	protected abstract void d();

	/** 指示图的资源 */
	protected abstract int e();

	/** 指示图已设置 */
	public abstract void a(Drawable imageDrawable);

	public final void pull(float scrollProgress) {
		if (scrollProgress >= 1f && !releaseLabel.contentEquals(label.getText())) {
			label.setText(releaseLabel);
			c();
		} else if (scrollProgress < 1f && !pullLabel.contentEquals(label.getText())) {
			label.setText(pullLabel);
			a();
		}
		a(scrollProgress);
	}

	public final void refreshing() {
		label.setText(refreshingLabel);
		b();
	}

	public final void reset() {
		label.setText(pullLabel);
		d();
	}
}
