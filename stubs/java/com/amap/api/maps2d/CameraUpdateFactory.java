// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d): makes camera moves.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLngBounds;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	/** Keeps the centre, changes the zoom level (3 to 19). */
	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(zoom, null, 0);
	}

	/** Centres on the box and zooms so that it fits the view, PADDING pixels from each edge. */
	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
		return new CameraUpdate(Float.NaN, bounds, padding);
	}
}
