package com.talretix.utils;

import com.amap.api.maps2d.model.LatLng;

/**
 * 地图常量
 */
public class Constants {

	/** 西安钟楼 */
	public static final LatLng XIAN = new LatLng(34.261, 108.9423);
}
