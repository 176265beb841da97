/*
 * Receives location updates for MainUi, where only the AMapLocation callback does real work. It
 * stores the fix in the static MainUi.location, which LocationTimeoutRunnable checks, and records
 * the city and coordinates as App defaults. It logs a readable summary and asks the home and
 * shopping-district views to load data for those coordinates. The platform Location callbacks only
 * log.
 */
package com.talretix.activity;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.talretix.App;
import com.talretix.utils.AMapUtil;
import com.talretix.utils.LogUtils;

/**
 * @Description 主界面的定位监听器，定位成功后刷新首页和商圈数据
 */
final class MainLocationListener implements AMapLocationListener {
	final MainUi activity;

	MainLocationListener(MainUi activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		LogUtils.i("MainUi", "start locat()  onLocationChanged");
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		LogUtils.i("MainUi", "start locat()  onStatusChanged");
	}

	@Override
	public final void onProviderEnabled(String provider) {
		LogUtils.i("MainUi", "start locat()  onProviderEnabled");
	}

	@Override
	public final void onProviderDisabled(String provider) {
		LogUtils.i("MainUi", "start locat()  onProviderDisabled");
	}

	@Override
	public final void onLocationChanged(AMapLocation amapLocation) {
		LogUtils.i("MainUi", "start locat()  onLocationChanged");
		// A null fix is ignored and MainUi.location keeps its previous value, so if no fix arrived
		// earlier the timeout task still finds none.
		if (amapLocation != null) {
			MainUi.location = amapLocation;
			Double geoLat = amapLocation.getLatitude();
			Double geoLng = amapLocation.getLongitude();
			// cityCode and desc stay empty unless the extras bundle is present, and they appear
			// only in the logged summary.
			String cityCode = "";
			String desc = "";
			Bundle locBundle = amapLocation.getExtras();
			if (locBundle != null) {
				cityCode = locBundle.getString("citycode");
				desc = locBundle.getString("desc");
			}
			String str = ("定位成功:(" + geoLng + "," + geoLat + ")"
					+ "\n精    度    :" + amapLocation.getAccuracy() + "米"
					+ "\n定位方式:" + amapLocation.getProvider() + "\n定位时间:"
					+ AMapUtil
							.convertToTime(amapLocation.getTime())
					+ "\n城市编码:" + cityCode + "\n位置描述:" + desc + "\n省:"
					+ amapLocation.getProvince() + "\n市:"
					+ amapLocation.getCity() + "\n区(县):"
					+ amapLocation.getDistrict() + "\n区域编码:"
					+ amapLocation.getAdCode());
			App.defaultCity = amapLocation.getCity();
			LogUtils.i("MainUi", "当前定位：" + str);
			App.defaultLocation = new LatLng(geoLat, geoLng);

			this.activity.homeView.initData(geoLat, geoLng);
			this.activity.sjView.request_shang_quan_data(geoLat, geoLng);
		}
	}
}
