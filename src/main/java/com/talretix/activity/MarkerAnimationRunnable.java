/*
 * Animates a map marker from startPosition toward Constants.XIAN over 1500 ms. Each run measures
 * the time elapsed since startTime and shapes it with the interpolator. It then moves the marker
 * to the blended position and redraws the map. While the shaped fraction is below 1, it reposts
 * itself on the handler every 16 ms.
 */
package com.talretix.activity;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.talretix.utils.Constants;

final class MarkerAnimationRunnable implements Runnable {

	final S_MapActivity activity;
	private final long startTime;
	private final Interpolator interpolator;
	private final LatLng startPosition;
	private final Marker marker;
	private final Handler handler;

    MarkerAnimationRunnable( S_MapActivity s_mapactivity, long l, Interpolator interpolator1, LatLng latlng, Marker marker1, Handler handler1 )
    {
        activity = s_mapactivity;
        startTime = l;
        interpolator = interpolator1;
        startPosition = latlng;
        marker = marker1;
        handler = handler1;
    }

	public final void run()
	{
	     long l = SystemClock.uptimeMillis() - startTime;
	     // Elapsed time is scaled to the 1500 ms span, so after 750 ms the interpolator receives
	     // 0.5.
	     float f = interpolator.getInterpolation((float)l / 1500F);
	     // This is a linear blend: with f = 0.25, the marker sits a quarter of the way from start
	     // to target in each coordinate.
	     double d = (1.0F - f) * startPosition.longitude + f * Constants.XIAN.longitude;
	     double d1 = (1.0F - f) * startPosition.latitude + f * Constants.XIAN.latitude;
	     marker.setPosition(new LatLng(d1, d));
	     activity.aMap.invalidate();
	     if ((double)f < 1.0D)
	     {
	         handler.postDelayed(this, 16L);
	         return;
	     } else
	     {
	         return;
	     }
	}
}
