/*
 * A TextView that paints its own round badge: a border and background circle, a main text with a
 * second text 70 pixels below it, a title above, then two animated waves filling the circle below
 * a water level. Waves are drawn as dense vertical lines ending on the circle's lower arc, the
 * second half a period out of phase with the first. startWave sets mStarted and starts a Handler
 * loop that invalidates every 60 ms; detaching removes pending messages and attaching restarts the
 * loop if mStarted is set. Accelerometer events received in onSensorChanged become _degree, which
 * rotates only the waves. Most setters just store values that the next frame reads.
 */
package com.talretix.mView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.activity.WelcomeActivity;
import com.talretix.utils.LogUtils;
import com.talretix.utils.TextFormater;

/**
 * 圆形水波纹效果控件
 * */
@SuppressLint({ "DrawAllocation", "HandlerLeak" })
public class WaterWaveView extends TextView implements SensorEventListener {
	private static final String TAG = "WaterWaveView";// 定义Log标签
	
	/**
	 * 传感器控制模块
	 */
	private SensorManager mSensorManager;//传感器服务
	private Sensor mSensor;//加速度传感器
	// Tilt angle in degrees from angleConversion; onDraw rotates the waves by it unless it is NaN.
	private float _degree;//记录方向
	
	private Path mPath;//水波Path
	private Paint mPaint;//水波画笔
	private Paint mPaint2;
	private Paint mPaintText;// 文字画笔
	private Paint mPaintText_hb;
	private Paint mPaintBord;// 边缘画笔
	private Paint mPaintTitleText;
	private Paint mPaintBackground;// 背景画笔
	private int mColor;//波浪颜色
	private int mColor2;
	private int mColorBord;//PaintBord颜色
	private int mColorBackground;//背景颜色
	private int mColorText;//文字颜色
	// Each frame adds 0.033 of a full period to the sine's phase, so one wave period passes in
	// about 30 frames, roughly 1.8 s at the 60 ms refresh.
	private final float waveFrequency = 0.033f;// 波浪频率（正弦函数中的，w）,可以根据需要修改波浪的稀疏
	// Bumped once per onDraw and reset by startWave; it sets the wave's horizontal phase.
	private long frameCounter = 0; // 已绘制的帧统计数
	private boolean hasRing;

	// Nothing in this class sets it back to false, so after a detach and reattach the refresh loop
	// starts again.
	boolean mStarted = false;// 抖动开关
	Handler mHandler;
	private int mColorTitleText;
	private String mTitleText = "";

	public WaterWaveView(Context context) {
		super(context);
		init(context);
	}

	public WaterWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// Widens atan(x/y), which spans only -90 to 90 degrees, to a full turn by the signs of y and
	// x: for x=-5, y=-5 atan gives 45, neither is positive, so 225 is returned. Readings under 1
	// on both axes give 0, which also covers a 0/0 ratio whose atan is NaN.
	private float angleConversion(float atan, float x, float y) {
		float angle;
		if (y > 0) {
			angle = (float) Math.toDegrees(atan);
		} else if (x > 0) {
			angle = (float) (Math.toDegrees(atan) - 180);
		} else {
			angle = (float) (Math.toDegrees(atan) + 180);
		}
		if (Math.abs(x) < 1 & Math.abs(y) < 1) {
			angle = 0;
		}
		return angle;
	}
	// Runs from both constructors; field initializers such as mAlpha = 255 and mText = "" have
	// already run by then even though they are declared further down, so every paint starts fully
	// opaque.
	private void init(Context context) {

		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (mSensorManager == null) {
			LogUtils.d("WaterWaveView", "deveice not support SensorManager");
		}

		// Truncated to int; if screenWidth is 640, PaintSize is 27. mText and mText_hb use twice this, the
		// title uses it as is.
		int PaintSize=(int) (13.5*WelcomeActivity.screenWidth/320);
		LogUtils.i("WaterWaveView", "PaintSize----->" + PaintSize);

		mColor = getResources().getColor(R.color.WaterWave);
		mColor2 = getResources().getColor(R.color.WaterWave2);
		mColorText = getResources().getColor(R.color.red);
		mColorTitleText = getResources().getColor(R.color.wdqb_black);
		mColorBord = getResources().getColor(R.color.WaterWaveBord);
		mColorBackground = getResources().getColor(R.color.WaterWaveBackground);

		// mPaint and mPaint2 fill the two waves; the text paints differ only in size and color,
		// the title at PaintSize and the main and second texts at twice that.
		mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		mPaint.setAntiAlias(true); // 设置画笔的锯齿效果。
		mPaint.setFilterBitmap(true);
		mPaint.setDither(true);
		mPaint.setStrokeWidth(0.2f);
		mPaint.setColor(mColor);
		mPaint.setAlpha(mAlpha);

		mPaint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
		mPaint2.setAntiAlias(true); // 设置画笔的锯齿效果。
		mPaint2.setFilterBitmap(true);
		mPaint2.setDither(true);
		mPaint2.setStrokeWidth(0.2f);
		mPaint2.setColor(mColor2);
		mPaint2.setAlpha(mAlpha);
		
		mPaintText = new Paint(Paint.FILTER_BITMAP_FLAG);
		mPaintText.setAntiAlias(true); // 设置画笔的锯齿效果。
		mPaintText.setFilterBitmap(true);
		mPaintText.setDither(true);
		mPaintText.setStrokeWidth(1f);
		mPaintText.setTextSize(PaintSize*2);
		mPaintText.setColor(mColorText);
		mPaintText.setAlpha(mAlpha);

		mPaintText_hb = new Paint(Paint.FILTER_BITMAP_FLAG);
		mPaintText_hb.setAntiAlias(true); // 设置画笔的锯齿效果。
		mPaintText_hb.setFilterBitmap(true);
		mPaintText_hb.setDither(true);
		mPaintText_hb.setStrokeWidth(1f);
		mPaintText_hb.setTextSize(PaintSize*2);
		mPaintText_hb.setColor(mColorText);
		mPaintText_hb.setAlpha(mAlpha);
		
		mPaintTitleText = new Paint(Paint.FILTER_BITMAP_FLAG);
		mPaintTitleText.setAntiAlias(true); // 设置画笔的锯齿效果。
		mPaintTitleText.setFilterBitmap(true);
		mPaintTitleText.setDither(true);
		mPaintTitleText.setStrokeWidth(1f);
		mPaintTitleText.setTextSize(PaintSize);
		mPaintTitleText.setColor(mColorTitleText);
		mPaintTitleText.setAlpha(mAlpha);
		
		mPaintBord = new Paint(Paint.FILTER_BITMAP_FLAG);
		mPaintBord.setAntiAlias(true); // 设置画笔的锯齿效果。
		mPaintBord.setFilterBitmap(true);
		mPaintBord.setDither(true);
		mPaintBord.setStrokeWidth(1f);
		mPaintBord.setColor(mColorBord);
		mPaintBord.setAlpha(mAlpha);

		mPaintBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
		mPaintBackground.setAntiAlias(true); // 设置画笔的锯齿效果。
		mPaintBackground.setFilterBitmap(true);
		mPaintBackground.setDither(true);
		mPaintBackground.setStrokeWidth(0.4f);
		mPaintBackground.setColor(mColorBackground);
		mPaintBackground.setAlpha(mAlpha);

		mPath = new Path();
		// 波浪刷新Handler，运行时每60ms重绘一次
		mHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				if (msg.what == 0) {
					WaterWaveView.this.invalidate();
					// Only one delayed message is queued per pass, so the loop ends once messages
					// are removed or mStarted is false.
					if (mStarted) {
						mHandler.sendEmptyMessageDelayed(0, 60);
					}
				}
			}
		};

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		if (mStarted) {
			// Removing before sending keeps a single message chain alive if one was still queued.
			mHandler.removeMessages(0);
			mHandler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Drops the queued refresh so the Handler stops invalidating a detached view; mStarted
		// stays true.
		mHandler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The save here and the restore at the end undo both the draw filter and the rotation
		// applied to the waves.
		canvas.save();
		// 抗锯齿（可能影响效率）
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		// 获得View宽度，以此设置波浪的宽度
		final int mViewHeight = getHeight();
		// The circles are centred at height/2 while the wave columns measure from width/2, so the
		// two line up only when width equals height.
		int mWaveLength = getWidth();
		if (frameCounter >= 8388607) {
			frameCounter = 0; // 避免frame达到上限（极难，几乎不可能，可无视）
		}
		// Radius sits 11 pixels inside the half height, matching the 11-pixel margins of the
		// column loops; in a square view |tempRange| then never exceeds radius, so the square root
		// never gets a negative value.
		int radius = mViewHeight / 2 - 11;
		if (hasRing) {
			// hasRing adds a 1-pixel outline just inside the view edge, with a paint built on each
			// frame.
			Paint p = new Paint();
			p.setAntiAlias(true); // 设置画笔的锯齿效果。
			p.setAlpha(100);
			p.setColor(getResources().getColor(R.color.left_back));
			p.setStyle(Style.STROKE);
			p.setStrokeWidth(1);
			canvas.drawArc(new RectF(1, 1, mViewHeight - 1, mViewHeight - 1), 0, 360, false, p);
		}
		// 绘制底色
		canvas.drawCircle(mViewHeight / 2, mViewHeight / 2, mViewHeight / 2 - 8, mPaintBord);
		canvas.drawCircle(mViewHeight / 2, mViewHeight / 2, mViewHeight / 2 - 12, mPaintBackground);
		// x centres the main text by the view width; the second text reuses it, so both start at
		// the same x even if their lengths differ.
		float x = (mWaveLength - TextFormater.getFontlength(mPaintText, mText)) / 2.0f;
		float y = (mViewHeight - TextFormater.getFontHeight(mPaintText)) / 2.0f + TextFormater.getFontLeading(mPaintText);
		/* 下面是两个文本，第一个的drawtext方法里的y是文本的baseline，所以要加上文本的一半高度再加上上下间距一半的高度 */
		canvas.drawText(mText, x, y, mPaintText);
		canvas.drawText(mText_hb, x, y + 70, mPaintText_hb);
		// The title baseline is the main text's baseline raised by half of y2, so the title moves
		// with the main text.
		float x2 = (mWaveLength - TextFormater.getFontlength(mPaintTitleText, mTitleText)) / 2.0f;
		float y2 = (mViewHeight - TextFormater.getFontHeight(mPaintTitleText)) / 2.0f + TextFormater.getFontLeading(mPaintTitleText);
		/* 这里是标题文本 */
		canvas.drawText(mTitleText, x2, y - y2/2, mPaintTitleText);
		// Rotation comes after all text is drawn, so only the waves tilt with the device.
		if(!Float.isNaN(_degree)) {
			canvas.rotate(_degree,mViewHeight/2,mViewHeight/2);
		}
		/* 开始波纹 */
		++frameCounter;
		/* 根据系数算出起始绘制的基线高度 */
		final float baseLineY = mViewHeight * (1 - mWateLevel);
		// baseLineY is height × (1 - level): level 0.5 on a 400-pixel view gives 200, 1.0 puts it
		// at the top, 0 at the bottom edge.
		float tempAmplitude = mAmplitude; // 互斥处理，避免onDraw的时候，被篡改
		mPath.reset();// 重置，以便刷新

		float rlx;
		float rrx;
		int rtop;
		int rdown;
		float startX2;
		double tempRange;
		int tempOffsetY;
		// Columns lie 0.2 pixels apart from 11 to width-11; each is a vertical line from the wave
		// surface down to the circle's lower arc.
		for (float radianIncrease = 11; radianIncrease < mWaveLength - 11; radianIncrease+=0.2) {
			// 振幅随时间在0~5000ms之间往复变化
			long time = System.currentTimeMillis()%10000; 
			// Folds the clock into a 0-5000-0 triangle over 10 seconds, so the factor time/3000
			// swings between 0 and about 1.67.
			if(time>5000){time= 10000 - time;}
			startX2 = radianIncrease;
			tempRange = startX2 - (mWaveLength / 2);
			// sqrt(r²-d²) plus the centre gives the y of the circle's lower edge at this column.
			int startY3 = (int) (Math.sqrt(Math.pow(radius, 2) - Math.pow(tempRange, 2)) + mWaveLength / 2); // 求圆上边一定点（X，Y）
			// Wave height is amplitude × time/3000 × screenHeight/1000: with mAmplitude 6 and a
			// 1000-pixel screen the crest peaks 10 pixels from the baseline.
			tempOffsetY = (int) (baseLineY - time / 3000.0f * tempAmplitude * WelcomeActivity.screenHeight / 1000.0f * Math.sin(Math.PI * (2.0f * (frameCounter * mWaveLength * waveFrequency + startX2)) / mWaveLength));
			/* 分别绘制上下两边的线 */
			if (tempOffsetY > startY3) {
				// Where the surface would fall below the circle, the line shrinks to one point so
				// nothing is drawn outside the circle.
				tempOffsetY = startY3;
			}
			rlx = startX2;
			rrx = startX2;
			rtop = tempOffsetY;
			rdown = startY3;
			canvas.drawLine(rlx, rtop, rrx, rdown, mPaint);

		}
		// Second wave: the same columns with π added to the sine, so its crests fall where the
		// first wave has troughs, painted with mPaint2 on top.
		for (float radianIncrease = 11; radianIncrease < mWaveLength - 11; radianIncrease+=0.2) {
			long time = System.currentTimeMillis()%10000; 
			if(time>5000){time= 10000 - time;}
			startX2 = radianIncrease;
			tempRange = startX2 - (mWaveLength / 2); // 用x坐标减掉圆心的x轴坐标
			int startY3 = (int) (Math.sqrt(Math.pow(radius, 2) - Math.pow(tempRange, 2)) + mWaveLength / 2); // 求圆上边一定点（X，Y）
			tempOffsetY = (int) (baseLineY - time / 3000.0f * tempAmplitude * WelcomeActivity.screenHeight / 1000.0f * Math.sin(Math.PI * (2.0f * (frameCounter * mWaveLength * waveFrequency + startX2)) / mWaveLength + Math.PI));
			/* 分别绘制上下两边的线 */
			if (tempOffsetY > startY3) {
				tempOffsetY = startY3;
			}
			rlx = startX2;
			rrx = startX2;
			rtop = tempOffsetY;
			rdown = startY3;
			canvas.drawLine(rlx, rtop, rrx, rdown, mPaint2);
		}
		canvas.restore();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Reads the x and y acceleration; _degree is only read by the next onDraw, which the
		// refresh loop or another invalidate triggers.
		if (event.sensor != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			float ax = event.values[SensorManager.DATA_X];
			float ay = event.values[SensorManager.DATA_Y];
			// The division is done in double, so ay = 0 gives an infinite ratio and an atan of ±90
			// degrees rather than an exception.
			float retval=(float) Math.atan((double) ax / ay);
			_degree= angleConversion(retval, ax,ay);
		}
	}

	/**
	 * 以下为对外接口
	 * */

	// 波浪振幅
	private float mAmplitude = 6; // y = Asin(wx+b)+h ，这里的mAmplitude 就是A
	// Read once per frame into tempAmplitude; there is no invalidate here, so the change shows on
	// the next scheduled frame.
	public void setAmplitude(float mAmplitude) {
		this.mAmplitude = mAmplitude;
	}

	@Override
	public void setBackgroundColor(int color) {
		// Overrides the View method without calling super, so only the painted circle changes, not
		// the view's own background.
		this.mColorBackground = color;
		mPaintBackground.setColor(color);
		invalidate();
	}

	public void setBordColor(int color) {
		this.mColorBord = color;
		mPaintBord.setColor(color);
		invalidate();
	}

	public void setColor(int color) {
		this.mColor = color;
		// setColor replaces the paint's alpha with the color's, so the stored wave alpha is
		// applied again.
		mPaint.setColor(color);
		mPaint.setAlpha(mAlpha);
		invalidate();
	}
	
	// This and the text setters below only store the value; it appears at the next redraw, within
	// 60 ms while the wave runs.
	public void setHasRing(boolean flag) {
		this.hasRing = flag;
	}

	//主文本内容
	private String mText = "";

	public void setText(String text) {
		this.mText = text;
	}

	private String mText_hb = "";
	
	public void setTexthb(String text) {
		this.mText_hb = text;
	}
	
	public void setTitleText(String text) {
		this.mTitleText = text;
	}

	// / 波浪透明度，可自定义
	private int mAlpha = 255;

	// alpha is a 0-1 fraction, so 0.5 gives 127; only the two wave paints change, and there is no
	// invalidate.
	public void setWaterAlpha(float alpha) {
		mAlpha = (int) (255 * alpha);
		mPaint.setAlpha(mAlpha);
		mPaint2.setAlpha(mAlpha);
	}

	/**
	 * 波浪高度，是以View的高度为满值的百分比 1.0为满
	 */

	private float mWateLevel = 0.5f;

	// 1.0 fills the view, since baseLineY is height × (1 - level); the value is not clamped.
	public void setWaterLevel(float waterLevel) {
		mWateLevel = waterLevel;
	}

	// The mStarted guard keeps repeated calls from starting a second message chain; frameCounter
	// resets so the wave phase starts over.
	public void startWave() {
		if (mStarted == false) {
			frameCounter = 0; // 重置
			mStarted = true;
			mHandler.sendEmptyMessage(0);
		}
	}

	public void onSingleTouchMoney() {
	}

	public void onSingleTouchHb() {
	}

	/**
	 * 点击事件监听
	 *
	 */
	public static interface setHUMoneyClickListener {
		public void onSingleTouchHb();
	}

	/**
	 * 点击事件监听
	 *
	 */
	public static interface setMoneyClickListner {
		public void onSingleTouchMoney();
	}
	
}
