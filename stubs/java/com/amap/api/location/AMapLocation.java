// Stand-in for AMap's location SDK (a device service, not served by any registry): a fix of the
// platform's LocationManager. The place names are read from the fix's extras where its provider
// gave them ("city", "province", "district", "adcode"); a plain fix has none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	public AMapLocation(Location location) {
		super(location);
	}

	public String getCity() {
		return extra("city");
	}

	public String getProvince() {
		return extra("province");
	}

	public String getDistrict() {
		return extra("district");
	}

	public String getAdCode() {
		return extra("adcode");
	}

	private String extra(String key) {
		return getExtras() == null ? null : getExtras().getString(key);
	}
}
