/*
 * Shows its image cropped to a circle over a slightly larger white disc, which leaves a thin white
 * ring around it. On first draw, onDraw caches a circle path. Each draw then paints the backing
 * disc, clips to the path and lets ImageView draw inside it.
 */
package com.talretix.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
	Paint paint;
	Path path;
	public PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	
	public CircleImageView(Context context) {
		super(context);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

//绘制圆形功能
	public void init(){
		// The draw filter clears no paint flags and sets anti-alias and bitmap filtering, so the
		// clipped edge and the scaled bitmap are drawn smoothed.
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);  
		paint = new Paint();
		paint.setAntiAlias(true);// 设置画笔的抗锯齿效果
		paint.setFilterBitmap(true);
		paint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The 3 px inset leaves room for the ring. At 100x100 the clip circle is centred at 48.5
		// with radius 48.5, and the disc gets radius 50.
		float h = getMeasuredHeight() - 3;
		float w = getMeasuredWidth() - 3;

		// The path is built only once, so later size changes keep the first circle.
		if (null == path) {
			path = new Path();
			path.addCircle(w / 2, h / 2, Math.min(w / 2, h / 2), Path.Direction.CCW);
			path.close();
		}
		canvas.drawCircle(w / 2, h / 2, (Math.min(w / 2, h / 2) + 1.5f), paint);
		// Restoring to the saved count removes the circle clip after the image is drawn. This
		// keeps it from affecting the rest of the canvas.
		int sc = canvas.getSaveCount();
		canvas.save();
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		canvas.clipPath(path);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		// Filling the clipped area white first means transparent pixels in the image show white
		// rather than what lies behind the view.
		canvas.drawColor(Color.WHITE);
		super.onDraw(canvas);
		canvas.restoreToCount(sc);
	}

}
