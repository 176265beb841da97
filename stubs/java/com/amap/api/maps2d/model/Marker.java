// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d): a pin on the map; its map draws it and
// its info window.
package com.amap.api.maps2d.model;

import com.amap.api.maps2d.AMap;

public final class Marker {

	private final AMap map;
	private LatLng position;
	private final String title;
	private final boolean draggable;

	public Marker(AMap map, MarkerOptions options) {
		this.map = map;
		this.position = options.position;
		this.title = options.title;
		this.draggable = options.draggable;
	}

	public String getTitle() {
		return title;
	}

	/** No option sets a snippet, so it stays null. */
	public String getSnippet() {
		return null;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
		map.invalidate();
	}

	public boolean isDraggable() {
		return draggable;
	}

	/** Asks the map's InfoWindowAdapter for the window and shows it above this marker. */
	public void showInfoWindow() {
		map.showInfoWindow(this);
	}
}
