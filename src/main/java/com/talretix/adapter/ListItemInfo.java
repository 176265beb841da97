package com.talretix.adapter;

/**
 * <p>Title: ListItemInfo</p>
 * <p>Description: ListView项目信息</p>
 */
public interface ListItemInfo {
	
	/**
	 * The data a list row reads: title text plus integer status and type codes.
	 */
	public String getTitle();

	public int getStatus();

	public int getType();

}
