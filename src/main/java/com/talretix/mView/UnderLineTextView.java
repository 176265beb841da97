/*
 * A TextView that draws a line in the wdqb_black color along its bottom edge after its normal
 * drawing; each constructor sets up the same stroke paint.
 */
package com.talretix.mView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talretix.R;

public class UnderLineTextView extends TextView {

	private Paint mPaint = new Paint();

	public UnderLineTextView(Context context) {
		super(context);
		mPaint.setStyle(Style.STROKE);
		mPaint.setStrokeWidth(4.0f);
		mPaint.setColor(getResources().getColor(R.color.wdqb_black));
	}

	public UnderLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setStyle(Style.STROKE);
		// Only this constructor, used when inflating from XML without a style, gets a 2-pixel
		// stroke; the other two use 4 pixels.
		mPaint.setStrokeWidth(2.0f);
		mPaint.setColor(getResources().getColor(R.color.wdqb_black));
	}
	
	public UnderLineTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mPaint.setStyle(Style.STROKE);
		mPaint.setStrokeWidth(4.0f);
		mPaint.setColor(getResources().getColor(R.color.wdqb_black));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas); 
		
		// Painted over the text at height minus one so the stroke stays inside the view bounds.
		canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, mPaint);
		
	}
	
}
