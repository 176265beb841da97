// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d, a map renderer that no registry serves):
// a plain View holding one AMap. It draws its markers as dots and the open info window above its
// marker, calls OnMapLoadedListener after its first layout, and turns touches into marker clicks,
// info-window clicks and (after a long press on a draggable marker) drags.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public class MapView extends View {

	private static final int PIN = 24;

	private final AMap map = new AMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean loaded;
	private Marker touched;
	private boolean dragging;
	private final Rect infoWindowRect = new Rect();

	private final Runnable startDrag = new Runnable() {
		@Override
		public void run() {
			dragging = true;
			if (map.markerDragListener != null) {
				map.markerDragListener.onMarkerDragStart(touched);
			}
		}
	};

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AMap getMap() {
		return map;
	}

	/** Restores the camera kept by onSaveInstanceState. */
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null && savedInstanceState.containsKey("amap.zoom")) {
			map.center = new LatLng(savedInstanceState.getDouble("amap.lat"), savedInstanceState.getDouble("amap.lng"));
			map.zoom = savedInstanceState.getFloat("amap.zoom");
		}
	}

	/** A renderer starts loading tiles here; this stand-in has none. */
	public void onResume() {
	}

	public void onPause() {
		removeCallbacks(startDrag);
	}

	public void onDestroy() {
		removeCallbacks(startDrag);
	}

	public void onSaveInstanceState(Bundle outState) {
		outState.putDouble("amap.lat", map.center.latitude);
		outState.putDouble("amap.lng", map.center.longitude);
		outState.putFloat("amap.zoom", map.zoom);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Unlike the real map, which calls onMapLoaded once its map data has loaded, this stub
		// calls it once, posted after the view first gets a non-empty size.
		if (!loaded && w > 0 && h > 0) {
			loaded = true;
			post(new Runnable() {
				@Override
				public void run() {
					if (map.mapLoadedListener != null) {
						map.mapLoadedListener.onMapLoaded();
					}
				}
			});
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The real map draws tiles and each marker's icon; here the background is one flat colour
		// and every marker a red dot, with its BitmapDescriptor ignored.
		canvas.drawColor(Color.rgb(0xe8, 0xe4, 0xd8));
		Projection projection = map.getProjection();
		for (Marker marker : map.markers) {
			Point p = projection.toScreenLocation(marker.getPosition());
			paint.setColor(Color.RED);
			canvas.drawCircle(p.x, p.y - PIN / 2f, PIN / 2f, paint);
		}
		infoWindowRect.setEmpty();
		if (map.infoWindow != null && map.infoWindowMarker != null) {
			View window = map.infoWindow;
			window.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
			window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
			Point p = projection.toScreenLocation(map.infoWindowMarker.getPosition());
			int left = p.x - window.getMeasuredWidth() / 2, top = p.y - PIN - window.getMeasuredHeight();
			infoWindowRect.set(left, top, left + window.getMeasuredWidth(), p.y - PIN);
			canvas.save();
			canvas.translate(left, top);
			window.draw(canvas);
			canvas.restore();
		}
	}

	private Marker markerAt(float x, float y) {
		Projection projection = map.getProjection();
		for (int i = map.markers.size() - 1; i >= 0; i--) {
			Point p = projection.toScreenLocation(map.markers.get(i).getPosition());
			if (Math.abs(x - p.x) <= PIN && y <= p.y + PIN / 2f && y >= p.y - 3 * PIN / 2f) {
				return map.markers.get(i);
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only marker taps, info-window taps and marker drags are handled; unlike the real map,
		// dragging empty space never pans and pinching never zooms.
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touched = markerAt(event.getX(), event.getY());
				dragging = false;
				if (touched != null && touched.isDraggable()) {
					postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				if (dragging) {
					touched.setPosition(map.getProjection().fromScreenLocation(
							new Point((int) event.getX(), (int) event.getY())));
					if (map.markerDragListener != null) {
						map.markerDragListener.onMarkerDrag(touched);
					}
				}
				return true;
			case MotionEvent.ACTION_UP:
				removeCallbacks(startDrag);
				if (dragging) {
					dragging = false;
					if (map.markerDragListener != null) {
						map.markerDragListener.onMarkerDragEnd(touched);
					}
				} else if (map.infoWindowMarker != null && infoWindowRect.contains((int) event.getX(), (int) event.getY())) {
					if (map.infoWindowClickListener != null) {
						map.infoWindowClickListener.onInfoWindowClick(map.infoWindowMarker);
					}
				} else if (touched != null) {
					// A listener returning true has handled the click; otherwise the map shows the
					// marker's info window.
					if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(touched)) {
						touched.showInfoWindow();
					}
				} else if (map.infoWindowMarker != null) {
					map.infoWindowMarker = null;
					map.infoWindow = null;
					invalidate();
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				removeCallbacks(startDrag);
				dragging = false;
				return true;
			default:
				return true;
		}
	}
}
