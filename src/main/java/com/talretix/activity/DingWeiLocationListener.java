/*
 * Receives AMap location fixes for S_DingWeiActivity. A non-null fix is stored on the activity,
 * and its city and coordinates become App.defaultCity and App.defaultLocation. A circle refresh is
 * then requested and stopLocate is called. The plain Location callback and the provider and status
 * callbacks only log.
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

final class DingWeiLocationListener implements AMapLocationListener {

	final S_DingWeiActivity activity;

    DingWeiLocationListener( S_DingWeiActivity s_dingweiactivity )
    {
        activity = s_dingweiactivity;
    }

	public final void onLocationChanged(Location location)
	{
	    LogUtils.i("S_DingWeiActivity", "start locat()  onLocationChanged");
	}

	public final void onLocationChanged(AMapLocation amaplocation)
	{
	     LogUtils.i("S_DingWeiActivity", "start locat()  onLocationChanged");
	     if (amaplocation != null)
	     {
	         activity.location = amaplocation;
	         // Latitude and longitude are boxed here only to feed the log text and the LatLng
	         // built below.
	         Double double1 = Double.valueOf(amaplocation.getLatitude());
	         Double double2 = Double.valueOf(amaplocation.getLongitude());
	         String s = "";
	         String s1 = "";
	         Bundle bundle = amaplocation.getExtras();
	         // Without extras, the city code and description stay empty strings in the log text.
	         if (bundle != null)
	         {
	             s1 = bundle.getString("citycode");
	             s = bundle.getString("desc");
	         }
	         // This summary is built only for logging, and it prints longitude before latitude, as
	         // (lng,lat).
	         String s2 = (new StringBuilder("定位成功:(")).append(double2).append(",").append(double1).append(")").append("\n精    度    :").append(amaplocation.getAccuracy()).append("米").append("\n定位方式:").append(amaplocation.getProvider()).append("\n定位时间:").append(AMapUtil.convertToTime(amaplocation.getTime())).append("\n城市编码:").append(s1).append("\n位置描述:").append(s).append("\n省:").append(amaplocation.getProvince()).append("\n市:").append(amaplocation.getCity()).append("\n区(县):").append(amaplocation.getDistrict()).append("\n区域编码:").append(amaplocation.getAdCode()).toString();
	         App.defaultCity = amaplocation.getCity();
	         LogUtils.i("S_DingWeiActivity", (new StringBuilder("当前定位：")).append(s2).toString());
	         // LatLng takes latitude first, so double1 comes before double2.
	         App.defaultLocation = new LatLng(double1.doubleValue(), double2.doubleValue());
	         // The globals are set before the refresh request, and stopLocate is called right
	         // after it, so each fix that arrives here drives one refresh.
	         S_DingWeiActivity.requestRefreshCircle(activity);
	         activity.stopLocate();
	     }
	}

	public final void onProviderDisabled(String s)
	{
	      LogUtils.i("S_DingWeiActivity", "start locat()  onProviderDisabled");
    }

	public final void onProviderEnabled(String s)
	{
	      LogUtils.i("S_DingWeiActivity", "start locat()  onProviderEnabled");
    }

	public final void onStatusChanged(String s, int i, Bundle bundle)
	{
	       LogUtils.i("S_DingWeiActivity", "start locat()  onStatusChanged");
    }
}
