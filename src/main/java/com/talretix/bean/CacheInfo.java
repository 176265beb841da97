/*
 * Holds one already formatted cache-size string, fixed by the constructor, with no setter.
 */
package com.talretix.bean;

/**
 * 缓存信息：本应用缓存的大小(已格式化，如 "12.5KB")
 */
public class CacheInfo {
	private String cacheSize;

	public CacheInfo(String cacheSize) {
		this.cacheSize = cacheSize;
	}

	public String getCacheSize() {
		return cacheSize;
	}
}
