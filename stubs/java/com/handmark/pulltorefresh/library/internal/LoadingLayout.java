// Stand-in for the pull-to-refresh library (not served by any registry): the header or footer
// shown while pulling, an indicator image and a label. The project's own
// internal/RotateLoadingLayout.java animates the indicator.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

public abstract class LoadingLayout extends LinearLayout {

	/** 刷新动画的插值器 */
	protected final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();
	/** 指示图 */
	protected final ImageView mHeaderImage;
	private final TextView label;
	private String pullLabel;
	private String refreshingLabel = "正在加载...";
	private String releaseLabel = "松开刷新数据";

	public LoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
		// The scroll direction and TypedArray are ignored here, while the library's layout reads
		// its header background, text appearance and indicator drawable from these attributes.
		super(context);
		setGravity(Gravity.CENTER);
		pullLabel = mode == Mode.PULL_FROM_END ? "上拉加载" : "下拉刷新";
		mHeaderImage = new ImageView(context);
		addView(mHeaderImage);
		label = new TextView(context);
		label.setPadding(16, 0, 0, 0);
		addView(label);
		Drawable drawable = getResources().getDrawable(getDefaultDrawableResId());
		mHeaderImage.setImageDrawable(drawable);
		onLoadingDrawableSet(drawable);
		label.setText(pullLabel);
	}

	/** 拉动时的文字 */
	public void setPullLabel(String text) {
		pullLabel = text;
		label.setText(text);
	}

	/** 刷新中的文字 */
	public void setRefreshingLabel(String text) {
		refreshingLabel = text;
	}

	/** 松开即刷新时的文字 */
	public void setReleaseLabel(String text) {
		releaseLabel = text;
	}

	/** 开始拉动 */
	protected abstract void pullToRefreshImpl();

	/** 拉动进度，1为拉到可刷新的位置 */
	protected abstract void onPullImpl(float scrollProgress);

	/** 开始刷新 */
	protected abstract void refreshingImpl();

	/** 拉过可刷新的位置 */
	protected abstract void releaseToRefreshImpl();

	/** 还原 */
	protected abstract void resetImpl();

	/** 指示图的资源 */
	protected abstract int getDefaultDrawableResId();

	/** 指示图已设置 */
	public abstract void onLoadingDrawableSet(Drawable imageDrawable);

	public final void onPull(float scrollProgress) {
		if (scrollProgress >= 1f && !releaseLabel.contentEquals(label.getText())) {
			label.setText(releaseLabel);
			releaseToRefreshImpl();
		} else if (scrollProgress < 1f && !pullLabel.contentEquals(label.getText())) {
			label.setText(pullLabel);
			pullToRefreshImpl();
		}
		onPullImpl(scrollProgress);
	}

	public final void refreshing() {
		label.setText(refreshingLabel);
		refreshingImpl();
	}

	public final void reset() {
		label.setText(pullLabel);
		resetImpl();
	}
}
