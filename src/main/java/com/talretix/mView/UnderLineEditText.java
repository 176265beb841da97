/*
 * An EditText that, after its normal drawing, strokes a 4-pixel line in the gray_line color across
 * its bottom edge.
 */
package com.talretix.mView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.widget.EditText;

import com.talretix.R;

public class UnderLineEditText extends EditText {

	private Paint mPaint = new Paint();
	
	public UnderLineEditText(Context context, AttributeSet attrs) {
			super(context, attrs);	
			mPaint.setStyle(Style.STROKE);
			mPaint.setStrokeWidth(4.0f);
			mPaint.setColor(getResources().getColor(R.color.gray_line));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas); 
		
		// Drawn after super.onDraw so the line sits over text and background; y is height minus
		// one so the stroke stays inside the view.
		canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, mPaint);
		
	}
	
}
