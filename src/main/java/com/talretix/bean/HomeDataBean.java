package com.talretix.bean;

/**
 * Public fields only, all Strings. There are no accessors, so callers use the fields directly.
 */
public class HomeDataBean {
	public String id;// 广告ID
	public String adName;// 广告名字
	public String adPlace;// 所在位置
	public String adDesc;// 广告简介
	public String adImg;// 广告图片URL
}
