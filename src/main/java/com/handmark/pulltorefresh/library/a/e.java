package com.handmark.pulltorefresh.library.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.D;
import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.m_2;

/**
 * Pull indicator that turns with pull progress, then spins while refreshing.
 */
public final class e extends d {

	/**
	 * 为true时旋转角度随拉动进度线性增加，为false时旋转角度限制在0到180度之间。
	 */
	private final boolean j;
	private final Matrix g;
	/**
	 * 旋转中心的X值
	 */
	private float h;
	/**
	 * 旋转中心的Y值
	 */
	private float i;
	/**
	 * 刷新时的旋转动画
	 */
	private final Animation f;

	public e(Context context, g mode,
			m_2 scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);

		j = attrs.getBoolean(15, true);

		// The image matrix only takes effect with the MATRIX scale type.
		b.setScaleType(ImageView.ScaleType.MATRIX);
		g = new Matrix();
		b.setImageMatrix(g);

		// Two turns every 1200 ms about the view center, repeating until d() clears it.
		f = new RotateAnimation(0, 720,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		f.setInterpolator(a);
		f.setDuration(1200);
		f.setRepeatCount(Animation.INFINITE);
		f.setRepeatMode(Animation.RESTART);
	}

	@Override
	protected void a() {}

	/**
	 * 下拉的逻辑
	 */
	@Override
	protected void a(float scrollProgress) {
		// With j, progress 0.5 gives 45 degrees. Otherwise the angle stays 0 until 0.5, then rises
		// to 180 at 1.0, so 0.75 gives 90.
		float angle = j ? scrollProgress * 90f : Math.max(0f, Math.min(180f,
				360f * scrollProgress - 180f));
		g.setRotate(angle, h, i);
		b.setImageMatrix(g);
	}

	/**
	 * 开始动画
	 */
	@Override
	protected void b() {
		b.startAnimation(f);
	}

	@Override
	protected void c() {}

	@Override
	protected void d() {
		b.clearAnimation();
		if (g != null) {
			g.reset();
			b.setImageMatrix(g);
		}
	}

	@Override
	protected int e() {
		return D.b;
	}

	/**
	 * 根据图片的宽高计算旋转中心
	 */
	@Override
	public void a(Drawable imageDrawable) {
		if (imageDrawable != null) {
			// The pivot is the drawable's center, rounded: 45 px gives 23. A null drawable keeps
			// the previous pivot.
			h = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
			i = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
		}
	}

}
