// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d): turns map points into view pixels and
// back, Web Mercator around the camera's centre, 256 pixels for the world at zoom 0.
package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.LatLng;

public final class Projection {

	private final LatLng center;
	private final float zoom;
	private final int width, height;

	Projection(LatLng center, float zoom, int width, int height) {
		this.center = center;
		this.zoom = zoom;
		this.width = width;
		this.height = height;
	}

	static double worldX(double lng, float zoom) {
		return (lng + 180) / 360 * 256 * Math.pow(2, zoom);
	}

	static double worldY(double lat, float zoom) {
		double s = Math.sin(Math.toRadians(lat));
		return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
	}

	public Point toScreenLocation(LatLng point) {
		return new Point((int) Math.round(worldX(point.longitude, zoom) - worldX(center.longitude, zoom) + width / 2.0),
				(int) Math.round(worldY(point.latitude, zoom) - worldY(center.latitude, zoom) + height / 2.0));
	}

	public LatLng fromScreenLocation(Point point) {
		double size = 256 * Math.pow(2, zoom);
		double x = worldX(center.longitude, zoom) + point.x - width / 2.0;
		double y = worldY(center.latitude, zoom) + point.y - height / 2.0;
		double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
		return new LatLng(lat, x / size * 360 - 180);
	}
}
