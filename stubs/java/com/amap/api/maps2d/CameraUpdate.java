// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d): one camera move, applied by
// AMap.moveCamera.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLngBounds;

public final class CameraUpdate {

	final float zoom;
	final LatLngBounds bounds;
	final int padding;

	CameraUpdate(float zoom, LatLngBounds bounds, int padding) {
		this.zoom = zoom;
		this.bounds = bounds;
		this.padding = padding;
	}
}
