/*
 * A Gallery that advances itself: a Timer runs GalleryScrollTask every 3000 ms after a 3000 ms
 * delay, and that task posts to GalleryMessageHandler so the step happens on the handler's thread.
 * Detaching cancels and drops the timer and clears pending messages. Reattaching builds a new
 * timer only if the old one was dropped.
 */
package com.talretix.guanggao;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

public class MyGallery extends Gallery {
	
	/**
	 * Created during construction, so it binds to the looper of the thread that builds the
	 * gallery.
	 */
	final Handler handler=new GalleryMessageHandler(this);
	
	private Timer timer=new Timer();
	private TimerTask scrollTask=new GalleryScrollTask(this);
	
	public MyGallery(Context context) {
		super(context);
		timer.schedule(scrollTask, 3000, 3000);
	}
	
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer.schedule(scrollTask, 3000, 3000);
    }
    
    public MyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        timer.schedule(scrollTask, 3000, 3000);
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
            scrollTask = new GalleryScrollTask(this);
            timer.schedule(scrollTask, 3000, 3000);
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int keyCode;
        // A swipe toward the right shows the previous item; velocity is ignored and each fling
        // moves exactly one step.
        if (e2.getX()> e1.getX()) {
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(keyCode, null);
        return true;
    }
}
