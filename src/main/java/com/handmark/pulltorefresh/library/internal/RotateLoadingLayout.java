/*
 * Turns the pull-to-refresh header image in step with the pull, and spins it while refreshing.
 * onLoadingDrawableSet puts the pivot at the drawable's centre, and onPullImpl rotates the image
 * about that pivot through mHeaderImageMatrix. refreshingImpl then starts the endless spin, and
 * resetImpl stops it and zeroes the matrix.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.talretix.R;

public final class RotateLoadingLayout extends LoadingLayout {

	/**
	 * 为true时旋转角度随拉动进度线性增加，为false时旋转角度限制在0到180度之间。
	 */
	private final boolean mRotateDrawableWhilePulling;
	private final Matrix mHeaderImageMatrix;
	/**
	 * 旋转中心的X值
	 */
	private float mRotationPivotX;
	/**
	 * 旋转中心的Y值
	 */
	private float mRotationPivotY;
	/**
	 * 刷新时的旋转动画
	 */
	private final Animation mRotateAnimation;

	public RotateLoadingLayout(Context context, Mode mode,
			Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);

		// The flag defaults to true, so the angle follows the pull linearly unless the attribute
		// says otherwise.
		mRotateDrawableWhilePulling = attrs.getBoolean(15, true);

		// The image only draws through the matrix when its scale type is MATRIX, so pull rotations
		// depend on this.
		mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);
		mHeaderImageMatrix = new Matrix();
		mHeaderImage.setImageMatrix(mHeaderImageMatrix);

		// Two turns every 1200 ms about the view center, repeating until resetImpl() clears it.
		mRotateAnimation = new RotateAnimation(0, 720,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
		mRotateAnimation.setDuration(1200);
		mRotateAnimation.setRepeatCount(Animation.INFINITE);
		mRotateAnimation.setRepeatMode(Animation.RESTART);
	}

	@Override
	protected void pullToRefreshImpl() {}

	/**
	 * 下拉的逻辑
	 */
	@Override
	protected void onPullImpl(float scrollProgress) {
		// With mRotateDrawableWhilePulling, progress 0.5 gives 45 degrees. Otherwise the angle stays 0 until 0.5, then rises
		// to 180 at 1.0, so 0.75 gives 90.
		float angle = mRotateDrawableWhilePulling ? scrollProgress * 90f : Math.max(0f, Math.min(180f,
				360f * scrollProgress - 180f));
		// setRotate replaces the whole matrix rather than adding to it, so each call sets an
		// absolute angle and repeated pulls never accumulate.
		mHeaderImageMatrix.setRotate(angle, mRotationPivotX, mRotationPivotY);
		mHeaderImage.setImageMatrix(mHeaderImageMatrix);
	}

	/**
	 * 开始动画
	 */
	@Override
	protected void refreshingImpl() {
		// The matrix keeps the last pull angle; the animation turns the view on top of it until
		// resetImpl clears both.
		mHeaderImage.startAnimation(mRotateAnimation);
	}

	@Override
	protected void releaseToRefreshImpl() {}

	@Override
	protected void resetImpl() {
		mHeaderImage.clearAnimation();
		if (mHeaderImageMatrix != null) {
			mHeaderImageMatrix.reset();
			mHeaderImage.setImageMatrix(mHeaderImageMatrix);
		}
	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.pull_indicator;
	}

	/**
	 * 根据图片的宽高计算旋转中心
	 */
	@Override
	public void onLoadingDrawableSet(Drawable imageDrawable) {
		if (imageDrawable != null) {
			// For a 41 by 40 drawable, 20.5 rounds to 21 and the pivot is (21, 20). A null
			// drawable leaves the previous pivot.
			mRotationPivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
			mRotationPivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
		}
	}

}
