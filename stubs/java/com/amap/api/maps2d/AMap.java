// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d, a map renderer that no registry serves):
// the map of a MapView. It keeps the markers, the camera (centre and zoom) and the listeners, and
// calls the listeners when its view is laid out, tapped or a marker is dragged. It draws no tiles.
package com.amap.api.maps2d;

import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMarkerDragListener {
		void onMarkerDragStart(Marker marker);

		void onMarkerDrag(Marker marker);

		void onMarkerDragEnd(Marker marker);
	}

	static final float MIN_ZOOM = 3, MAX_ZOOM = 19;

	private final MapView view;
	final List<Marker> markers = new ArrayList<Marker>();
	/** The camera: the map starts over Beijing at zoom 10. */
	LatLng center = new LatLng(39.90923, 116.397428);
	float zoom = 10;
	Marker infoWindowMarker;
	View infoWindow;

	InfoWindowAdapter infoWindowAdapter;
	OnInfoWindowClickListener infoWindowClickListener;
	OnMapLoadedListener mapLoadedListener;
	OnMarkerClickListener markerClickListener;
	OnMarkerDragListener markerDragListener;

	AMap(MapView view) {
		this.view = view;
	}

	public void clear() {
		markers.clear();
		infoWindowMarker = null;
		infoWindow = null;
		invalidate();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		invalidate();
		return marker;
	}

	public void moveCamera(CameraUpdate update) {
		if (update.bounds == null) {
			zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
		} else {
			LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
			center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
			double dx = Projection.worldX(ne.longitude, 0) - Projection.worldX(sw.longitude, 0);
			double dy = Projection.worldY(sw.latitude, 0) - Projection.worldY(ne.latitude, 0);
			double w = view.getWidth() - 2 * update.padding, h = view.getHeight() - 2 * update.padding;
			double fit = Math.min(dx > 0 ? Math.log(w / dx) / Math.log(2) : MAX_ZOOM,
					dy > 0 ? Math.log(h / dy) / Math.log(2) : MAX_ZOOM);
			zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit));
		}
		invalidate();
	}

	public Projection getProjection() {
		return new Projection(center, zoom, view.getWidth(), view.getHeight());
	}

	/** The markers whose point lies inside the view. */
	public List<Marker> getMapScreenMarkers() {
		List<Marker> inside = new ArrayList<Marker>();
		Projection projection = getProjection();
		for (Marker marker : markers) {
			Point p = projection.toScreenLocation(marker.getPosition());
			if (p.x >= 0 && p.y >= 0 && p.x <= view.getWidth() && p.y <= view.getHeight()) {
				inside.add(marker);
			}
		}
		return inside;
	}

	public void invalidate() {
		view.invalidate();
	}

	/**
	 * Called by Marker.showInfoWindow: the adapter's getInfoWindow replaces the whole window;
	 * when it gives none, getInfoContents goes into the default white frame; when both give
	 * none, the frame shows the marker's title.
	 */
	public void showInfoWindow(Marker marker) {
		View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
		if (window == null) {
			View contents = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoContents(marker);
			if (contents == null) {
				TextView title = new TextView(view.getContext());
				title.setText(marker.getTitle() == null ? "" : marker.getTitle());
				contents = title;
			}
			FrameLayout frame = new FrameLayout(view.getContext());
			frame.setBackgroundColor(Color.WHITE);
			frame.setPadding(12, 12, 12, 12);
			frame.addView(contents);
			window = frame;
		}
		infoWindowMarker = marker;
		infoWindow = window;
		invalidate();
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		mapLoadedListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMarkerDragListener(OnMarkerDragListener listener) {
		markerDragListener = listener;
	}
}
