// Stand-in for AMap's location SDK (a device service, not served by any registry): the listener
// that LocationManagerProxy hands each fix to.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
