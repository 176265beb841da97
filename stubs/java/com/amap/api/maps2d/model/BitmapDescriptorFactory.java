// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d): makes marker icons.
package com.amap.api.maps2d.model;

public final class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	/** The default pin in the given hue (0 to 360). */
	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor(hue);
	}
}
